/*
 * Shows a match's live statistics as real-time odds rows followed by one match-progress entry, in
 * an expandable list. The match comes from the activity's BallGameViewModel, and the first time
 * the tab becomes visible after that, firstLoad starts the refresh layout. Its onRefresh calls
 * getData and the presenter, whose success callback ends in show and refreshView. Socket pushes
 * then update the rows in place: 1012 swaps the odds rows, 1011 appends incidents to the shared
 * events object, and 1007 reloads everything. The push topics are registered in onResume and
 * released in onDestroyView.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.BaseManager
import com.garlarel.lib.bean.socket.SocketRegister
import com.garlarel.lib.bean.socket.push.Push1007
import com.garlarel.lib.bean.socket.push.Push1012.Push1012
import com.garlarel.lib.bean.socket.push.push1011.Push1011
import com.garlarel.lib.utils.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean
import com.evratro.garlarel.ui.ballgame.index.viewmodel.GameExponetialViewModel
import com.evratro.mvpbase.mvputils.JavaUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pokercc.android.expandablerecyclerview.XExpandableRecyclerView

/**
 * 直播间-数据
 * */
class LiveStatisticsFragment : BaseFragmentKt<LiveStatisticsPresenter>(),
    LiveStatisticsCallBack.View {

    companion object {
        fun newInstance(): LiveStatisticsFragment {
            return LiveStatisticsFragment()
        }
    }

    /**
     * The current match; its id goes into every request and is compared against each push, and it
     * stays null until the view model emits.
     */
    var gresp:GameTeamsInfoResp? = null

    var adapter: LiveStatisticsAdapter? = null

    /**
     * Scoped to the activity, so the odds-company map written in show is shared with any other
     * fragment that reads this view model.
     */
    var exponetialVM: GameExponetialViewModel? = null  // 赔率数据

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        val vm = ViewModelProvider(requireActivity())[BallGameViewModel::class.java]
        // 赔率数据
        exponetialVM = ViewModelProvider(requireActivity())[GameExponetialViewModel::class.java]


        vm.info.observe(viewLifecycleOwner, Observer {
            this.gresp = it
            // A new match resets the flag, so the next time the tab becomes visible it reloads
            // even if the list already has rows.
            isFirstIn = true
        })
        initRefreshLayout()

        return null
    }

    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The only place that asks for data; firstLoad reaches it through autoRefresh.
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
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)
    }

    private var isFirstIn = true

    override fun getContentViewResId(): Int {
        return R.layout.fragment_ballgamedata_enhanced
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        // Only event type 2 counts as this page becoming visible.
        if (event.type == 2) {
            firstLoad()
        }
    }

    fun firstLoad() {
        // Loads the first time, and again whenever the list is empty.
        if (isFirstIn || !hasData()) {
            if (view?.findViewById<XExpandableRecyclerView>(R.id.ballGameDataXR) == null) {
                // Returns early while the view or the list is missing, leaving isFirstIn true so
                // that a later visibility call tries again.
                return
            }
            isFirstIn = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    //判断是不是处于显示的Fragment
    /*
    显示 true  隐藏  false
     */
    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    private fun hasData(): Boolean {
        // True only when the adapter exists and holds at least one row.
        return !(adapter == null || adapter!!.data == null
                || adapter != null && adapter!!.data != null && adapter!!.data.size == 0)
    }

    var events: GetGameEventResp? = null

    var dp256 = Utils.dp2px(BaseManager.getInstance().context, 256f)
    var dp56 = Utils.dp2px(BaseManager.getInstance().context, 56f)
    var dp35 = Utils.dp2px(BaseManager.getInstance().context, 35f)

    /**
     * 获取数据
     */
    fun getData() {
        // If no match info has arrived yet, a null id is passed on as is.
        presenter?.getLiveStatisticsData(gresp?.id)
    }

    /**
     * 初始化页面
     */
    fun show(resp: GetLiveStatisticsResp) {
        val list: MutableList<MultiItemEntity> = ArrayList()

        // Writes the odds companies under "key_index_realtime" into the shared map, starting a new
        // map if none exists, and republishes it.
        var map = exponetialVM?.getInfoResp()?.value
        if (map == null) {
            map = HashMap()
        }

        (map as MutableMap<String, List<GameExponentialBean>>)["key_index_realtime"] = resp.odds_company
        exponetialVM?.setInfo(map)

        // Builds a new adapter on each load and only then adds the rows, so the odds come first
        // and the single events entry comes last (3 odds give rows 0–2 and the events at index 3).
        adapter = LiveStatisticsAdapter(list)
        requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameDataXR)
            ?.setAdapter(adapter)
        list.addAll(resp.odds)                 // 实时指数数据
        // Kept as a field so that push 1011 can change this same object later without rebuilding
        // the list.
        events = GetGameEventResp()
        events?.incident =  resp.event
        events?.is_end = resp.is_end;
        events?.result = resp.result
        list.add(events ?: throw NullPointerException())   // 赛况数据
        adapter?.setDatas(list);
    }

    override fun onResume() {
        super.onResume()
        // Subscribes to the odds (1012) and match-progress (1011) socket topics while the page is
        // in use.
        SocketRegister.getInstance().register(1012)
        SocketRegister.getInstance().register(1011)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SocketRegister.getInstance().unRegister(1012)
        SocketRegister.getInstance().unRegister(1011)
    }

    override fun onGetLiveStatisticsSuccess(resp: GetLiveStatisticsResp) {
        show(resp)
        refreshView(1)
    }

    private fun refreshView(datas: Int) {
        //刷新完毕
        try {
            // Every caller here passes 1, so this branch is skipped and the method only ends the
            // refresh and load-more animations.
            if (datas <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onReqFaile(code: Int, message: String?, requestCode: Int) {
        // A failed request still stops the refresh header.
        refreshView(1)
    }

    // 实时指数，需要动态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1012: Push1012) { // 实时指数
        val msg: LiveStatisticsPushMsg = JavaUtil.modelAconvertoB(push1012,
            LiveStatisticsPushMsg::class.java)
        // Pushes for other matches, and every push before the match is known, are ignored.
        if (null != gresp) {
            val mid = msg.match_id
            if (mid == gresp?.id) {
                val oddes: MutableList<MultiItemEntity> = ArrayList()  // 实时指数
                if (adapter != null && adapter?.data != null && adapter?.data!!.isNotEmpty()) {
                    val resp: List<MultiItemEntity> = adapter?.data
                        ?: throw NullPointerException()
                    //去除实时指数数据
                    for (entity1 in resp) {
                        // Collects every row whose itemType is not 2, so rows of type 2 stay and
                        // all the others are removed.
                        if (entity1.itemType != 2) {
                            oddes.add(entity1)
                        }
                    }
                    adapter?.data?.removeAll(oddes);
                }
                // The new odds are put at index 0, ahead of the rows that stayed; with no adapter
                // yet, nothing is changed.
                msg.odds.let { adapter?.data?.addAll(0, it) } // 添加实时指数数据
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1011: Push1011) { // 赛况数据
        try {
            LogUtil.i(TAG, "1011 gresp?.id =  " + gresp?.id +  "  push1011.match_id = " + push1011.match_id)
            if (gresp?.id == push1011.match_id) {
                LogUtil.i(TAG, "1011pushMessage: " + gson.toJson(push1011))

                // Applied only after show has built the adapter and the events object. The new
                // incidents are appended to the existing list, while the end flag and result are
                // overwritten.
                if (adapter != null && events != null) {
                    events?.incident?.addAll(push1011.incident)
                    events?.is_end = push1011.isIs_end;
                    events?.result = push1011.result
                    adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 当前足球比赛的状态结果为3时重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(msg: Push1007) {
        try {
            val mid = msg.id
            // Reloads only for sport_id 1, the current match id and event_status_result 3.
            if (msg.sport_id == 1 && mid == gresp?.id && msg.event_status_result==3) {
                getData()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
