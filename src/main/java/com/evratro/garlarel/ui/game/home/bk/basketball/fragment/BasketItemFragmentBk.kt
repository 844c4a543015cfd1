/*
 * Shows one tab of basketball matches as an expandable list with one group per day: times holds
 * the loaded day strings in sorted order, and nowBeanBkMap holds each day's rows. The adapter is
 * built over these two collections, so every change to them is followed by a notify call. A
 * pull-down asks getData for the day before the first loaded day, and a pull-up asks for the day
 * after the last one. The presenter answers through immediateList or onFailt, which record the
 * day, then expand the groups, scroll and tag an ad row. The docking header keeps the visible
 * group, row and date, which drive the today and live buttons. Socket pushes and time corrections
 * patch rows in place, while date jumps, language changes and refresh events clear everything and
 * reload.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.collection.FollowCountBean
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean
import com.garlarel.lib.bean.game.TimeCorrectionBk
import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.lib.bean.socket.push.Push1006
import com.garlarel.lib.bean.socket.push.Push1007Bk
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.db.game.NowBeanDb
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.db.greendao.NowBeanDbDao
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.TimeUtils2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.home.bk.basketball.BasketBallToAttention
import com.evratro.garlarel.ui.game.home.bk.basketball.basefragment.ItemBaseFragmentBk
import com.evratro.garlarel.ui.game.home.bk.basketball.bean.NowBeanBkDao
import com.evratro.garlarel.ui.game.home.bk.basketball.calendar.SelectDateDialog
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter.BasketAdapter
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.contract.ProBkContract
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.presenter.ProBkPresenter
import com.evratro.garlarel.ui.game.home.bk.basketball.model.GameAchieveBk
import com.evratro.mvpbase.mvputils.DisplayUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_game_itemfragment.*

import org.greenrobot.eventbus.EventBus
import org.joda.time.LocalDate

class BasketItemFragmentBk(initType: Int = 0) : ItemBaseFragmentBk<ProBkPresenter>(), ProBkContract.View {

    init {
        // A page the system recreates is built with no arguments; type is kept here and read
        // back in initView.
        arguments = Bundle().apply { putInt("type", initType) }
    }

    /**
     * Type 2 builds the adapter with true and reports events with Hot names, and type 3 builds it
     * with false and uses All names. Any other value builds no adapter and reports nothing.
     */
    var type: Int = initType
    /**
     * Stays true until the first response has scheduled the jump to a live row or today;
     * toFristToday clears it.
     */
    var isFristSoftware = true
    /**
     * Set when the calendar opens. The next response calls toDate, which clears it only when
     * getGAndC finds a row and then scrolls there.
     */
    var isShowDate = false
    /**
     * Date string of the group docked at the top, written by the header callback and compared with
     * today in todayIconChange. It starts at tomorrow, like requestTime.
     */
    var gRequestTime: String = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
    /**
     * getData sends the tournament filter only while this equals requestTime. getTime copies the
     * docked date into it and resetTime clears it.
     */
    var recordTime = ""
    /**
     * True when the current load came from a pull-down. toLastDay only repositions the list after
     * such loads.
     */
    var isRefresh = false
    var isResme = false//切换是否在当前页

    /**
     * Copies gRequestTime, not requestTime, so the filter applies only when the requested day is
     * the one docked at the top.
     */
    fun getTime() {
        recordTime = gRequestTime
    }

    fun resetTime() {
        recordTime = ""
    }

    /**
     * Group and child docked at the top, written by the header callback and reset to 0 by
     * resetData.
     */
    private var srollGNow = 0
    private var srollCNow = 0//滚动标识
    var isHasIng = false//是否有正在进行中的
    /**
     * Day the next getData call asks for. immediateList and onFailt both add this value to times,
     * so it must still hold the requested day when the answer arrives.
     */
    var requestTime: String = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis() + 1000 * 60 * 60 * 24)

    /**
     * Takes the first entry of the sorted times, or requestTime when nothing is loaded, and
     * subtracts 24 hours. The result is both stored and returned. With times empty and requestTime
     * still at tomorrow, the result is today.
     */
    fun getLastDay(): String {
        requestTime = if (times.size != 0) {
            TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(times[0]) - 1000 * 60 * 60 * 24)
        } else {
            TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(requestTime) - 1000 * 60 * 60 * 24)
        }
        return requestTime
    }

    /**
     * Also overwrites requestTime. isTodayInList calls it on every pass, so requestTime holds
     * today after that check runs.
     */
    fun getToday(): String {
        requestTime = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())
        return requestTime
    }

    /**
     * Sets tomorrow so that the next pull-down, with times emptied, goes through getLastDay and
     * loads today.
     */
    fun resetDay() {
        requestTime = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
    }

    /**
     * Adds 24 hours to the last entry of times, or to requestTime when times is empty, and stores
     * the result in requestTime for the following getData.
     */
    fun getNextDay(): String {
        requestTime = if (times.size != 0) {
            TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(times[times.size - 1]) + 1000 * 60 * 60 * 24)
        } else {
            TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(requestTime) + 1000 * 60 * 60 * 24)
        }
        return requestTime
    }

    /**
     * Child and group counters filled by getGAndC and getGAndCNs. They also feed the scroll in
     * onResume and the start of the ad-row search.
     */
    private var cing = 0
    private var ging = 0

    /**
     * Walks the groups in order and stops at the first row whose event_status_result is 1, leaving
     * ging and cing on it. On a miss, ging ends at the last group index and cing at that group's
     * last row. cing is -1 when that day has no rows, and it is left untouched when times is
     * empty.
     */
    fun getGAndC(): Boolean {
        ging = -1
        for (s in times) {
            ging++
            val list = nowBeanBkMap[s]
            cing = -1
            list?.forEach() {
                cing++
                if (it.event_status_result == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same walk as getGAndC, but it matches event_status_result 2 and skips rows whose
     * event_status_id is 17 or 18.
     */
    fun getGAndCNs(): Boolean {
        ging = -1
        for (s in times) {
            ging++
            val list = nowBeanBkMap[s]
            cing = -1
            list?.forEach() {
                cing++
                if (it.event_status_result == 2 && it.event_status_id != 17 && it.event_status_id != 18) {
                    return true
                }
            }
        }
        return false
    }

    private var todayIndex = 0

    /**
     * Leaves todayIndex on today's group when it returns true. Each pass also sets requestTime to
     * today through getToday.
     */
    fun isTodayInList(): Boolean {
        todayIndex = -1
        for (s in times) {
            todayIndex++
            if (s == getToday()) {
                return true
            }
        }
        return false
    }

    /**
     * When today is loaded, scrolls to its first row. Otherwise it clears the list and reloads:
     * resetDay plus the empty times make the refresh's getLastDay request today.
     */
    fun toTodaySroll() {
        if (isTodayInList()) {
            baseketListview?.smoothScrollToChild(todayIndex, 0, 0)
        } else {
            resetDay()
            resetData()
            refreshLayout!!.autoRefresh()
        }
    }

    /**
     * Preference order: first a row with result 1, then a row with result 2 (outside status ids 17
     * and 18), and only then today.
     */
    fun toTodayIngSroll() {
        if (getGAndC()) {
            baseketListview?.smoothScrollToChild(ging, cing, 0)
        } else if (getGAndCNs()) {
            baseketListview?.smoothScrollToChild(ging, cing, 0)
        } else {
            toTodaySroll()
        }
    }

    //刷新到上一天
    fun toLastDay() {
        // After a pull-down has added an earlier day as group 0, scrolls to that group's last row.
        // It only runs when more than one day is loaded and the load came from onRefresh. The 200
        // ms delay runs it after the notify and expand calls of immediateList.
        try {
            if (times.size > 1 && isRefresh) {
                baseketListview.postDelayed({
                    try {
                        val nowBeanList = nowBeanBkMap[times[0]]?.size

                        if (nowBeanList != null) {
                            baseketListview?.smoothScrollToChild(0, nowBeanList - 1, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once per fragment. The first response schedules a jump to a live row, or to today when
     * none is found, and clears the flag inside the delayed task.
     */
    fun toFristToday() {
        if (isFristSoftware) {
            baseketListview?.postDelayed({
                isFristSoftware = false
                toTodayIngSroll()
            }, 200)
        }
    }

    /**
     * Scrolls only for rows with result 1, and only after the calendar button set isShowDate.
     */
    fun toDate() {
        if (getGAndC() && isShowDate) {
            isShowDate = false
            baseketListview?.smoothScrollToChild(ging, cing, 0)
        }
    }


    /**
     * Picks the today and live buttons from the docked date. If the docked day is today, only live
     * shows. If it sorts after today, both show upright. If it sorts before today and is far off,
     * both show turned -180 degrees. Otherwise both hide. Dates are compared as strings, so the
     * order follows the string format.
     */
    fun todayIconChange() {
        try {
            // Counts the rows below the docked one: a group of 10 rows docked at child 3 gives 7,
            // which is more than 4, so isDate is true. A missing group or row yields false.
            val isDate = try {
                nowBeanBkMap[times[srollGNow]]?.size!! - srollCNow > 4
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Far off means more than 86400000 ms (one day) between the docked day and today, or
            // more than four rows remaining in the docked group.
            val isExtansion =
                Math.abs(TimeUtils.dateToStampLong2(TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())) - TimeUtils.dateToStampLong2(
                    times[srollGNow]
                )) > 86400000 || isDate
            if (gRequestTime == TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())) {//当前日期
                imgToday.visibility = View.GONE
                betweenV.visibility = View.GONE
                imgIng.visibility = View.VISIBLE
                imgIng.setImageResource(R.mipmap.icon_ing)
                imgIng.rotation = 0f
            } else if (gRequestTime.compareTo(TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())) > 0) {//当前日期之后
                imgToday.visibility = View.VISIBLE
                imgToday.setImageResource(R.mipmap.icon_td)
                imgToday.rotation = 0f
                imgIng.visibility = View.VISIBLE
                betweenV.visibility = View.VISIBLE
                imgIng.setImageResource(R.mipmap.icon_ing)
                imgIng.rotation = 0f
            } else if (gRequestTime.compareTo(TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())) < 0 && isExtansion) {
                imgToday.visibility = View.VISIBLE
                imgToday.setImageResource(R.mipmap.icon_td)
                imgToday.rotation = -180f
                imgIng.visibility = View.VISIBLE
                betweenV.visibility = View.VISIBLE
                imgIng.setImageResource(R.mipmap.icon_ing)
                imgIng.rotation = -180f
            } else {
                imgToday.visibility = View.GONE
                imgIng.visibility = View.GONE
                betweenV.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows the live button when the docked row's event_status_result is 2, 3 or 4, and hides it
     * otherwise. Negative positions end the method without changes.
     */
    fun ingIconChage() {
        try {
            if (srollGNow < 0 || srollCNow < 0) {
                return
            }
            val nowBeanBk = nowBeanBkMap[times[srollGNow]]?.get(srollCNow)
            if (nowBeanBk?.event_status_result == 3 || nowBeanBk?.event_status_result == 2 || nowBeanBk?.event_status_result == 4) {
                imgIng.visibility = View.VISIBLE
            } else {
                imgIng.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Row chosen to carry adTag 1. Once set, later responses only re-mark it and set adTag 0 on
     * every other row instead of searching again.
     */
    private var adNowBeanBk: NowBeanBk? = null


    /**
     * Rows per day string, shared by reference with the adapter. A day whose response was empty
     * has no entry here, but it still appears in times.
     */
    val nowBeanBkMap: MutableMap<String, List<NowBeanBk>> = HashMap()

    /**
     * Sorted day strings that define the adapter's groups; the notView is also bound to this list.
     */
    val times = mutableListOf<String>()

    var basketAdapter: BasketAdapter? = null
    var headView: View? = null


    /**
     * Sends the stay duration under an event name chosen by type; types other than 2 and 3 send
     * nothing.
     */
    override fun reportFribase(time: Long) {
        if (type == 2) {
            val mapAll = Bundle()
            mapAll.putLong("BaskballList_Hot_AccessDuration", time)
            FireBaseTools.getInstance().report("BaskballList_Hot_AccessDuration", mapAll)
        } else if (type == 3) {
            val mapAll = Bundle()
            mapAll.putLong("BaskballList_All_AccessDuration", time)
            FireBaseTools.getInstance().report("BaskballList_All_AccessDuration", mapAll)
        }

    }

    /**
     * Empties the shared collections and scroll markers and invalidates the adapter. It must run
     * before a reload from a new requestTime so that the old days do not remain as groups.
     */
    fun resetData() {
        srollGNow = 0
        srollCNow = 0//滚动标识
        ging = 0
        cing = 0
        todayIndex = 0
        times.clear()
        nowBeanBkMap.clear()
        basketAdapter?.notifyDataSetInvalidated()
        LogUtil.i(TAG, "notifyDataSetInvalidated ssssss")
    }


    /**
     * Reads type back from the arguments and builds the adapter over nowBeanBkMap and times. It
     * wires the docking header, the refresh and load listeners, the empty view and the buttons,
     * then starts the first load with autoRefresh.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        type = requireArguments().getInt("type")
        if (type == 2) {
            basketAdapter =
                BasketAdapter(
                    nowBeanBkMap,
                    times,
                    context,
                    baseketListview,
                    true
                )
        } else if (type == 3) {
            basketAdapter =
                BasketAdapter(
                    nowBeanBkMap,
                    times,
                    context,
                    baseketListview,
                    false
                )
        }

        // Inflated with the list as parent for layout parameters but not attached; the list itself
        // docks it.
        headView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_basket_group, baseketListview, false);
        headView ?: throw NullPointerException()
        val tvTime = headView!!.findViewById<TextView>(com.eldebex.R.id.tvTime)
        baseketListview.setDockingHeader(headView, object : IDockingHeaderUpdateListener {
            override fun onUpdate(
                header: View,
                group: Int,
                childPosition: Int,
                isChanged: Boolean
            ) {

                // Stores the docked position, labels the header with that day and keeps the date
                // in gRequestTime, using today when the group has no entry in times. The button
                // updates wait 400 ms.
                srollGNow = group
                srollCNow = childPosition
                tvTime.setText(TimeUtils2.getDay_MM_DD_WEEK(TimeUtils.dateToStampLong2(times[group]) / 1000))
                gRequestTime = times.getOrNull(group)
                    ?: TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())
                baseketListview.postDelayed({
                    try {
                        todayIconChange()
                        ingIconChage()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 400)
            }

        })

        baseketListview.setClick(false)

        baseketListview.setAdapter(basketAdapter)
        refreshLayout!!.setEnableFooterFollowWhenLoadFinished(true)
        refreshLayout!!.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // A pull-up moves requestTime one day past the last loaded day before loading.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                getNextDay()
                getData()
            }

            // A pull-down moves requestTime one day before the first loaded day and marks the load
            // for toLastDay.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                getLastDay()

                getData()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }
        })
        // With times still empty and requestTime at tomorrow, this first refresh goes through
        // onRefresh and getLastDay, so it requests today.
        refreshLayout!!.autoRefresh()

        // The empty or error view follows times, and tapping it starts another pull-down load.
        notView!!.bindingParentViewAndDate(baseketListview, times, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout!!.autoRefresh()
            }

        })
        showTimeListener()
        setChoseTodayListener()
        // When scrolling stops, the bottom menu appears only if the today or live button is
        // visible. A fling hides the menu.
        baseketListview?.setScrollCallBack(object : DockingExpandableListView.OnScrollListenrCallBack {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                when (scrollState) {
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                        if (imgToday.visibility == View.VISIBLE || imgIng.visibility == View.VISIBLE) {
                            bottomMenuLL.visibility = View.VISIBLE
                        } else {
                            return
                        }
                    }

                    AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {
                        bottomMenuLL.visibility = View.GONE
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {

            }
        })
        return contentView
    }


    /**
     * Notifies the adapter so rows changed while the page was away are redrawn. On the first
     * resume it scrolls to ging and cing after 100 ms.
     */
    override fun onResume() {
        super.onResume()
        basketAdapter?.let {
            basketAdapter?.notifyDataSetChanged()
        }
        isResme = true
        if (firstIn) {
            firstIn = false
            baseketListview.postDelayed(Runnable {
                try {
                    baseketListview?.smoothScrollToChild(ging, cing, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 100)
        }
    }


    /**
     * The calendar opens on the docked day, or on today when srollGNow is outside times. The
     * calendar request starts after the dialog opens, and its result is cached in dataBk under
     * type.
     */
    fun showTimeListener() {

        imgRiqi.setOnClickListener {
            if (type == 2) {
                FireBaseTools.getInstance().report("BaskballList_Hot_DateTab")
            } else if (type == 3) {
                FireBaseTools.getInstance().report("BaskballList_All_DateTab")
            }
            isShowDate = true
            val str = if (times.size > srollGNow) {
                times[srollGNow]
            } else {
                TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())
            }
            openCalendar(str, type)
            GameAchieveBk.getimmediateCalendar(type, object : DefaultObserver<List<com.garlarel.lib.bean.game.football.DataBkBean>>() {

                override fun onSuccess(it: ResponseResult<List<com.garlarel.lib.bean.game.football.DataBkBean>>?) {
                    it?.data?.let {
                        GarlaRelCacheManager.getGameCacheManager().basketCacheDao.dataBk[type] = it
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                }

            })

        }


    }

    /**
     * backDate scrolls to the picked day when it is loaded. Otherwise requestTime is set one day
     * after the pick, the data are cleared and a refresh runs after 500 ms. For example, picking
     * day D stores D plus 86400000 ms, and the refresh's getLastDay brings it back to D.
     */
    fun openCalendar(time: String, type: Int) {
        SelectDateDialog(
            applicationContext,
            TimeUtils.dateToStampLong2(time),
            GarlaRelCacheManager.getGameCacheManager().basketCacheDao.getDataMap(type),
            object :
                SelectDateDialog.SelectDateListener {
                override fun backDate(date: LocalDate) {
                    try {
                        val stamp = date.toDate().time

                        if (times.contains(TimeUtils.getyyyy_MM_dd3(stamp))) {
                            for ((index, s) in times.withIndex()) {
                                if (s == TimeUtils.getyyyy_MM_dd3(stamp)) {
                                    baseketListview?.smoothScrollToChild(index, 0, 0)
                                    break
                                }
                            }
                        } else {
                            requestTime = TimeUtils.getyyyy_MM_dd3(stamp + 86400000)
                            resetData()
                            refreshLayout.postDelayed({
                                refreshLayout.autoRefresh()
                            }, 500)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        ).show(childFragmentManager, "AgreementDialog" + type)
    }

    /**
     * Both buttons report under names chosen by type. The today button scrolls to or reloads
     * today, and the live button tries live rows first.
     */
    fun setChoseTodayListener() {
        imgToday.setOnClickListener {
            toTodaySroll()
            if (type == 2) {
                FireBaseTools.getInstance().report("BaskballList_Hot_ReturnToday")
            } else if (type == 3) {
                FireBaseTools.getInstance().report("BaskballList_All_ReturnToday")
            }

        }
        imgIng.setOnClickListener {
            toTodayIngSroll()
            if (type == 2) {
                FireBaseTools.getInstance().report("BaskballList_Hot_ReturnLive")
            } else if (type == 3) {
                FireBaseTools.getInstance().report("BaskballList_All_ReturnLive")
            }
        }
    }

    /**
     * Read in onResume to run its one-time scroll.
     */
    var firstIn = true
    /**
     * Sends tab_type and date_time to the presenter. i picks the filter slot, 2 or 3, and falls
     * back to 2 for other types.
     */
    override fun getData() {
        var map = HashMap<String?, Any?>()
        map["tab_type"] = type
        map["date_time"] = requestTime
        var i = 2
        if (type == 2) {
            i = 2
        } else if (type == 3) {
            i = 3
        }

        // com_id is added only when a stage filter exists for the slot, isAll for that slot is
        // false, and the requested day is the day copied by getTime.
        if (!GarlaRelCacheManager.getGameCacheManager().basketCacheDao.gameFilterResultBean.tournamentStage[i].isNullOrEmpty()
            && GarlaRelCacheManager.getGameCacheManager().basketCacheDao.isAll[i] == false
            && recordTime == requestTime
        ) {
            map["com_id"] =
                GarlaRelCacheManager.getGameCacheManager().basketCacheDao.gameFilterResultBean.tournamentStage[i]
        }

        presenter.getimmediateListBk(map)
    }


    /**
     * Handles a successful load: records requestTime as a group, stores the rows, refreshes,
     * expands and scrolls, and then places the ad tag. The day is added even when the response has
     * no rows, so the next pull moves past it.
     */
    override fun immediateList(_nowBeanBkList: List<NowBeanBk>?) {
        if (!times.contains(requestTime)) {
            times.add(requestTime)
        }
        times.sort()
        // When isSingIN() returns false, follow flags are copied from local records with
        // is_collect true onto rows with the same id. This runs on the io thread. The rows are the
        // same objects stored in the map just below, so the later notify on the main thread shows
        // the copied flags.
        if (!isSingIN()) {
            try {
                Observable.create<Int> { e ->
                    DBMaster.getDaoSession().nowBeanDbDao.queryBuilder()
                        .where(NowBeanDbDao.Properties.Is_collect.eq(true)).list()?.forEach { db ->
                            _nowBeanBkList?.forEach { bk ->
                                if (bk.id == db.mcid) {
                                    bk.is_collect = db.is_collect
                                }
                            }
                        }
                    e.onNext(0)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(data: Int) {
                            try {
                                basketAdapter?.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Empty or null responses create no map entry, so that day's group has no rows.
        if (!_nowBeanBkList.isNullOrEmpty()) {
            nowBeanBkMap[requestTime] = _nowBeanBkList
        }
        basketAdapter?.notifyDataSetChanged()
        refreshView()
        expandGroup()
        toFristToday()
        toDate()
        toLastDay()
        try {
            // With a row already chosen, every loaded row is visited and only rows equal to that
            // one keep adTag 1.
            if (adNowBeanBk != null) {
                for (i in nowBeanBkMap.values.indices) {
                    for (j in nowBeanBkMap.values.elementAt(i).indices) {
                        if (adNowBeanBk == nowBeanBkMap.values.elementAt(i)[j]) {
                            nowBeanBkMap.values.elementAt(i)[j].adTag = 1
                            LogUtil.i(TAG, "广告节点1")
                        } else {
                            nowBeanBkMap.values.elementAt(i)[j].adTag = 0
                        }
                    }
                }
            } else {
                // Groups are the days of times in order (a day without matches has no rows), as the
                // adapter shows them. Starting at group ging, this counts rows from cing onward and
                // tags the second row counted: child cing + 1 of group ging, or the child after the
                // rows already counted in a later group. If fewer than two are counted, the last
                // row of the list is tagged. For example, ging 0, cing 0 and a first group of 5 rows
                // tags child 1; cing on the last row of group 0 tags child 0 of the next day.
                val groups = times.map { nowBeanBkMap[it] ?: emptyList() }
                var index = 0
                val size = groups.size
                for (i in ging until size) {
                    if (i < 0) continue
                    val size1 = if (i == ging) {
                        LogUtil.i(TAG, "广告节点 第" + ging + "组" + " size = " + groups.elementAt(ging).size + " cing = " + cing)
                        groups.elementAt(ging).size - cing
                    } else {
                        groups.elementAt(i).size
                    }
                    if (size1 + index >= 2) {
                        // index is 0 or 1 at this point. After one row from earlier groups, index
                        // is 1 and child 0 of this group is taken; with none, index is 0 and child
                        // 1 is taken.
                        adNowBeanBk = groups.elementAt(i)[if (i == ging) cing + 1 else 1 - index]
                        adNowBeanBk?.adTag = 1
                        LogUtil.i(TAG, "广告节点2")
                        break
                    } else {
                        index += if (i == ging) {
                            groups.elementAt(ging).size - cing
                        } else {
                            groups.elementAt(i).size
                        }
                    }
                    if (index < 2) {
                        if (i == groups.size - 1) {
                            // flatten().last() throws when every group is empty; the surrounding
                            // catch then leaves no row tagged.
                            adNowBeanBk = groups.flatten().last()
                            adNowBeanBk?.adTag = 1
                            LogUtil.i(TAG, "广告节点3")
                            break
                        }
                    }
                }
            }

            basketAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 展开ExpandableListView所有节点
     */
    private fun expandGroup() {
        try {
            for (i in 0 until basketAdapter!!.groupCount) {
                baseketListview!!.expandGroup(i)
            }
            baseketListview.setOnGroupClickListener { parent, v, groupPosition, id ->
                //拦截分组点击，分组不可折叠
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新界面
     */
    private fun refreshView() {
        // Ends both the refresh and the load-more animation, since either may have started the
        // load. It also updates the empty view from times.
        try {
            basketAdapter ?: throw NullPointerException()
            basketAdapter!!.notifyDataSetChanged()
            refreshLayout ?: throw NullPointerException()
            refreshLayout!!.finishRefresh()
            refreshLayout ?: throw NullPointerException()
            refreshLayout!!.finishLoadMore()
            if (notView != null) {
                notView ?: throw NullPointerException()
                notView!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reloads from today, because resetDay sets tomorrow and the refresh subtracts one day.
     */
    override fun eventRefreshData() {
        try {
            resetDay()
            resetData()
            refreshLayout!!.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the new follow flag on the row with the pushed id and saves that row to the local
     * store. The break only leaves the current day, so rows on the other days are still checked.
     */
    override fun evnetRefreshAttentionItem(nowBeanBk: ScoreAttentionRefreshBean?) {
        try {
            for (entry in nowBeanBkMap) {
                for (bk in entry.value) {
                    val id = bk.id
                    if (nowBeanBk != null) {
                        if (id == nowBeanBk.id) {
                            bk.is_collect = nowBeanBk.is_collect
                            basketAdapter?.notifyDataSetChanged()
                            val db = NowBeanDb()
                            db.setDataBk(bk)
                            DBNowBeanTools.insetColloctionBaseket(db)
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
     * The failed day is still added to times, so the next pull-down or pull-up measures from it
     * and does not request it again.
     */
    override fun onFailt(code: Int, eMsg: String?) {
        try {
            if (!times.contains(requestTime)) {
                times.add(requestTime)
            }
            times.sort()
            refreshView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 1006推送刷新
     */
    @Synchronized
    override fun socketPush1006Refresh(push1006: Push1006?) {
        try {
            run {
                nowBeanBkMap.forEach {
                    it.value.forEach {
                        val id = it.id
                        if (push1006?.match_id == id) {
                            if (it.live_matches == null || it.live_matches?.size == 0) {
                                it.live_matches = ArrayList()
                                val liveInfo = NowBeanBk.LiveInfo()
                                (it.live_matches as MutableList<NowBeanBk.LiveInfo>).add(liveInfo)
                            }
                            it.live_matches?.get(0)?.desc = push1006.comment
                            it.live_matches?.get(0)?.comment_time = push1006.comment_time
                            basketAdapter?.notifyDataSetChanged()
                            return@run
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 1007推送刷新
     */
    @Synchronized
    override fun socketPush1007Refresh(push1007: Push1007Bk?) {

        try {
            var lss: List<NowBeanBk> = ArrayList()
            var is1 = false
            var b: NowBeanBk? = null
            for (entry in nowBeanBkMap) {
                for (bk in entry.value) {
                    if (push1007 != null && bk.id == push1007.id) {
                        if (bk.event_status_result != push1007.event_status_result && bk.event_status_result != 3 && push1007.event_status_result == 3) {
                            is1 = true
                            lss = entry.value
                            EventBus.getDefault().post(FollowCountBean())
                            b = bk
                        }
                        NowBeanBkDao.refreshBean(bk, push1007)
                        basketAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }

            if (is1) {
                b?.let {
                    BasketBallToAttention.filterByStatus(lss)
                    basketAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Language stored when the fragment was built; refreshFont compares against it.
     */
    var Language_code: String? = SPfUtil.getInstance().getString("LANGUAGE_CHOSE")

    //语言切换后刷新当前页
    override fun refreshFont() {
        if (Language_code != SPfUtil.getInstance().getString("LANGUAGE_CHOSE")) {
            Language_code = SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
            resetDay()
            resetData()
            refreshLayout!!.autoRefresh()
        }
    }

    //时间校准
    override fun timeCorrection(tc: TimeCorrectionBk?) {
        try {
            var ok = false
            var allist: List<NowBeanBk>? = null
            var okbean: NowBeanBk? = null
            for (entry in nowBeanBkMap) {
                for (bk in entry.value) {
                    if (tc != null && bk.id == tc.mcid) {
                        bk.current_time = tc.current_time
                        bk.time_remaining = tc.time_remaining
                        bk.elapsed = tc.el
                        bk.team_main_score = tc.mainScore
                        bk.team_cust_score = tc.custScore
                        basketAdapter?.notifyDataSetChanged()
                        if (bk.event_status_result != 3 && tc.event_status_id == 3) {
                            allist = entry.value
                            ok = true
                            okbean = bk
                        }
                        bk.event_status_result = tc.event_status_result!!
                        bk.event_status_id = tc.event_status_id!!
                        break
                    }
                }
            }
            if (ok && okbean != null && allist != null) {
                BasketBallToAttention.filterByStatus(allist!!)
                basketAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_game_itemfragment
    }

    override fun showSuccess(code: Int, message: String?) {}

    /**
     * One density-independent pixel in pixels, computed from the BaseManager context when the
     * fragment is built.
     */
    val DP1 = DisplayUtil.diptopx(BaseManager.getInstance().context, 1f).toInt()


}
