/*
 * Loads a match's base data through the presenter and shows it as five rows in a RecyclerView
 * inside a SmartRefreshLayout. Loading starts from visibility: setUserVisibleHint(true), or a
 * sticky ChildFragmentVisibleEvent of type 3, calls firstLoad. firstLoad triggers autoRefresh, and
 * its onRefresh calls getData with the id taken from gresp. The presenter answers through
 * onGetBaseDataSuccess or onReqFaile; success rebuilds the list the adapter displays, and both
 * paths end the refresh in refreshView. gresp and isFirstIn are updated from
 * BallGameViewModel.info, so new match info makes the next visibility reload.
 */
package com.evratro.garlarel.ui.ballgame.gamedata

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.utils.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.GameDatasAdapter2
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp
import com.evratro.garlarel.ui.ballgame.gamedata.bean.OddsItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.PreCompetitionIndexitem
import com.evratro.garlarel.ui.ballgame.gamedata.presenter.GameBaseDataPresenter
import com.evratro.garlarel.ui.ballgame.gamedata.presenter.GetBaseDataCallBack
import com.evratro.garlarel.ui.ballgame.gamedata.viewmodel.GameBaseDataViewModel
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameBaseDataFragment : BaseFragmentKt<GameBaseDataPresenter>(), GetBaseDataCallBack.View {

    /**
     * Stays true until a load starts for the current info; each info update sets it back to true,
     * so the next visibility reloads even when rows are already shown.
     */
    private var isFirstIn = true

    var adapter: GameDatasAdapter2? = null
    var baseDataVM: GameBaseDataViewModel? = null

    /**
     * initAdapter and initRefreshLayout use requireView(), so they rely on the content view
     * already being attached when initView runs.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        initAdapter()
        initRefreshLayout()
        baseDataVM = ViewModelProvider(requireActivity()).get(GameBaseDataViewModel::class.java)
        val model: BallGameViewModel = ViewModelProvider(requireActivity()).get(
            BallGameViewModel::class.java)
        // New info replaces gresp, whose id getData sends and whose team ids fill missing sections
        // in showData.
        model.info.observe(viewLifecycleOwner, Observer { v ->
            gresp = v
            isFirstIn = true
        })
        model.y.observe(viewLifecycleOwner, Observer { y ->
            LogUtil.i(
                TAG, "onChanged y = " +
                        y!!
            )
            var count = 0
            // is_show_percent == 1 selects TOP_HEIGHT_NOR_PX; any other value, or no info yet,
            // selects TOP_HEIGHT_NOR_PX_NOBAR.
            if (gresp != null && gresp!!.is_show_percent == 1) {
                count = BallGameDetailsActivity.TOP_HEIGHT_NOR_PX
            } else {
                count = BallGameDetailsActivity.TOP_HEIGHT_NOR_PX_NOBAR
            }
        })
        return null
    }

    private fun initAdapter(){
        // The adapter is built over this fragment's own list, so showData only has to refill list
        // and call notifyDataSetChanged.
        adapter = GameDatasAdapter2(list)
        adapter!!.fragmentManager = childFragmentManager
        requireView().findViewById<RecyclerView>(R.id.ballGameDataXR)?.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.ballGameDataXR)?.adapter = adapter
    }

    private fun initRefreshLayout(){
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                }

                // Every refresh, whether pulled by the user or started by autoRefresh in
                // firstLoad, requests fresh data; load more is disabled below.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableLoadMore(false)
    }

    var gresp: GameTeamsInfoResp? = null

    var isClickTab : Boolean? = false
    /**
     * Being sticky, an event posted before registration is still delivered; only type 3 starts a
     * load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        if (event.type == 3) {
            firstLoad()
        }
    }
    /**
     * Returns early when a load already ran for the current info and rows exist. It also returns
     * when the RecyclerView isn't there yet, leaving isFirstIn true so a later call still loads.
     * For example, after a successful load isFirstIn is false and hasData is true, so the call
     * does nothing; after new info it refreshes again.
     */
    fun firstLoad() {
        if (!isFirstIn && hasData()) {
            return
        }
        if (view?.findViewById<RecyclerView>(R.id.ballGameDataXR) == null) {
            return
        }
        isFirstIn = false
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }
    val list = mutableListOf<MultiItemEntity>()
    /**
     * False for no adapter, a null data list or an empty one; true otherwise.
     */
    private fun hasData(): Boolean {
        if (adapter == null || adapter!!.data == null) {
            return false
        }
        if (adapter != null) {
            val datas = adapter!!.data
            if (datas != null && datas.size == 0) {
                return false
            }
        }
        return true
    }

    fun getData(){
        // With no info received yet, the id passed is null.
        presenter?.getGameBaseData(gresp?.id)
    }

    /**
     * Rebuilds list in a fixed order: odds entry, s, h, r, f. Every missing part gets a default
     * object, so all five rows always exist. baseDataVM receives resp before these defaults are
     * written into it.
     */
    fun showData(resp: GetGameBaseDataResp){
        list.clear()
        baseDataVM?.setInfo(resp)
        if (resp.o == null) {
            resp.o = OddsItem()
        }

        // Missing odds fields become an empty string and an empty list.
        list.add(
            PreCompetitionIndexitem(
            resp.o?.c ?: "",
            resp.o?.l ?: emptyList()
            )
        )

        if (resp.s == null) {
            resp.s = GameDataRankItem()
            resp.s?.tm = GameDataRankBean()
            // The home side uses main_team_id and the other side uses cust_team_id. Without info
            // both become 0, and the local team and image lookups run with id 0.
            resp.s?.tm?.tid = gresp?.main_team_id ?: 0
            resp.s?.tm?.team_name = DBTeamTools.getTeam(resp.s?.tm?.tid ?: 0)?.team_name
            resp.s?.tm?.team_images = DBImageTools.getTeamImage(resp.s?.tm?.tid ?: 0)
            resp.s?.tc = GameDataRankBean()
            resp.s?.tc?.tid = gresp?.cust_team_id ?: 0
            resp.s?.tc?.team_name = DBTeamTools.getTeam(resp.s?.tc?.tid ?: 0)?.team_name
            resp.s?.tc?.team_images = DBImageTools.getTeamImage(resp.s?.tc?.tid ?: 0)
        }
        list.add(resp.s!!)
        if (resp.h == null) {
            resp.h = GameDataHistoryItem()
        }
        list.add(resp.h!!)
        if (resp.r == null) {
            resp.r = GameDataRecentItem()
        }
        list.add(resp.r!!)
        // Same defaults as for s, built with GameDataFutureBean and its team_image field.
        if (resp.f == null) {
            resp.f = GameDataFutureItem()
            resp.f?.tm = GameDataFutureBean()
            resp.f?.tm?.tid = gresp?.main_team_id ?: 0
            resp.f?.tm?.team_name = DBTeamTools.getTeam(resp.f?.tm!!.tid)?.team_name
            resp.f?.tm?.team_image = DBImageTools.getTeamImage(resp.f?.tm!!.tid)
            resp.f?.tc = GameDataFutureBean()
            resp.f?.tc?.tid = gresp?.cust_team_id ?: 0
            resp.f?.tc?.team_name = DBTeamTools.getTeam(resp.f?.tc!!.tid)?.team_name
            resp.f?.tc?.team_image = DBImageTools.getTeamImage(resp.f?.tc!!.tid)
        }
        list.add(resp.f!!)
        adapter?.notifyDataSetChanged()
    }


    override fun onGetBaseDataSuccess(resp: GetGameBaseDataResp?) {
        if (resp == null) {
            // A null response is treated like a failure: the empty view is shown and the refresh
            // stops.
            refreshView(0)
            return
        }
        showData(resp)

        // Only the sign matters to refreshView; 1 just means there is data.
        refreshView(1)
    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        refreshView(0)
    }

    /**
     * A dataSize of 0 or less marks no more data and shows the empty view; in every case, both
     * refresh and load-more are then finished. Exceptions, such as requireView throwing once the
     * view is gone, are printed and swallowed.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(true)
                requireView().findViewById<NetDataView>(R.id.notView)!!.showNoDataView(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgamedata_base
    }

    companion object {
        /**
         * Takes no arguments; match info arrives later through BallGameViewModel.
         */
        fun newInstance(): GameBaseDataFragment {
            return GameBaseDataFragment()
        }
    }
}
