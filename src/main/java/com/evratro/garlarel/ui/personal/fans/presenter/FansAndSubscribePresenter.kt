/*
 * Loads a paged list of FansAndSubscribeBean items and toggles follows for a
 * FansAndSubscribeContract.View. onStart must run first, because the fetch path dereferences
 * mSorter with !!. Each fetch requests the Sorter's next page with the keyword and type. Page 1
 * replaces mList, later pages append to it, and the view always receives the same mList. Follow
 * changes go through toFollowOnOff, and every callback reaches the view only while isViewActive.
 */
package com.evratro.garlarel.ui.personal.fans.presenter

import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.garlarel.ui.personal.fans.bean.DataBean
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.mvpbase.presenter.BasePresenter

import java.util.HashMap

class FansAndSubscribePresenter : BasePresenter<FansAndSubscribeContract.View>() {

    var count = 0
    var mSorter: Sorter? = null
    /**
     * Collects every loaded page; it is cleared only when a page-1 response carries a list.
     */
    var mList: MutableList<FansAndSubscribeBean> = mutableListOf()
    /**
     * Holds the last key given to getSpendRecordKey; loadMore reuses it for the following pages.
     */
    var keyword = ""
    var type = 1
    override fun onStart() {
        mSorter = Sorter()
    }
    fun getSpendRecord() {
        getSpendData("")
    }

    fun getSpendRecordKey(key: String) {
        keyword = key
        getSpendData(key)
    }

    fun getSpendData(key: String) {
        val nextPage = mSorter!!.nextPage
        PersonalKRetrofit.getFansAndsubscriptions(nextPage, mSorter!!.pageSize,key,type,
            object : DefaultObserver<DataBean>() {
                override fun onSuccess(data: ResponseResult<DataBean>) {
                    if (isViewActive) {
                        // The count from the response is stored in both count and the Sorter; null
                        // data leaves both unchanged.
                        data.getData()?.let { count = it.count; mSorter?.count = it.count }
                        // Records the requested page as current before the code chooses between
                        // replacing and appending.
                        mSorter?.let { it.currPage = mSorter!!.nextPage }
                        if (mSorter!!.currPage == 1) {
                            data.getData()?.list?.let {
                                mList.clear()
                                mList.addAll(it)
                            }

                            view.refreshList(0,mList)
                        }else {
                            // On page 2 or later, the new items are appended after the ones
                            // already held.
                            data.getData()?.list?.let { mList.addAll(it) }
                            view.loadMoreList(0,mList)
                        }
                        if (!mSorter!!.hasMore()){
                            view.closeLoadMore()
                        }

                    }
                }

                override fun onException(code: Int, msg: String) {
                    if (isViewActive) {
                        view.onFailure(code,msg)
                    }
                }
            }
        )
    }

    /**
     * 取消或添加订阅
     */
    fun cancel(id: Int, type: String,is_open: Boolean) {
        var map  = HashMap<String,Any>()
        map.put("subject_id",id)
        // Throws NumberFormatException if type is not an integer string.
        map.put("follow_type",type.toInt())
        // is_open true is sent as 0, and false is sent as 1.
        map.put("is_open",if(is_open) 0 else 1)
        toFollowOnOff(map)
    }
    /**
     * 取消或添加关注
     */
    fun toFollowOnOff(map : HashMap<String, Any>){
        GarlaRelManager.getCollectionManager().toFollowOnOff(map,object : CallImp{
            override fun onSuccess() {
                if (isViewActive) {
                    view?.refreshSubscribe()
                }
            }
            override fun onException() {
                if (isViewActive) {
                    view?.onFailure(0,"")
                }
            }
        })
    }
    fun setResetCurrPage() {
        if (mSorter != null) {
            mSorter!!.resetCurrPage()
        }
    }

    /**
     * Resets the Sorter's page, then fetches with an empty key.
     */
    fun refreshList() {
        if (mSorter != null){
            mSorter!!.resetCurrPage()
        }
        getSpendRecord()
    }
    fun loadMore() {
        getSpendData(keyword)
    }
    fun closeLoad() {
        view.closeLoadMore()
    }
}
