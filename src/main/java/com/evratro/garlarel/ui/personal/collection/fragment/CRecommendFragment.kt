/*
 * Shows a paged, pull-to-refresh list of expert entries and fills it from the presenter in pages
 * of 20. The SmartRefreshLayout listener, the first load, toSearch and the NetDataView retry
 * action all end in getCollectList. getCollectList sends page, pageSize, keyword and type to the
 * presenter. Results come back through refreshCollectList, which either replaces or extends
 * expertData. It then passes the batch size to refreshLayoutNotif, which ends the spinners and
 * sets the no-more-data flag. The adapter holds expertData itself, so the list must be changed in
 * place and then notified, never reassigned.
 */
package com.evratro.garlarel.ui.personal.collection.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.adapter.SearchExpertListAdapter
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.personal.bean.CollectionBean
import com.evratro.garlarel.ui.personal.contract.CollectionContract
import com.evratro.garlarel.ui.personal.presenter.CollectionPresenter
import com.evratro.mvpbase.view.base.BaseSearchFragmentKt

/**
 * 描述：我的推荐
 */
class CRecommendFragment(type: Int) : BaseSearchFragmentKt<CollectionPresenter>(type),
    CollectionContract.View {
    private var expertListAdapter: SearchExpertListAdapter? = null

    /**
     * Next page to request; it only moves forward when a non-empty batch arrives.
     */
    private var page = 1 // 当前页
    /**
     * True only while a pull-to-refresh is pending, so that the next result replaces expertData
     * instead of being appended to it.
     */
    private var isRefresh: Boolean? = false
    private val expertData: MutableList<ExpertListBean> = ArrayList()

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        expertListAdapter =
            SearchExpertListAdapter(context, expertData)
        requireView().findViewById<RecyclerView>(R.id.recommendListview).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recommendListview).adapter =
            expertListAdapter

        // This is called after the adapter is attached, so the first request started inside
        // addRefreshLayout already has a list to fill.
        addRefreshLayout()
        return contentView
    }

    fun addRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isRefresh = false
                    getCollectList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Set before the request so refreshCollectList clears the old rows only once
                    // the new page has arrived.
                    isRefresh = true
                    page = 1
                    getCollectList()
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })
        // NetDataView watches expertData to choose between the list and its empty view; its retry
        // action runs autoRefresh, which goes through onRefresh above.
        requireView().findViewById<NetDataView>(R.id.notView)
            .bindingParentViewAndDate(
                requireView().findViewById<RecyclerView>(R.id.recommendListview),
                expertData
            ) { requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }
        // First load: page is 1 and isRefresh is false, so the result is appended to the still
        // empty list.
        getCollectList()
    }

    /**
     * 获取列表
     */
    fun getCollectList() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["page"] = page
        paramsMap["pageSize"] = 20
        // The keyword is only sent when it is non-empty, so a blank search lists everything.
        if ((getKeyword()?.length ?: 0) > 0) {
            paramsMap["keyword"] = getKeyword()!!
        }
        // The type parameter is 1 in search mode and 0 otherwise.
        if (isSeach()) {
            paramsMap["type"] = 1
        } else {
            paramsMap["type"] = 0
        }


        presenter.getCollectList(paramsMap)
    }

    override fun refreshList(count: Int, result: List<CollectionBean.bean>?) {

    }

    override fun loadMoreList(count: Int, result: List<CollectionBean.bean>?) {

    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        // A failure counts as an empty batch: the spinners stop and load-more is marked finished.
        refreshLayoutNotif(0)
    }

    override fun refreshCollectList(list: ArrayList<ExpertListBean>?) {
        try {
            if (isRefresh == true) {
                isRefresh = false
                expertData.clear()
            }
            // Example: a batch of 20 on page 1 moves page to 2, while an empty batch leaves page
            // unchanged so the same page is asked for again.
            if ((list?.size ?: 0) > 0) {
                //页码+1
                page++
            }
            if (list != null) {
                expertData.addAll(list)
            }
            if (expertListAdapter != null) {
                expertListAdapter?.notifyDataSetChanged()
            }
            refreshLayoutNotif(list?.size ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshLayoutNotif(dataSize: Int) {
        try {
            // A batch shorter than the page size of 20 is read as the last page, for example 7
            // items turn load-more off and 20 leave it on.
            if (dataSize < 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(false)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toSearch(_keyWord: String) {
        // Clears an earlier "no more data" state so that paging works again for the new keyword.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false);
        expertData.clear()
        expertListAdapter?.notifyDataSetChanged()
        setKeyword(_keyWord)
        // With an empty keyword the list stays cleared and no request is made.
        if (_keyWord?.isEmpty()!!) {
            return
        }
        // isRefresh is not set here, because the rows were already cleared above.
        page = 1
        getCollectList()

    }


    override fun closeLoadMore() {

    }
}
