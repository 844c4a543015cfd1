/*
 * Pages a chat record list for a chosen year and month into an expandable list driven by a
 * SmartRefreshLayout. The year and month come from an activity-scoped BallChatRecordViewModel, and
 * each change starts an autoRefresh. From there the path runs refresh, resetPageParam, getData,
 * then the presenter. Answers land in onGetBallChatRecordListSuccess or onReqFaile. Those clear
 * the loading flag, replace or extend dataList, and finish the spinners through refreshView. The
 * loading flag lets only one request run at a time. filterChanged replays a refresh when the
 * filter changed while a request was in flight.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.ChatRecordItem
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.GetBallChatRecordListResp
import com.evratro.mvpbase.view.base.BaseFragmentKt

import pokercc.android.expandablerecyclerview.XExpandableRecyclerView

class BallChatRecordFragment() : BaseFragmentKt<BallChatRecordPresenter?>(),
    BallChatRecordCallBack.View {
    /**
     * type is sent as the last argument of every getBallChatRecordList call.
     */
    constructor(type:Int):this(){
        this.type=type
    }

    companion object{
        fun getInstance(type:Int):BallChatRecordFragment{
            return BallChatRecordFragment(type)
        }
    }

    private var adapter: BallChatRecordAdapter? = null
    private var pageParam: PaginationParam? = null
    /**
     * This is the page size handed to the presenter for every page.
     */
    private val PAGE_SIZE = 20
    /**
     * getData converts these strings with toInt, so they must hold decimal numbers. "0" is sent
     * until the view model gives a value.
     */
    private var year: String? = "0"
    private var month: String? = "0"
    /**
     * The same list instance is bound to NetDataView and handed to the adapter, so both see each
     * change. It is cleared on the first page and extended on later ones.
     */
    val dataList: MutableList<ChatRecordItem> = java.util.ArrayList<ChatRecordItem>()
    var type=1
    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballchat_record
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // This runs before the observer and the refresh listener are set, so pageParam exists by
        // the time refresh or loadMore checks it.
        resetPageParam()
        val viewModel: BallChatRecordViewModel = ViewModelProvider(requireActivity()).get(
            BallChatRecordViewModel::class.java)
        viewModel.getInfoResp()?.observe(viewLifecycleOwner) { yParam ->
            year = yParam?.year
            month = yParam?.month
            // A page still on its way was asked for the old filter; its answer asks again.
            filterChanged = pageParam?.isIsloading == true
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        initRefreshLayout()
        // A view built again for this same fragment gets the adapter that already holds the list.
        adapter?.let { requireView().findViewById<XExpandableRecyclerView>(R.id.ballChatRecordXR).adapter = it }
        return contentView
    }

    private fun initRefreshLayout() {
        val notDataView =
            requireView().findViewById<NetDataView>(R.id.notView) ?: throw NullPointerException();
        notDataView.bindingParentViewAndDate(
            requireView().findViewById<XExpandableRecyclerView>(R.id.ballChatRecordXR),
            dataList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(v: View?) {
                    // TODO: 响应无网络时点击屏幕事件
                }
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState,
                ) {
                    // TODO: 刷新状态的改变
                }
            })
    }

    private fun hasData(): Boolean {
        // Returns true only when an adapter exists and at least one row is loaded.
        if (    adapter != null) {
            if (dataList.size != 0) {
                return true;
            }
        }
        return false;
    }
    private var isFirstIn = true
    private var filterChanged = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) { // 布局中的列表控件, 以此来做视图是否存在的判断;
            // This fires on the first visible call, or whenever the list is empty. If the list
            // view does not exist yet, isFirstIn stays true, so a later visible call tries again.
            if (isFirstIn || !hasData()) {
                if (view?.findViewById<XExpandableRecyclerView>(R.id.ballChatRecordXR) != null) {
                    isFirstIn=false
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() // 需要执行的任务
                }
            }
        }
    }

    private fun getData() {
        // The flag is set before the call, so refresh and loadMore are ignored until a callback
        // clears it.
        pageParam?.isIsloading = true
        getPresenter()?.getBallChatRecordList(
            year!!.toInt(),
            month!!.toInt(),
            pageParam?.currentpage ?: 0,
            pageParam?.pagesize ?: 0,
            type
        )
    }

    fun refresh() {
        // Ignored while a request is in flight (a year or month change is loaded when it answers).
        // Otherwise it rewinds to page 1 and reloads.
        if (pageParam!=null && !pageParam!!.isIsloading){
            resetPageParam()
            getData()
        }
    }

    fun loadMore() {
        // Ignored while a request is in flight. Unlike refresh, it keeps the current page, so the
        // next page is fetched.
        if (pageParam!=null && !pageParam!!.isIsloading){
            getData()
        }
    }

    private fun resetPageParam() {
        // The first call creates the pagination state with page 1 and PAGE_SIZE. Later calls only
        // rewind currentpage to 1 and keep the other fields.
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else {
            pageParam!!.currentpage = 1
        }
    }

    override fun onGetBallChatRecordListSuccess(
        resp: GetBallChatRecordListResp?,
    ) {
        // 更改首次不刷新数据的标志;
        isFirstIn=false;
        pageParam?.isIsloading = false
        // A page of the year and month before the last change is dropped, and the new ones load.
        if (filterChanged) {
            filterChanged = false
            refresh()
            return
        }
        // On the first page, the old rows are dropped before the new ones are added. Later pages
        // append.
        if (pageParam?.isFirstPage == true) {
            dataList.clear()
        }
        resp?.list?.let { dataList.addAll(it) }


        // The first success builds the adapter with every group expanded and notCollapseNever set.
        // Later successes pass the same list to setDatas.
        if (adapter == null) {
            adapter = BallChatRecordAdapter(dataList)
            adapter?.expandAllGroup()
            adapter?.notCollapseNever=true

            requireView().findViewById<XExpandableRecyclerView>(R.id.ballChatRecordXR)?.adapter = adapter
        } else {
            adapter?.setDatas(dataList)
        }


        val pageDataSize: Int = resp?.list?.size ?: 0
        // For example, a page of 20 rows advances the page through inc, so the next loadMore asks
        // for the following page. An empty page leaves the page where it is and sets isHasmore to
        // false.
        if (pageDataSize > 0) {
            pageParam?.inc()
        } else {
            pageParam?.isHasmore = false
        }
        // A null resp or list counts as an empty page, so the spinners still finish.
        refreshView(pageDataSize)
    }

    /**
     * A failure clears the loading flag and is shown like an empty page: no more data, and the
     * spinners finish. After a year or month change, the new ones load instead.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        pageParam?.isIsloading = false
        if (filterChanged) {
            filterChanged = false
            refresh()
            return
        }
        refreshView(0)
    }


    private fun refreshView(pageDataSize: Int) {
        try {
            // For example, 0 rows sets noMoreData to true, and any other count sets it back to
            // false. Both finish calls run whichever spinner was active. Exceptions are caught and
            // printed, such as requireView throwing once the view is gone.
            if (pageDataSize == 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<NetDataView>(R.id.notView)?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
