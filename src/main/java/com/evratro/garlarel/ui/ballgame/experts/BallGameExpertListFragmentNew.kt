/*
 * Shows a paged list of expert predictions for one match, with a title row, an optional forecast
 * summary row, pull-to-refresh and an empty-state view. The match info and a scroll fraction y
 * come from the activity's shared BallGameViewModel, and y sets the list's bottom margin. A
 * refresh resets the page and asks ExpertListPresenterNew for experts, and the presenter then
 * requests the forecast for the first page. The forecast callback, or a failure, is what ends the
 * refresh animation. Experts and forecast share one mutable list that both the adapter and the
 * empty view read.
 */
package com.evratro.garlarel.ui.ballgame.experts

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.TitleBean
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.event.ForecastRefreshEvent
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.fragment_ballgame_expertlist2.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BallGameExpertListFragmentNew : BaseFragmentKt<ExpertListPresenterNew>(), ExpertListContractNew.View {

    /**
     * Sends the given access duration to Firebase, using the same string as both the event name
     * and the bundle key.
     */
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("MatchDetail_Football_Tiper_AccessDuration", time)
        FireBaseTools.getInstance().report("MatchDetail_Football_Tiper_AccessDuration", bundle )
    }

    companion object {

        fun getInstance(type: Int): BallGameExpertListFragmentNew {
            return BallGameExpertListFragmentNew()
        }
    }

    /**
     * Created in initView over list, so notifying it after any change to list redraws the rows.
     */
    private var expertListAdapter: GameDetailExpertListAdapter? = null
    /**
     * Match info mirrored from the shared view model; its id is the event id for every request,
     * and until the first value arrives requests use id 0.
     */
    var gresp: GameTeamsInfoResp? = null

    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgame_expertlist2
    }

    /**
     * Paging state; resetPageParam creates it in initView, which must run before refresh or
     * loadMore dereference it.
     */
    private var pageParam: PaginationParam? = null
    private val PAGE_SIZE = 20
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        // Keeps gresp current so later requests and the margin calculation use the latest match.
        viewModel.info.observe(viewLifecycleOwner, { gresp -> this.gresp = gresp })
        viewModel.y.observe(viewLifecycleOwner, { y ->
            LogUtil.i(TAG, "onChanged y = $y")
            val rlp: FrameLayout.LayoutParams = (expertListXR as RecyclerView).layoutParams as FrameLayout.LayoutParams

            // The header height depends on whether the match shows a percentage bar.
            topH = if(gresp != null && gresp!!.is_show_percent == 1){
                BallGameDetailsActivity.TOP_HEIGHT_NOR_PX
            }else{
                BallGameDetailsActivity.TOP_HEIGHT_NOR_PX_NOBAR
            }
            // The margin shrinks linearly as y grows: with topH 700, a top bar of 150 and a status
            // bar of 50 px, y of 0.4 gives (700 - 150 - 50) * 0.6 = 300 px, and y of 1 gives 0.
            rlp.bottomMargin =((topH - BallGameDetailsActivity.QMUI_TOPBAR_HEIGHT_PX- StatusBarUtil.getStatusBarHeight(requireActivity())) * (1 - y)).toInt()
            LogUtil.i(TAG, "dp256 = $topH  dp56 = ${BallGameDetailsActivity.QMUI_TOPBAR_HEIGHT_PX} rlp.bottomMargin = ${rlp.bottomMargin}")
            expertListXR.layoutParams = rlp
        })
        // The refresh listener and empty view are wired before paging is reset and the adapter is
        // attached; no data is loaded here, only when the fragment first becomes visible.
        initRefreshLayout()
        resetPageParam()
        expertListAdapter =  GameDetailExpertListAdapter(requireContext(), list)
        expertListXR?.layoutManager = LinearLayoutManager(context)
        expertListXR?.adapter = expertListAdapter

        return contentView
    }

    private fun initRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })
        // Load more is switched off here, so requests start from pull-to-refresh or autoRefresh.
        refreshLayout.setEnableLoadMore(false)

        // The empty-state view watches the same list, and its retry click starts a refresh that
        // comes back through onRefresh.
        notView.bindingParentViewAndDate(null, list, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout.autoRefresh()
            }

        })
    }

    /**
     * Ends both the refresh and load-more animations and updates the empty view; a size of zero or
     * less also marks no more data, and any exception is printed and swallowed.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize<=0){
                refreshLayout.setNoMoreData(true)
            }
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            //更新数据
            if(notView != null){
                notView.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refresh() {
        // Skipped while a request is marked loading; otherwise restarts at page 1 so the response
        // replaces the list.
        if (!pageParam!!.isIsloading) {
            resetPageParam()
            getExpertList()
        }
    }

    private fun loadMore() {
        if (!pageParam!!.isIsloading) {
            getExpertList()
        }
    }

    /**
     * Builds the paging state on first use with page 1 and PAGE_SIZE; later calls only rewind the
     * page to 1.
     */
    private fun resetPageParam() {
        if (null == pageParam) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else {
            pageParam?.currentpage = 1
        }
    }

    /**
     * 子fragment可见event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        // Only the tab keyed "recommend" belongs to this list.
        if ("recommend" == event.tabKey) {
            firstLoad()
        }
    }

    fun firstLoad(){
        // Loads the first time the fragment becomes visible, and again later whenever the list is
        // still empty; the view check stops a load before the layout exists.
        if (isFirstIn || !hasData()) {
            if (expertListXR != null) {
                // Cleared before the refresh so repeated visibility events do not reload a list
                // that already has rows.
                isFirstIn = false
                refreshLayout.autoRefresh()
            }
        }
    }

    private var isFirstIn = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            firstLoad()
        }
    }

    private fun hasData(): Boolean {
        // The title and forecast rows count, so a list holding only one of them counts as having
        // data.
        return expertListAdapter != null && list.size != 0
    }

    fun getExpertList() {
        // Missing match or paging values fall back to id 0, page 0 and PAGE_SIZE; the last
        // argument is the sport_type the presenter passes on.
        getPresenter()?.getGameDetailExpert(gresp?.id ?: 0, pageParam?.currentpage ?: 0, pageParam?.pagesize ?: PAGE_SIZE,1)
    }

    override fun onGetGameDetailExpert(_list: List<GameDetailExpertBean>) {
        try {
            pageParam?.isIsloading = false
            // On the first page the old rows, including any title and forecast rows, are dropped
            // before the new ones are added.
            if (null != pageParam && pageParam!!.isFirstPage) {//置顶并上拉加载情况
                list.clear()
            }
            list.addAll(_list)
            // A title row of item type 2 goes at index 0 whenever there is at least one row.
            if(list.size >0){
                val iTitleBean = TitleBean()
                iTitleBean.titleStr = LgTools.getString("APP_Expert_Predictions","专家预测")
                iTitleBean.itemType = 2
                list.add(0, iTitleBean)
            }
            // The count compared with the page size includes the title row: 19 experts plus the
            // title give 20, which is not less than 20, so the page advances; 5 experts give 6,
            // and has-more is cleared.
            if (list.size < (pageParam?.pagesize ?: PAGE_SIZE)) {
                pageParam?.isHasmore = false
            } else {
                if (list.size > 0) {
                    pageParam?.inc()
                }
            }
            // There is no refreshView call here; on page 1 the presenter follows with a forecast
            // request whose callback ends the refresh.
            expertListAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        // Any failure, for experts or for the forecast, ends the refresh and shows the empty view
        // if the list is empty.
        refreshView(0)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastRefreshEvent) {
        // Asks only for the forecast again, and the reply is merged into the current rows without
        // reloading the experts.
        getPresenter()?.getForecastIndex(gresp?.id)
    }

    override fun onGetForecastIndexSuccess(resp: ForecastItem) {
        try {
            //设置空界面
            if (list.size == 0) {
                // With no experts the forecast is ignored and only the refresh is ended, so the
                // empty view stays shown.
                refreshView(0)
                expertListAdapter?.notifyDataSetChanged()
                return
            }
            // Each forecast entry is tagged with the current match id, or with 0 when there is no
            // match info.
            resp.list?.forEach { it.event_id = gresp?.id ?: 0 }
            var index = -1
            // Finds the first row of item type 1, so a later forecast replaces the earlier one
            // instead of stacking.
            for (it in list) {
                if (it.itemType == 1) {
                    index = list.indexOf(it)
                    break
                }
            }
            // For an event_status_result of 2 the forecast shows when it has any entries;
            // otherwise it needs at least one entry with a total above 0. A new forecast row goes
            // at index 0, above the title.
            if (gresp?.event_status_result == 2) {
                if (list.size > 0 && (resp.list?.size ?: 0) > 0) {
                    if (index != -1) {
                        list[index] = resp
                    } else {
                        list.add(0, resp)
                    }
                }
            } else {
                /**
                 * 人数 > 0 显示
                 */
                if (resp.list?.any { it.total > 0 } == true) {
                    if (index != -1) {
                        list[index] = resp
                    } else {
                        list.add(0, resp)
                    }
                }
            }
            // The list is not empty here, so this call never sets no-more-data.
            refreshView(list.size)
            expertListAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Header height used for the margin; it is recomputed from the percentage flag on each y
     * change.
     */
    var topH = BallGameDetailsActivity.TOP_HEIGHT_NOR_PX

    //数据源
    val list = mutableListOf<MultiItemEntity>()
}
