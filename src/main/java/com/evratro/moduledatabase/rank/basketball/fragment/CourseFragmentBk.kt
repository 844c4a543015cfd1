/*
 * Shows a basketball schedule one round at a time, in an expandable list grouped by date with a
 * header that stays docked at the top. initView wires the list, adapter, refresh layout, empty
 * view and round controls, then starts a refresh. Each refresh runs getData, which builds a JSON
 * request for the current round and hands it to the presenter. The presenter answers through
 * refishBasketballData, which replaces attentList only when the reply's tag still equals
 * cpt_turns, then expands every group and scrolls once to today's date. stringList, roundIndex and
 * cpt_turns must stay in step, and attentList is shared by reference with the adapter and empty
 * view.
 */
package com.evratro.moduledatabase.rank.basketball.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.eldebex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener
import com.evratro.garlarel.ui.course.rank.MyExpandListView
import com.evratro.garlarel.ui.course.rank.bean.CourseBean
import com.evratro.garlarel.ui.course.rank.contract.CourseContract
import com.evratro.garlarel.ui.course.rank.presenter.CoursePresenter
import com.evratro.garlarel.ui.coursebk.basketball.CourseBaseFragmentBk
import com.evratro.garlarel.ui.coursebk.basketball.adapter.MatchAdapter
import com.evratro.garlarel.ui.coursebk.basketball.adapter.ProGroupHolder
import com.evratro.garlarel.view.wheelview.WheeLviewDialog

class CourseFragmentBk : CourseBaseFragmentBk<CoursePresenter>(), CourseContract.View {


    /**
     * Round labels copied from prentActivity.points by setCurrentText, which clears and refills
     * this list each time; the arrows and the wheel dialog index into it with roundIndex.
     */
    private val stringList: MutableList<String> = ArrayList()
    /**
     * The same list instance is handed to MatchAdapter and NetDataView, so new data is written
     * into it with clear and addAll for those views to see it.
     */
    private val attentList: MutableList<CourseBean> = ArrayList()
    /**
     * Position of cpt_turns in stringList; the arrow handlers clamp it to 0..size-1.
     */
    var roundIndex = 0//轮次
    /**
     * Label of the round being shown; it is sent as a request field and compared with the tag of
     * each reply.
     */
    var cpt_turns = "1"//轮次
    private var proAdapter: MatchAdapter? = null
    var headView: View? = null
    private var proTypeGroupHolder: ProGroupHolder? = null
    /**
     * Lets jumpScroll scroll only on its first call, so later reloads keep the user's position.
     */
    var isFrist = true





    /**
     * Wires the views in order, starts the first load through autoRefresh, syncs the round label
     * and attaches the click handlers.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Passing the list as parent with attachToParent false gives the header correct layout
        // params without adding it; ProGroupHolder writes its text.
        headView = LayoutInflater.from(
                mContext
        ).inflate(
                R.layout.item_match_group,
                requireView().findViewById(com.evratro.garlarel.R.id.listview_attention),
                false//attachToParent 固定写法
        )
        proTypeGroupHolder = ProGroupHolder(headView)
        requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).setDockingHeader(headView,
                object : IDockingHeaderUpdateListener {
                    // The header label comes from the first match's game_time, formatted by
                    // getMMDD_WEEK; if that throws, for example on a group with no matches, the
                    // group's date_time is shown as is.
                    override fun onUpdate(
                            header: View,
                            groupPosition: Int,
                            expandState: Int,
                            isEmpty: Boolean
                    ) {
                        if (attentList.size > 0 && attentList != null) {
                            try {
                                proTypeGroupHolder!!.setHeadData(
                                        TimeUtils2.getMMDD_WEEK(
                                                attentList.get(groupPosition).list.get(0).game_time
                                        )
                                )
                            } catch (e: Exception) {
                                proTypeGroupHolder!!.setHeadData(
                                        attentList.get(groupPosition).date_time
                                )
                            }
                        }
                    }
                })
        // The adapter reads attentList directly, so notifyDataSetChanged after a replace is enough
        // to redraw.
        proAdapter = MatchAdapter(
                attentList,
                activity as Context?,
                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention),
                true
        )
        requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).setAdapter(proAdapter)
        requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout)
                .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                    override fun onStateChanged(
                            refreshLayout: RefreshLayout,
                            oldState: RefreshState,
                            newState: RefreshState
                    ) {
                        try {
                            // When a refresh completes, selection moves to the first child of the
                            // first group.
                            if (newState == RefreshState.RefreshFinish) {
                                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention)
                                        .setSelectedChild(0, 0, false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Pull-down reloads the current round; load-more does nothing and is turned
                    // off below.
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        getData()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                    }
                })
        setCurrentText()
        // Fires onRefresh, hence getData, as soon as the view is set up.
        requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).setEnableLoadMore(false)
        // The empty view watches attentList for the list; tapping it starts a new auto-refresh.
        requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView)
                .bindingParentViewAndDate(
                        requireView().findViewById(com.evratro.garlarel.R.id.listview_attention),
                        attentList,
                        object : NetDataView.NotNetOnClickListener {
                            override fun operation(v: View) {
                                requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout)
                                        .autoRefresh()
                            }
                        })

        setCurrentText()
        onClicke()

        return contentView
    }

    /**
     * Public way to start a reload; an exception, such as requireView with no view, is printed and
     * dropped.
     */
    fun toRefreshLayout() {
        try {
            if (requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout) != null) {
                requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).autoRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Redraws the adapter and empty view so they pick up the new theme; any exception is ignored.
     */
    override fun nightModelListener() {
        try {
            if (proAdapter != null) {
                proAdapter!!.notifyDataSetChanged()
            }

            requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun showDialog() {
    }

    override fun coloseDialog() {
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_course_bk
    }


    /**
     * When the fragment becomes visible again, the round is resynced from the parent activity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentText()
        }
    }

    /**
     * Example: points ["1","2","3"] with current "" shows "1", so cpt_turns is "1" and roundIndex
     * 0; with current "3", roundIndex becomes 2. If no label matches, roundIndex keeps its old
     * value. With null or empty points only stringList is cleared.
     */
    override fun setCurrentText() {
        stringList.clear()
        if (prentActivity.points != null && prentActivity.points.size > 0) {
            stringList.addAll(prentActivity.points)
            requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint)
                    .setText(if ("" == prentActivity.current) stringList[0] else prentActivity.current)
            cpt_turns = requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint).text.toString()


            for (i in 0 until stringList.size) {
                if (stringList[i] == cpt_turns)
                    roundIndex = i
            }
        }
    }

    /**
     * If the parent has no points yet it is asked to load them; an empty list shows a no-data
     * label. The course request runs in every case.
     */
    override fun getData() {
        if (prentActivity.points == null) {
            prentActivity.getTimeAndPoint()
        } else if (prentActivity.points.size == 0) {
            requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint).text = LgTools.getString("MT_NoData", "暂无数据!")

        }
        getCourseData()
    }

    private fun getCourseData() {
        // The body carries cmp_id, supp_id, cpt_turns and type 2 as JSON; cpt_turns is also passed
        // alone so the reply can be tagged with it.
        val map: MutableMap<String, Any?> = HashMap()
        map["cmp_id"] = prentActivity.cmp_id
        map["supp_id"] = prentActivity.supp_id
        map["cpt_turns"] = cpt_turns
        map["type"] = 2
        presenter!!.getBasketballCourse(gson.toJson(map), cpt_turns)
    }

    //点击事件
    fun onClicke() {
        // Previous round: decrement and clamp at 0. At roundIndex 0 it goes to -1 and back to 0,
        // reloading the first round.
        requireView().findViewById<ImageView>(com.evratro.garlarel.R.id.lastPoint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (stringList.size > 0) {
                    roundIndex--
                    if (roundIndex <= 0) {
                        roundIndex = 0
                    }
                    cpt_turns = stringList[roundIndex] ?: ""
                    requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint).text = cpt_turns
                    getData()
                }
            }
        })
        // Opens a wheel picker preselected at roundIndex; the index is reset to 0 first if
        // stringList has shrunk below it.
        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    if (roundIndex > stringList.size - 1) {
                        roundIndex = 0
                    }
                    if (stringList.size > 0) {
                        val dialog =
                                WheeLviewDialog(context, stringList, object : WheeLviewDialog.WheeLviewOperationImp {
                                    // getData does not read roundIndex, so updating it after the
                                    // reload has no effect on the request.
                                    override fun item(position: Int) {
                                        cpt_turns = stringList[position]
                                        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint).text = cpt_turns
                                        getData()
                                        roundIndex = position
                                    }
                                })
                        dialog.setChoseItem(roundIndex)
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Next round: increment and clamp at the last index with a toast. With 3 rounds and
        // roundIndex 2, it goes to 3, back to 2, shows the toast and reloads the third round.
        requireView().findViewById<ImageView>(com.evratro.garlarel.R.id.nextPoint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (stringList.size > 0) {
                    roundIndex++
                    if (roundIndex >= stringList.size) {
                        roundIndex = stringList.size - 1
                        Toast.makeText(
                                context,
                                LgTools.getString("MT_NoData", "无数据"),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    cpt_turns = stringList[roundIndex] ?: ""
                    val view1 =
                            requireView().findViewById<TextView>(com.evratro.garlarel.R.id.chosePoint)
                    view1.text = cpt_turns

                    getData()
                }
            }
        })
    }

    /**
     * Every group is expanded so flat list positions count each child row before jumpScroll
     * computes one.
     */
    private fun expandGroup() {
        try {
            for (i in 0 until proAdapter!!.getGroupCount()) {
                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).expandGroup(i)
            }
            jumpScroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the flat position of the first group whose date_time contains today. With groups of 3
     * and 2 matches and today in group 2, point is 3+2 from the children plus 2 for the earlier
     * headers, so 7. If no group matches, it scrolls to the total child count.
     */
    fun jumpScroll() {
        if (!isFrist)
            return
        isFrist = false
        var point = 0
        for (i in 0 until proAdapter!!.getGroupCount()) {
            // Today is formatted as MM-dd by TimeUtils.getMM_dd and searched for inside date_time.
            if (attentList.get(i).date_time.indexOf(TimeUtils.getMM_dd(System.currentTimeMillis())) != -1) {
                point += i
                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).smoothScrollToPositionFromTop(point, 0, 0)
                // setSelection is posted so it runs after the smooth-scroll call has been handled,
                // fixing the final row.
                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).postDelayed(object : Runnable {
                    override fun run() {
                        requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).setSelection(point)
                    }
                }, 0)
                return
            } else {
                point += attentList.get(i).list.size
            }
        }

        requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).smoothScrollToPositionFromTop(point, 0, 0)
        requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).postDelayed(object : Runnable {
            override fun run() {
                requireView().findViewById<MyExpandListView>(com.evratro.garlarel.R.id.listview_attention).setSelection(point)
            }
        }, 0)
    }

    override fun showSuccess(code: Int, msg: String) {}

    /**
     * Stops the refresh spinner and lets the empty view recheck attentList.
     */
    override fun onFailt(code: Int, msg: String) {
        try {
            if (requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout) != null) {
                requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).finishRefresh()
            }
            requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refishData(data: List<CourseBean.Course>, turns: String) {}
    /**
     * A null reply shows the no-data view. A reply whose tag differs from cpt_turns, for example
     * round "2" arriving after the user moved to "3", leaves attentList and the spinner untouched,
     * but the groups are still expanded.
     */
    override fun refishBasketballData(data: List<CourseBean>?, tag: String?) {
        try {
            if (data == null) {
                requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).showNoDataView(true)
                requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).notifyDataSetChanged()
                requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).finishRefresh()
            } else {
                if (tag == cpt_turns) {
                    attentList.clear()
                    attentList.addAll(data)
                    requireView().findViewById<SmartRefreshLayout>(com.evratro.garlarel.R.id.refreshLayout).finishRefresh()
                    proAdapter!!.notifyDataSetChanged()
                }
                requireView().findViewById<NetDataView>(com.evratro.garlarel.R.id.notView).notifyDataSetChanged()
                expandGroup()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reports the access duration to FireBaseTools under one event name, using the same string as
     * the bundle key.
     */
    override fun reportFribase(time: Long) {
        val params = Bundle()
        params.putLong("Database_Baskball_Schedule_AccessDuration", time)
        FireBaseTools.getInstance()
                .report("Database_Baskball_Schedule_AccessDuration", params)
    }
}
