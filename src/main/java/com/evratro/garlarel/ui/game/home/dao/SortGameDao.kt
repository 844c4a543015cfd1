/*
 * Orders a match list by splitting it into five groups based on is_collect, event_status_result
 * and event_status_id, sorting each group by start_time and joining them in a fixed order.
 * sortData calls the five filters one after another, and each filter scans the whole input. The
 * first four groups require event_status_id other than 18 and a status result of 1 or 2, and they
 * split on is_collect. The fifth group takes exactly the rest, so every item lands in one group
 * and the output is as long as the input.
 */
package com.evratro.garlarel.ui.game.home.dao

import com.garlarel.lib.bean.home.NowBean

import java.util.ArrayList

/**
 * @Description 对数据进行排序
 */
object SortGameDao {

    /**
     * 排序逻辑列表：（一：收藏中、比赛中；二：收藏中、尚未开赛；三：未收藏、比赛中；四：未收藏、尚未开赛；五：其他状态(包括延期)）
     * @param nowBeanList 传入全部数据，排序后会被清空
     * @return List<NowBean> 返回已经排序完成的数据
     */
    fun sortData(nowBeanList: MutableList<NowBean>): List<NowBean>{
        // Groups are appended in order, so for example a collected match with status result 2
        // always comes before any uncollected match with status result 1.
        val sortList: MutableList<NowBean> = arrayListOf()
        sortList.addAll(getIsCollectStart(nowBeanList))  //一：收藏中、比赛中
        sortList.addAll(getIsCollectNotStart(nowBeanList))  //二：收藏中、尚未开赛
        sortList.addAll(getNotCollectStart(nowBeanList))   //三：未收藏、比赛中
        sortList.addAll(getNotCollectNotStart(nowBeanList))    //四：未收藏、尚未开赛
        sortList.addAll(getCompelteOrCancle(nowBeanList))
        // The caller's list is emptied after the copy, so the caller must use the returned list.
        nowBeanList.clear()
        return sortList
    }

    /**
     * 收藏并且比赛中的item
     */
    fun getIsCollectStart(nowBeanList: List<NowBean>) : MutableList<NowBean> {
        val beanLists: MutableList<NowBean> = ArrayList()
        for (nowBean in nowBeanList) {
            // Matches with event_status_id 18 are left out here and fall into the last group
            // whatever their other fields hold.
            if (nowBean.is_collect && nowBean.event_status_result == 1 && nowBean.event_status_id != 18)
                beanLists.add(nowBean)
        }
        // Sorting is skipped for zero or one item; sortByDescending is stable, so matches with
        // equal start_time keep their input order.
        if (!beanLists.isNullOrEmpty() && beanLists.size > 1) {
            // Latest start first: start_time values 100, 300 and 200 come out as 300, 200, 100.
            beanLists.sortByDescending {
                it.start_time
            }
        }
        return beanLists
    }
    /**
     * 收藏并且比赛未开赛的item
     */
    fun getIsCollectNotStart(nowBeanList: List<NowBean>) : MutableList<NowBean> {
        val beanLists: MutableList<NowBean> = ArrayList()
        for (nowBean in nowBeanList) {
            if (nowBean.is_collect && nowBean.event_status_result == 2 && nowBean.event_status_id != 18)
                beanLists.add(nowBean)
        }
        if (!beanLists.isNullOrEmpty() && beanLists.size > 1) {
            // Ascending, so the earliest start_time comes first: 300, 100 and 200 become 100, 200,
            // 300.
            beanLists.sortBy {
                it.start_time
            }
        }
        return beanLists
    }

    /**
     * 未收藏但是比赛中item
     */
    fun getNotCollectStart(nowBeanList: List<NowBean>) : MutableList<NowBean> {
        val beanLists: MutableList<NowBean> = ArrayList()
        for (nowBean in nowBeanList) {
            if (!nowBean.is_collect && nowBean.event_status_result == 1 && nowBean.event_status_id != 18)
                beanLists.add(nowBean)
        }
        if (!beanLists.isNullOrEmpty() && beanLists.size > 1) {
            beanLists.sortByDescending {
                it.start_time
            }
        }
        return beanLists
    }

    /**
     * 未收藏并且比赛未开赛
     */
    fun getNotCollectNotStart(nowBeanList: List<NowBean>) : MutableList<NowBean> {
        val beanLists: MutableList<NowBean> = ArrayList()
        for (nowBean in nowBeanList) {
            if (!nowBean.is_collect && nowBean.event_status_result == 2 && nowBean.event_status_id != 18)
                beanLists.add(nowBean)
        }
        if (!beanLists.isNullOrEmpty() && beanLists.size > 1) {
            beanLists.sortBy {
                it.start_time
            }
        }
        return beanLists
    }

    /**
     * 其他状态的item
     * 直接按开赛时间倒序
     */
    fun getCompelteOrCancle(nowBeanList: List<NowBean>) : MutableList<NowBean> {
        val beans: MutableList<NowBean> = ArrayList()
        for (nowBean in nowBeanList) {
            // This is the exact complement of the four conditions above, so it catches any status
            // result other than 1 or 2, and also event_status_id 18.
            if ((nowBean.event_status_result != 2 && nowBean.event_status_result != 1) || nowBean.event_status_id == 18)
                beans.add(nowBean)
        }
        if (!beans.isNullOrEmpty() && beans.size > 1) {
            beans.sortByDescending {
                it.start_time
            }
        }
        return beans
    }
}
