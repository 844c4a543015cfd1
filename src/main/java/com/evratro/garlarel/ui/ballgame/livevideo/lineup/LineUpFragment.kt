/*
 * Drives the lineup tab of a match screen by turning one lineup response into the adapter items
 * for an expandable list. The match comes from the activity-scoped BallGameViewModel and is kept
 * in gresp. A pull-to-refresh sends gresp.id to the presenter, and success or failure both end in
 * refreshView, which stops the indicator. A refresh starts by itself when the tab becomes visible,
 * or when it resumes as the activity's current tab, but only on first entry or while the list is
 * empty. Every new match info sets isFirstIn again, so the next showing reloads.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.FireBaseTools
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter.GameLineUpAdapter2
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpForecastItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpStartItem
import com.evratro.mvpbase.view.base.BaseFragment

import pokercc.android.expandablerecyclerview.XExpandableRecyclerView

class LineUpFragment : BaseFragment<LiveLineUpPresenter?>(), LiveLineUpCallBack.View {

    /**
     * Both titles are looked up once, when the fragment instance is constructed.
     */
    private val LINEUP_FIRST = LgTools.getString("EventDetail_LineUp_First", "首发阵容")
    private val LINEUP_FORECAST = LgTools.getString("EventDetail_LineUp_Forecast", "预测阵容")

    companion object {
        @JvmStatic
        fun getInstance(): LineUpFragment {
            return LineUpFragment()
        }
    }

    /**
     * 数据源
     */
    val list: MutableList<MultiItemEntity> = ArrayList()
    /**
     * The adapter is built on the same list instance that showData clears and refills.
     */
    var adapter: GameLineUpAdapter2? = null
    /**
     * This stays null until the ViewModel first delivers match info, and until then a refresh
     * sends no request.
     */
    var gresp: GameTeamsInfoResp? = null

    /**
     * While this is true, the next visibility or resume calls autoRefresh even if the list already
     * has items.
     */
    private var isFirstIn = true;

    /**
     * Sends the access duration to FireBaseTools, using the event name as the bundle key as well.
     */
    override fun reportFribase(time :Long){
        val bundle = Bundle()
        bundle.putLong("MatchDetail_Football_TabLineup_AccessDuration", time)
        FireBaseTools.getInstance().report("MatchDetail_Football_TabLineup_AccessDuration", bundle)
    }

    /**
     * 初始化
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // The provider is scoped to the activity, so this fragment shares one BallGameViewModel
        // with the activity. The observer is tied to viewLifecycleOwner, so it stops when this
        // view is destroyed.
        val ballGameViewModel = ViewModelProvider(requireActivity())
            .get(BallGameViewModel::class.java)
        ballGameViewModel.getInfo().observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp?> {
            override fun onChanged(dresp: GameTeamsInfoResp?) {
                isFirstIn = true
                gresp = dresp
            }
        })

        // Both helpers find their views through requireView(), which throws if the fragment has no
        // view yet.
        initRefreshLayout()
        initAdpater()
        return contentView
    }


    private fun initRefreshLayout(){
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The request goes out only when gresp is set. The refresh indicator is
                    // finished from the presenter callbacks, or at once when gresp is missing.
                    getGameDataLineUp(gresp)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }
            })
        //禁止加载
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }

    private fun initAdpater() {
        adapter = GameLineUpAdapter2(list)
        // 初始化 adapter
        requireView().findViewById<XExpandableRecyclerView>(R.id.ballLineUpXR).setAdapter(adapter)
    }

    /**
     * 获取 直播 球队 阵容
     *
     * @param resp
     */
    private fun getGameDataLineUp(resp: GameTeamsInfoResp?) {
        // With a null match the indicator is finished at once. Otherwise the outcome arrives later
        // in onGetLiveLineUpSuccess or onReqFaile.
        try {
            if (resp == null) {
                refreshView(1)
                return
            }
            presenter!!.getLiveLineUpData(resp.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the view does not exist yet, no refresh starts but isFirstIn is still cleared. hasData
     * stays false while the list is empty, so onResume can still start the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Fragment不可见
            return
        }
        if (isFirstIn || !hasData()){
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh();
            isFirstIn = false
        }
    }

    /**
     * The refresh runs only when the hosting BallGameDetailsActivity reports this fragment as its
     * current one. A tab that resumes along with the activity while hidden does not load.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is BallGameDetailsActivity){
            val currFrag = activity.getCurrFrag()
            if (currFrag != null && currFrag is LineUpFragment){
                if (isFirstIn || !hasData()){
                    isFirstIn = false
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh();
                }
            }
        }
    }

    /**
     * 判断列表是否已有数据
     */
    private fun hasData():Boolean{
        // Returns false when the adapter is not yet created, or when its data is null or empty.
        if (adapter == null || adapter?.getData() == null || adapter!!.getData().isEmpty()){
            return false
        }
        return true
    }

    /**
     * 显示数据
     */
    private fun showData(resp: GetLiveLineUpResp) {
        // The list is rebuilt from scratch on every response, so earlier items never remain after
        // a successful call.
        try {
            list.clear()
            val startItem = LineUpStartItem()
            startItem.setUpper(resp.stm)
            startItem.setBelow(resp.stc)
            // For event_status_result 2 or 4 only a single forecast item is listed. Any other
            // value, including a null gresp, shows four sections: start, exchange, alternate and
            // injury. For example, status 2 with stm.l holding players but stc.l empty falls to
            // the ftm/ftc branch titled LINEUP_FORECAST.
            if (gresp?.event_status_result == 2 || gresp?.event_status_result == 4){
                val forecastItem = LineUpForecastItem()
                // 双方都有首发球员时显示首发阵容，否则显示预测阵容
                if (resp.stm != null && resp.stm!!.l.isNotEmpty()
                    && resp.stc != null && resp.stc!!.l.isNotEmpty()){
                    forecastItem.setForecast_main(resp.stm)
                    forecastItem.setForecast_cust(resp.stc)
                    forecastItem.setScale_list(resp.sl)
                    forecastItem.setRecords(resp.sf)
                    forecastItem.title = LINEUP_FIRST

                    list.add(forecastItem)
                } else{
                    // sl and sf are attached in both branches, and only the team data and the
                    // title differ.
                    forecastItem.setForecast_main(resp.ftm)
                    forecastItem.setForecast_cust(resp.ftc)
                    forecastItem.setScale_list(resp.sl)
                    forecastItem.setRecords(resp.sf)
                    forecastItem.title = LINEUP_FORECAST

                    list.add(forecastItem)
                }
            } else{
                list.add(startItem)
                val changeItem = LineUpExChangeItem()
                changeItem.setMain_team(resp.rtm)
                changeItem.setCust_team(resp.rtc)
                list.add(changeItem)
                val alternateItem = AlternateItem()
                alternateItem.setMain_team(resp.rltm)
                alternateItem.setCust_team(resp.rltc)
                list.add(alternateItem)
                val injuryItem = InjuryItem()
                injuryItem.setMain_team(resp.itm)
                injuryItem.setCust_team(resp.itc)
                list.add(injuryItem)
            }
            // The adapter receives the same list instance it was constructed with.
            adapter?.setDatas(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetLiveLineUpSuccess(resp: GetLiveLineUpResp) {
        showData(resp)
        // Every caller passes 1, so setNoMoreData is never set and only the refresh and load-more
        // states are finished.
        refreshView(1)
    }

    /**
     * 刷新 或者加载更多的逻辑
     *
     * @param dataSize
     */
    private fun refreshView(dataSize: Int) {
        // A dataSize of 0 or less also marks no more data. The try covers the
        // IllegalStateException from requireView() when a callback arrives after the view is gone.
        try {
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(
                    true
                )
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * code, message and reqCode are ignored. The failure only stops the indicator, and the list
     * keeps whatever it showed before.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        refreshView(1)
    }

    /**
     * The layout must contain refreshLayout and ballLineUpXR, which the helpers look up by id.
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgame_lineup
    }

}
