/*
 * Shows the user's followed matches in an expandable list, grouped by start time, with a pinned
 * date header, and keeps that list current. A pull-to-refresh, started automatically in initView,
 * calls getData. getData either syncs followed football and then basketball matches from the
 * network into the local match table, or goes straight to reDb. reDb rebuilds the groups off the
 * main thread and swaps them into attentList, which the adapter shows. Push events, reload events
 * and follow changes then patch attentList in place on the main thread, and a shared timer redraws
 * the list on each tick once 30 ticks have passed.
 */
package com.evratro.modulecollection.itemfragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.collection.AllFollowBean
import com.garlarel.lib.bean.collection.FollowCountBean
import com.garlarel.lib.bean.game.AttentionBean
import com.garlarel.lib.bean.game.AttentionRefreshBean
import com.garlarel.lib.bean.game.football.GamePushEventBean
import com.garlarel.lib.bean.game.football.ReloadGameDb
import com.garlarel.lib.bean.game.football_1.FootballToAttention
import com.garlarel.lib.bean.home.NowBean
import com.garlarel.lib.bean.socket.push.Push1007
import com.garlarel.lib.db.game.NowBeanDbToNowBeean
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.garlarel.timer.TimeRefreshImpl
import com.garlarel.timer.TimerSystemTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener
import com.evratro.modulecollection.CollectionTabImpl
import com.evratro.modulecollection.NoCollectionDataDialogView
import com.evratro.modulecollection.R
import com.evratro.modulecollection.gamefragment.CProAdapter
import com.evratro.modulecollection.gamefragment.CProContract
import com.evratro.modulecollection.gamefragment.CProGroupHolder
import com.evratro.modulecollection.gamefragment.CProPresenter
import com.evratro.modulecollection.model.CollectionAchieve
import com.evratro.mvpbase.view.base.BaseFragmentKt
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收藏
 */
class CGameFragment : BaseFragmentKt<CProPresenter>(), CProContract.View, CollectionTabImpl {

    override fun getContentViewResId() = R.layout.layout_c_game
    /**
     * Order matters here: the adapter and header holder are set up before autoRefresh at the end,
     * because the refresh path runs reDb and refreshView, which dereference cProAdapter with !!.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?) : View{
        doneTv = contentView.findViewById(R.id.doneTv)
        notView = contentView.findViewById(R.id.notView)
        noticeTv = contentView.findViewById(R.id.noticeTv)
        noticeTv?.text = LgTools.getString("Favorites_not_yet","暂无收藏")
        notice2Tv = contentView.findViewById(R.id.notice2Tv)
        notice2Tv?.text = LgTools.getString("Favorites_not_yet_1","收藏的比赛开始和比分变化会收到推送提醒")
        doneTv?.setOnClickListener {
            GarlaRelManager.getAppManager().openMainActivity(2)
            FireBaseTools.getInstance().report("Favorites_Match_GoChoice")
        }
        // Delegates to the current timeRefreshImpl so a replaced instance still receives ticks;
        // kept in timerTick so onDestroyView can unregister it
        TimerSystemTools.getInstance().register(object : TimeRefreshImpl {
            override fun refresh() {
                timeRefreshImpl.refresh()
            }
        }.also { timerTick = it })
        // The header is inflated against the list only for its layout parameters, without
        // attaching it; setDockingHeader then hands it to the list.
        headView = LayoutInflater.from(mContext).inflate(
            R.layout.item_cgame_group,
            requireView().findViewById<DockingExpandableListView>(R.id.listview_attention),
            false
        )
        cProTypeGroupHolder = CProGroupHolder(headView!!)
        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention).setDockingHeader(
            headView,
            object : IDockingHeaderUpdateListener {
                // position is a group index into attentList, so attentList must hold the same
                // groups the adapter shows for the header to show the right start time.
                override fun onUpdate(view: View?, position: Int, height: Int, isVisible: Boolean) {
                    cProTypeGroupHolder!!.setData(attentList[position].start_time)
                }
            })
        cProAdapter = CProAdapter(attentList, activity, requireView().findViewById(R.id.listview_attention))
        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention).setAdapter(cProAdapter)
        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention)
            .setOnGroupClickListener { parent, v, groupPosition, id -> true }
        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention).setClick(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                try {
                    // When a refresh finishes, the list jumps to the first child of the first
                    // group; reDb later smooth-scrolls to the nearest match after a one-second
                    // delay.
                    if (newState == RefreshState.RefreshFinish) {
                        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention)
                            .setSelectedChild(0, 0, false)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each pull-to-refresh reruns the whole load path through getData.
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        // autoRefresh fires onRefresh and so runs getData, which makes this the initial load;
        // load-more is then disabled and its callback is empty.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        return contentView
    }

    /**
     * Targets for the delayed scroll after reDb: written on the io thread inside reDb and read on
     * the main thread in its onNext.
     */
    var scroll2ChildPosition = 0
    var scroll2GroupPosition = 0

    override fun setTab(tab: Int) {

    }

    /**
     * Reports the time spent as an analytics event, but only while the app manager says the
     * collection tab is current.
     */
    override fun reportFribase(time: Long) {
        val manager = GarlaRelManager.getAppManager()
        if (manager.isCollctionTab) {
            val bundle = Bundle()
            bundle.putLong("Favorites_Match_AccessDuration", time)
            FireBaseTools.getInstance().report("Favorites_Match_AccessDuration", bundle)
        }
    }

    /**
     * Counts timer ticks in s30, which is never reset, so ticks 1 to 29 do nothing and tick 30 and
     * every later tick post message 0 for a redraw.
     */
    var timeRefreshImpl: TimeRefreshImpl = object : TimeRefreshImpl {
        override fun refresh() {
            s30++
            if (s30 >= 30) {
                s30 = 30
                handler.sendEmptyMessage(0)
            }

        }
    }
    /**
     * Bound to the main looper so notifyDataSetChanged runs on the UI thread; any exception from
     * the adapter is swallowed.
     */
    var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                Log.d(TAG, "processMessage: 定时器 收藏")
                cProAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    var s30 = 0
    private var timerTick: TimeRefreshImpl? = null

    var doneTv: TextView? = null
    var notView: LinearLayout? = null
    var noticeTv: TextView? = null
    var notice2Tv: TextView? = null
    private var cProAdapter: CProAdapter? = null

    /**
     * Passed to CProAdapter as its data, so changes here reach the screen only after an adapter
     * notify.
     */
    val attentList: MutableList<AttentionBean> = ArrayList<AttentionBean>()
    /** The groups reDb last built off the main thread. */
    @Volatile
    private var rebuilt: List<AttentionBean>? = null
    /**
     * Built lazily in showNoDataDialog and dismissed in reDb once groups exist.
     */
    var noDataDialog: NoCollectionDataDialogView? = null
    var headView: View? = null
    var cProTypeGroupHolder: CProGroupHolder? = null

    /**
     * The local collection table acts as the switch: when it is empty, follows are synced from the
     * network first; otherwise the list is rebuilt straight from the local match table.
     */
    fun getData() {

        if (DBCollectionTools.getCollectionDb().size == 0) {
            getNet()
        } else {
            reDb()
        }
    }

    /**
     * Two requests run in sequence: bb_match is asked for only after fb_match succeeds. The match
     * table is cleared before football rows are written and basketball rows are appended, so a
     * failed second request leaves only football rows. Every path ends in reDb, so the list is
     * rebuilt from whatever the table then holds.
     */
    fun getNet() {
        val param: MutableMap<String, Any> = HashMap()
        var type = "fb_match"
        param["type"] = type
        CollectionAchieve.getAllFollowBean(param, object : DefaultObserver<AllFollowBean?>() {
            override fun onSuccess(responseResult: ResponseResult<AllFollowBean?>) {
                val date = System.currentTimeMillis()
                DBNowBeanTools.delete()
                DBNowBeanTools.insetNowBeansDB(responseResult.getData()!!.fbMatchDb)
                LogUtil.d("收藏同步比赛" + (System.currentTimeMillis() - date))
                var param: MutableMap<String, Any> = HashMap()
                var type = "bb_match"
                param["type"] = type
                CollectionAchieve.getAllFollowBean(param, object : DefaultObserver<AllFollowBean?>() {
                    override fun onSuccess(responseResult: ResponseResult<AllFollowBean?>) {
                        val data = System.currentTimeMillis()
                        DBNowBeanTools.insetNowBeansDB(responseResult.getData()!!.bbMatchDb)
                        LogUtil.d("收藏同步比赛" + (System.currentTimeMillis() - data))
                        reDb()
                    }

                    override fun onException(code: Int, errorMsg: String?) {
                        reDb()
                    }
                })

            }

            override fun onException(code: Int, errorMsg: String?) {
                reDb()
            }
        })
    }

    /**
     * Rebuilds in passes over the collected rows: collect the distinct start_time_str values,
     * keeping the first start_time seen for each; make one group per value; then copy each row
     * whose string matches into a NowBean child. Team names are looked up in one batch and written
     * onto the children, and the groups are sorted before being published through rebuilt.
     */
    fun reDb() {
        Observable.create(object : ObservableOnSubscribe<Int> {
            override fun subscribe(emitter: ObservableEmitter<Int>) {
                try {
                    val nowBeanDbs = DBNowBeanTools.getNowBeanDbIsCollect()
                    val attentionBeans = ArrayList<AttentionBean>()
                    val timeStr = ArrayList<String>()
                    val startTime = ArrayList<Long>()
                    if (nowBeanDbs == null) {
                        emitter.onNext(0)
                        return
                    }
                    for (db in nowBeanDbs) {
                        // Example: rows whose strings are A, B, A give timeStr [A, B], and
                        // startTime holds the first A row's time and the B row's time, so two
                        // groups are made.
                        if (!timeStr.contains(db.start_time_str!!)) {
                            timeStr.add(db.start_time_str!!)
                            startTime.add(db.start_time)
                        }
                    }
                    for (time in startTime) {
                        val attentionBean = AttentionBean()
                        attentionBean.start_time = time!!
                        attentionBeans.add(attentionBean)
                    }
                    val teamNames = ArrayList<Int>()
                    for (bean in attentionBeans) {
                        for (db in nowBeanDbs) {
                            val nowBean = NowBean()
                            // Groups were given only start_time above, so which children join a
                            // group depends on the start_time_str that AttentionBean yields for
                            // that time.
                            if (db.start_time_str == bean.start_time_str) {
                                NowBeanDbToNowBeean.refreshDatabase(nowBean, db)
                                bean.list.add(nowBean)
                            }
                            // Team ids are added for every row on every group pass, so repeats
                            // occur; the list serves only as the id set passed to getTeams.
                            teamNames.add(db.team_main_id)
                            teamNames.add(db.team_cust_id)
                        }
                    }
                    val teams = DBTeamTools.getTeams(teamNames)
                    for (bean in attentionBeans) {
                        for (listBean in bean.list) {
                            for (team in teams) {
                                // Because of else-if, a team that matched the home id is not also
                                // tested against the away id of the same child.
                                if (listBean.team_main_id == team.team_id) {
                                    listBean.team_main.name = team.team_names
                                } else if (listBean.team_cust_id == team.team_id) {
                                    listBean.team_cust.name = team.team_names
                                }
                            }
                        }
                    }
                    // Built and sorted here; the adapter's attentList takes it on the main thread
                    // (onNext), so a layout never reads it half-filled.
                    FootballToAttention.sortGroup(attentionBeans)
                    FootballToAttention.sortGroupChilds(attentionBeans)
                    // A negative group index leaves scroll2ChildPosition at its previous value.
                    scroll2GroupPosition = FootballToAttention.findTheNearGroupIndex(attentionBeans)
                    if (scroll2GroupPosition >= 0) {
                        scroll2ChildPosition = FootballToAttention.findTheNearChildIndex(attentionBeans[scroll2GroupPosition].list)
                    }
                    rebuilt = attentionBeans
                    emitter.onNext(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Emitted even when the build threw, so the main thread still ends the refresh
                // state; after a success this is a second emission, and onNext reapplies the same
                // rebuilt list.
                emitter.onNext(0)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(integer: Int) {
                    try {
                        // rebuilt is null until the first successful build; after a failed build
                        // it still holds the previous groups, which are copied in again.
                        rebuilt?.let {
                            attentList.clear()
                            attentList.addAll(it)
                        }
                        // Posted on every emission, whether or not the list changed.
                        EventBus.getDefault().post(FollowCountBean())
                        expandGroup()
                        // refreshView(0) marks no more data whatever the list size, ends the
                        // refresh state and sets the empty view from attentList.
                        refreshView(0)
                        if (attentList.size != 0) {
                            noDataDialog?.dismiss()
                        } else {
                            notView?.visibility = View.VISIBLE
                            showNoDataDialog()
                        }
                        // The delayed runnable looks the list up again through view?., so it does
                        // nothing if the view is gone by then.
                        requireView().findViewById<DockingExpandableListView>(R.id.listview_attention)
                            ?.postDelayed(Runnable {
                                view?.findViewById<DockingExpandableListView>(R.id.listview_attention)
                                    ?.smoothScrollToChild(
                                        scroll2GroupPosition, scroll2ChildPosition, 0
                                    )
                            }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * A presenter failure only ends the refresh state and redraws the current list.
     */
    override fun onFailt(type: Int, msg: String?) {
        refreshView(0)
    }

    override fun showProgress() {}
    override fun showSuccess(type: Int, msg: String?) {}
    /**
     * Replaces the list with the presenter's data; null or empty input leaves it empty, and the
     * size of 0 then marks no more data.
     */
    override fun refishData(attentionList: MutableList<AttentionBean>?, allScore: Int) {
        attentList.clear()
        var size = 0
        if (attentionList != null) {
            if (attentionList!!.size > 0) {
                attentList.addAll(attentionList)
                size = attentionList.size
            }
        }
        refreshView(size)
        expandGroup()
    }

    /**
     * szie only decides whether no more data is set; the empty-state view follows attentList
     * itself. Exceptions, such as a call with no view, are swallowed.
     */
    fun refreshView(szie: Int) {
        try {
            if (szie == 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }
            cProAdapter!!.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (attentList.size != 0) {
                if (notView != null) {
                    notView!!.visibility = View.GONE
                }
            } else {
                if (notView != null) {
                    notView!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Latched on the first call, so the dialog appears at most once per fragment instance, even if
     * the list empties again later.
     */
    var hasShowed = false
    fun showNoDataDialog() {
        try {
            if (!hasShowed) {
                hasShowed = true
                if (noDataDialog == null) {
                    noDataDialog = NoCollectionDataDialogView.Builder(context)
                        .build()
                }
                noDataDialog?.show(requireActivity(), requireView().findViewById(R.id.parentRL), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Expands every group the adapter reports; it is called after list changes so that new groups
     * open too.
     */
    fun expandGroup() {
        try {
            for (i in 0 until cProAdapter!!.getGroupCount()) {
                requireView().findViewById<DockingExpandableListView>(R.id.listview_attention).expandGroup(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets is_collect on the first child whose tournament_stage_id equals the event id, then
     * leaves both loops. If no child matches, or the event is null, a full refresh starts instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(eventEntity: AttentionRefreshBean?) {
        var isChanged = false
        for (global in attentList) {
            for (listBean in global.list) {
                val sporttype = listBean.tournament_stage_id
                if (eventEntity != null) {
                    if (sporttype == eventEntity.id) {
                        listBean.is_collect = eventEntity.is_collect
                        isChanged = true
                        break
                    }
                }
            }
            if (isChanged) {
                break
            }
        }
        cProAdapter!!.notifyDataSetChanged()
        if (!isChanged) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(msg: Push1007) {
        try {
            val bean = GamePushEventBean()
            bean.change(msg)
            refreshNowBean(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(msg: ReloadGameDb) {
        Observable.create(object : ObservableOnSubscribe<Int> {
            override fun subscribe(emitter: ObservableEmitter<Int>) {
                try {
                    val nowBeanDbs = DBNowBeanTools.getNowBeanDbIsCollect()
                    // The nested loops are not broken on a hit, so every item with that id is
                    // refreshed. They run on the main thread, where attentList is replaced.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        try {
                            for (db in nowBeanDbs) {
                                for (list in attentList) {
                                    for (listBean in list.list) {
                                        if (db.mcid == listBean.id) {
                                            NowBeanDbToNowBeean.refreshDatabase(listBean, db)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // As in reDb, a success emits twice, so the adapter is notified twice.
                    emitter.onNext(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                emitter.onNext(0)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(integer: Int) {
                    try {
                        cProAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * Applies a push only if it is newer than the child's current_time: with current_time 100, a
     * push at 120 is applied and one at 90 is ignored. A move into status 3 from any other status
     * also posts FollowCountBean. The break leaves only the inner loop, so later groups are still
     * searched.
     */
    @Synchronized
    fun refreshNowBean(gamePushEventBean: GamePushEventBean?) {
        if (gamePushEventBean == null) {
            return
        }
        try {
            for (list in attentList) {
                for (listBean in list.list) {
                    if (gamePushEventBean.getId() == listBean.id) {
                        if (gamePushEventBean.getCurrent_time() > listBean.current_time) {
                            if (listBean.event_status_result != 3) {
                                if (gamePushEventBean.getEvent_status_result() == 3) {
                                    EventBus.getDefault().post(FollowCountBean())
                                }
                            }
                            listBean.refreshNowBean(gamePushEventBean)
                            cProAdapter!!.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-reads both notice strings for the current language, redraws the list and reloads the
     * data.
     */
    override fun refreshFont() {
        if (noticeTv != null) {
            noticeTv!!.text = LgTools.getString("Favorites_not_yet", "暂无收藏")
        }
        if (notice2Tv != null) {
            notice2Tv!!.text = LgTools.getString("Favorites_not_yet_1", "收藏的比赛开始和比分变化会收到推送提醒")
        }
        if (cProAdapter != null) {
            cProAdapter!!.notifyDataSetChanged()
        }
        refreshData()
    }

    /**
     * Any change in login state reloads the list.
     */
    override fun loginListener(isLogin: Boolean, eventEntity: EventEntity?) {
        refreshData()
    }

    /**
     * Ends any progress display and the refresh state before getData starts a new load.
     */
    fun refreshData() {
        hideProgress()
        refreshView(0)
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer singleton would otherwise keep this fragment and tick it after its view is gone.
        TimerSystemTools.getInstance().unRegister(timerTick)
    }

}
