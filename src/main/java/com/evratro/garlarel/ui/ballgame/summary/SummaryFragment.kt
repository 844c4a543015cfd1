/*
 * Shows a football match summary as a list of mixed item types built from one summary response.
 * Match info comes from an activity-scoped BallGameViewModel; its observer stores it in gresp,
 * reports a screen event and starts the first load through the refresh layout, whose onRefresh
 * asks the presenter for data. The presenter answers through the GetSummaryDataCallBack.View
 * callbacks: onGetSummaryDataSuccess rebuilds `list` in showData, while the forecast, word chat
 * and event callbacks patch single items in place. A shared timer ticks timeRefreshImpl, and every
 * tenth tick while the page is marked visible the main-thread handler posts a status refresh event
 * and requests data again. Event status 2 selects one set of sections, and any other status
 * selects another.
 */
package com.evratro.garlarel.ui.ballgame.summary

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.utils.LogUtil
import com.garlarel.timer.TimeRefreshImpl
import com.garlarel.timer.TimerSystemTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameStatusRefreshEvent
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gamedata.bean.OddsItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem
import com.evratro.garlarel.ui.ballgame.summary.bean.CompetitionProcessItem
import com.evratro.garlarel.ui.ballgame.summary.bean.EventsItem
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.bean.GetSummaryDataResp
import com.evratro.garlarel.ui.ballgame.summary.bean.IntegralRankItem
import com.evratro.garlarel.ui.ballgame.summary.bean.RealTimeIndexItem
import com.evratro.garlarel.ui.ballgame.summary.bean.TechnicalStatisticsBean
import com.evratro.garlarel.ui.ballgame.summary.bean.TechnicalStatisticsItem
import com.evratro.garlarel.ui.ballgame.summary.bean.WordChatItem
import com.evratro.garlarel.ui.ballgame.summary.event.ForecastRefreshEvent
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pokercc.android.expandablerecyclerview.XExpandableRecyclerView

class SummaryFragment : BaseFragmentKt<SummaryPresenter>(), GetSummaryDataCallBack.View {
    companion object {
        fun newInstance(): SummaryFragment {

            val fragment =
                SummaryFragment()
            return fragment
        }
    }

    var adapter: SummaryAdapter? = null
    /**
     * Backing list handed to SummaryAdapter. showData clears and refills it, and onGetLiveDatas
     * and onGetEventList search it for the item to patch.
     */
    val list = mutableListOf<MultiItemEntity>()
    /**
     * Counts timer ticks since the last refresh. It is reset only when a refresh fires, so while
     * hidden it keeps growing past 10, and the first tick after the page becomes visible fires at
     * once.
     */
    var s10 = 0
    var timeRefreshImpl: TimeRefreshImpl = object : TimeRefreshImpl {
        override fun refresh() {// every 10 ticks while visible, trigger a refresh
            s10++
            if (s10 >= 10 && isHide) {
                s10 = 0
                myHandler.sendEmptyMessage(0)
            }
        }
    }

    /**
     * Runs on the main looper, so the EventBus post and getData run on the main thread whichever
     * thread the timer ticks on. Exceptions are caught and printed.
     */
    var myHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                LogUtil.d(TAG, "processMessage: 定时刷新概述界面")
                EventBus.getDefault().post(GameStatusRefreshEvent())
                getData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var isFirstIn = true
    var gresp: GameTeamsInfoResp? = null
    /**
     * Set true when the page becomes visible to the user and false otherwise, and the timer fires
     * only while it is true.
     */
    var isHide = false
    /**
     * The event name, which is also the bundle key, is chosen by match status. A null gresp
     * compares unequal to 2 and takes the second branch.
     */
    override fun reportFribase(time: Long) {
        if (gresp?.event_status_result == 2) {
            val bundle = Bundle()
            bundle.putLong("MatchDetail_Football_TabSummary_AccessDuration", time)//Summary界面停留的时间
            FireBaseTools.getInstance()
                .report("MatchDetail_Football_TabSummary_AccessDuration", bundle)
        } else {
            val bundle = Bundle()
            bundle.putLong("MatchDetail_Football_TabSummary2_AccessDuration", time)//Summary界面停留的时间
            FireBaseTools.getInstance()
                .report("MatchDetail_Football_TabSummary2_AccessDuration", bundle)
        }

    }

    /**
     * The adapter is created before the observer is attached, so setTournamentName in the observer
     * has an adapter to act on. A missing tournament id falls back to 0.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        initAdapter()
        val viewModel = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        viewModel.info.observe(viewLifecycleOwner) {
            gresp = it
            if (it.event_status_result == 2) {
                FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary")
            } else {
                FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary2")
            }
            adapter?.setTournamentName(
                DBTournamentTools.getTournaments(
                    gresp?.tournament_id ?: 0
                )?.tournament_names
            )
            firstLoad()
        }
        initRefreshLayout()
        // Paired with unRegister in onDestroy; until then the timer keeps calling refresh.
        TimerSystemTools.getInstance().register(timeRefreshImpl)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            TimerSystemTools.getInstance().unRegister(timeRefreshImpl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pulling down calls getData. Load more is switched off, and onLoadMore and onStateChanged do
     * nothing.
     */
    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(
            object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }

            }
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }

    /**
     * Uses requireView, so it must run after the view exists, as it does from initView.
     */
    fun initAdapter() {
        adapter =
            SummaryAdapter(list)
        requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameDataXR)?.adapter = adapter!!
    }

    /**
     * Loads on the first visit or whenever the adapter holds no rows. isFirstIn is cleared only
     * once the list view is found and autoRefresh starts, so a call made before the view exists is
     * retried on the next call. autoRefresh leads to onRefresh and so to getData.
     */
    fun firstLoad() {
        if (isFirstIn || !hasData()) {
            if (view?.findViewById<XExpandableRecyclerView>(R.id.ballGameDataXR) != null) {
                isFirstIn = false
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
            isHide = true
        } else {
            isHide = false
        }
    }

    /**
     * True only when the adapter exists and its data is non-empty.
     */
    private fun hasData(): Boolean {
        return !adapter?.data.isNullOrEmpty()
    }

    /**
     * The id is null until the view model has delivered match info.
     */
    fun getData() {
        presenter?.getSummaryData(
            gresp?.id
        )
    }


    /**
     * Fetches only the forecast index; the result arrives in onGetForecastIndexSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastRefreshEvent) {
        presenter?.getForecastIndex(gresp?.id)
    }

    /**
     * Section order here is row order. Status 2 gives four rows (forecast, integral rank,
     * injuries, real-time index); any other status gives five (odds, technical statistics,
     * competition process, word chat, events). A null section is replaced by an empty placeholder,
     * which is also written back into resp, so every row still appears.
     */
    fun showData(resp: GetSummaryDataResp) {
        list.clear()
        if (gresp?.event_status_result == 2) {
            ForecastItem(gresp?.id, gresp?.event_status_result).let {
                it.list = resp.forecast_index
                // Each forecast entry is tagged with the match id, or 0 when it is unknown.
                resp.forecast_index?.forEach {
                    it.event_id = gresp?.id ?: 0
                }
                list.add(it)
            }

            if (resp.integral_rank == null) {
                resp.integral_rank = IntegralRankItem()
            }
            list.add(resp.integral_rank!!)

            InjuryItem().apply {
                this.main_team = resp.injury_arrest_main
                this.cust_team = resp.injury_arrest_cust
            }.let {
                list.add(it)
            }

            // One addData call per odds entry, keyed by its id and tn.
            RealTimeIndexItem().apply {
                resp.odds_list_response?.forEach { g ->
                    addData(g.id, g.tn, g)
                }
            }.let {
                list.add(it)
            }
        } else {
            if (resp.odds_list == null) {
                resp.odds_list = OddsItem()
            }
            list.add(resp.odds_list!!)


            // The placeholder takes team ids and names from the local database, so the statistics
            // row can still show both teams.
            if (resp.technical_statistics == null) {
                resp.technical_statistics = TechnicalStatisticsItem().apply {
                    this.home = TechnicalStatisticsBean().apply {
                        this.team_id = gresp?.main_team_id
                        this.team_name =
                            DBTeamTools.getTeam(gresp?.main_team_id ?: 0)?.team_name

                    }
                    this.away = TechnicalStatisticsBean().apply {
                        this.team_id = gresp?.cust_team_id
                        this.team_name =
                            DBTeamTools.getTeam(gresp?.cust_team_id ?: 0)?.team_name
                    }
                }
            }
            list.add(resp.technical_statistics!!)



            if (resp.competition_process == null) {
                // The placeholder takes team ids and images from the local database.
                resp.competition_process = CompetitionProcessItem().apply {
                    this.home_id = gresp?.main_team_id
                    this.home_image =
                        DBImageTools.getTeamImage(gresp?.main_team_id ?: 0)
                    this.away_id = gresp?.cust_team_id
                    this.away_image =
                        DBImageTools.getTeamImage(gresp?.cust_team_id ?: 0)
                }
            }
            list.add(resp.competition_process!!)


            if (resp.wordsItem == null) {
                resp.wordsItem = WordChatItem(gresp?.id ?: 0)
                resp.wordsItem!!.event_id = gresp?.id ?: 0
            }
            list.add(resp.wordsItem!!)

            if (resp.eventsItem == null) {
                resp.eventsItem = EventsItem()
            }
            list.add(resp.eventsItem!!)
        }
        adapter?.setList(list)
    }

    /**
     * refreshView(1) ends the refresh spinner without setting the no-more-data flag.
     */
    override fun onGetSummaryDataSuccess(resp: GetSummaryDataResp) {
        refreshView(1)
        showData(resp)
    }

    /**
     * Changes the adapter's data directly rather than `list`. With status 2 the forecast row sits
     * at index 0 and is replaced. With any other status no row has itemType 1, so resp is inserted
     * at index 0.
     */
    override fun onGetForecastIndexSuccess(resp: ForecastItem) {
        resp.list?.forEach {
            it.event_id = this.gresp?.id ?: 0
        }
        // replace the first forecast item, or insert it at the top if there is none
        var i = -1
        for (it in adapter?.data ?: emptyList<MultiItemEntity>()) {
            if (it.itemType == 1) {
                i = adapter?.data?.indexOf(it) ?: -1
                break
            }
        }
        if (i != -1) {
            adapter?.data?.set(i, resp)
        } else {
            adapter?.data?.add(0, resp)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Copies word chat data from presenter.resultResp into the existing WordChatItem and stops at
     * the first match. With status 2 no such item exists, so nothing changes.
     */
    override fun onGetLiveDatas() {
        list.forEach {
            if (it is WordChatItem) {
                it.apply {
                    this.event_id = presenter?.resultResp?.wordsItem?.event_id ?: 0
                    this.list =
                        presenter?.resultResp?.wordsItem?.list
                }
                adapter?.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Same pattern as onGetLiveDatas, for the events row.
     */
    override fun onGetEventList() {
        list.forEach {
            if (it is EventsItem) {
                it.apply {
                    this.eventResp =
                        presenter?.resultResp?.eventsItem?.eventResp
                }
                adapter?.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * A failure only stops the spinner and refreshes the empty-state view, and the current rows
     * stay.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        refreshView(1)
    }

    /**
     * dataSize <= 0 turns on the no-more-data flag; both callers pass 1. The whole body is inside
     * try, since requireView throws once the view is gone, and NetDataView is updated only when
     * the layout contains it.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(
                    true
                )
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (view?.findViewById<NetDataView>(R.id.notView) != null) {
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The layout must contain refreshLayout and ballGameDataXR, which the methods above look up by
     * id.
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgamedata_summary
    }
}
