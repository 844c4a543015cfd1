/*
 * Shows basketball standings grouped by zone in an expandable list, with a header pinned to the
 * top, a pull-to-refresh layout and an empty/retry placeholder. initView wires the list to an
 * adapter over mList, then autoRefresh fires onRefresh, which calls getData and sends the request
 * through the presenter. The presenter answers through refishKnockoutData or onFailt. Those
 * methods refill mList in place, rebuild the header and footer, expand every group and stop the
 * refresh spinner. mList is shared by the adapter, the placeholder and the pinned header, and
 * jumpScroll reads the dataBean stored by refishKnockoutData.
 */
package com.evratro.garlarel.ui.coursebk.basketball.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlarel.lib.FireBaseTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.BottomTabBean
import com.evratro.garlarel.ui.course.rank.MyExpandListView
import com.evratro.garlarel.ui.course.rank.bean.CoursePointsBean
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean
import com.evratro.garlarel.ui.course.rank.contract.BasketBallPointsContract
import com.evratro.garlarel.ui.course.rank.presenter.BasketballPresenter
import com.evratro.garlarel.ui.coursebk.basketball.CourseBaseFragmentBk
import com.evratro.garlarel.ui.coursebk.basketball.adapter.RankingAdapter
import com.evratro.garlarel.ui.coursebk.basketball.adapter.RankingHolder
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRankingBean
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRuleBean
import com.evratro.garlarel.ui.coursebk.basketball.bean.RankingListBean
import com.evratro.garlarel.view.BottomTabView
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

class PointsKnockoutFragmentBk : CourseBaseFragmentBk<BasketballPresenter>(), BasketBallPointsContract.View {

    override fun getContentViewResId(): Int = R.layout.fragment_course_points_knockout_bk


    override fun nightModelListener() {

    }

    /**
     * The pinned header is inflated against the list for its layout params but not attached to it.
     * Its update callback receives the index of the docked group, shows that group's zone_name
     * from mList and moves the bottom tab to the same index.
     */
    override fun initView(contentView: View,savedInstanceState: Bundle?): View {
        headView = LayoutInflater.from(mContext).inflate(
            R.layout.item_ranking_holder_layout,
            requireView().findViewById(R.id.listview_attention), false
        )
        rankingHolder = RankingHolder(headView)
        requireView().findViewById<MyExpandListView>(R.id.listview_attention).setDockingHeader(headView,
            object : IDockingHeaderUpdateListener {
                override fun onUpdate(view: View, i: Int, i1: Int, isDockingState: Boolean) {
                    rankingHolder!!.setHeadData(mList[i].zone_name)
                    requireView().findViewById<BottomTabView>(R.id.bottomTabBtv).setCurrentTab(i)
                }
            })
        // The adapter gets the same mList instance, so clearing and refilling that list and then
        // calling notifyDataSetChanged is how new rankings reach the screen.
        mAdapter = RankingAdapter(mList, activity, requireView().findViewById(R.id.listview_attention), true)
        requireView().findViewById<MyExpandListView>(R.id.listview_attention).setAdapter(mAdapter)
        //带分组的，不让分组的伸展缩合
        requireView().findViewById<MyExpandListView>(R.id.listview_attention)
            .setOnGroupClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long ->
                true
            }
        requireView().findViewById<MyExpandListView>(R.id.listview_attention).setClick(false)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                @SuppressLint("MissingSuperCall")
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    try {
                        // Once a refresh finishes, selecting child 0 of group 0 brings the list
                        // back to its top. Any exception is printed and swallowed so state changes
                        // keep being handled.
                        if (newState === RefreshState.RefreshFinish) {
                            requireView().findViewById<MyExpandListView>(R.id.listview_attention).setSelectedChild(0, 0, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Load-more and refresh both send the same full request. Load-more is switched off
                // just below, so in practice only pull-to-refresh and autoRefresh reach it.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData()
                }

            })
        // autoRefresh drives onRefresh, which makes it the first data load for the fragment.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // The placeholder is bound to the list and to mList. Its retry click runs autoRefresh
        // again, which repeats the same request.
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(requireView().findViewById<MyExpandListView>(R.id.listview_attention),
            mList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(v: View) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
        return contentView
    }

    override fun setCurrentText() {

    }

    /**
     * 赛组信息的提示
     */
    private fun refreshFenzusaiGroupLayout() {

    }


    /**
     * The request carries cmp_id and supp_id read from the parent activity, plus a fixed type of
     * 2. The presenter must already be attached, because of the !! assertion.
     */
    private fun getPointsData() {
        val additionalParams: MutableMap<Any?, Any?> = HashMap()
        additionalParams["cmp_id"] = prentActivity.cmp_id
        additionalParams["type"] = 2
        additionalParams["supp_id"] = prentActivity.supp_id
        super.presenter!!.getBasketballPoints(additionalParams)
    }


    override fun getData() {
        getPointsData()
    }


    override fun showSuccess(code: Int, message: String) {

    }


    /**
     * On failure the spinner is stopped and the placeholder is refreshed, but mList is not
     * touched, so rows from the last successful load stay on screen.
     */
    override fun onFailt(code: Int, message: String) {
        try {
            if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishRefresh()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refishLeagueData(coursePoints: List<PointsLeagueBean>) {

    }

    /**
     * A response with an empty team_ranking_list keeps the old rows. For example, three zones from
     * an earlier load remain if the new response has zero. The rule footer is only replaced when
     * the rule text is non-empty. The header is dropped when there is no clash map or no
     * eighth_finals. Everything runs inside one try, so an exception part way is printed and the
     * remaining steps are skipped.
     */
    override fun refishKnockoutData(bean: BasketballRankingBean) {
        try {
            if (bean.team_ranking_list.size != 0) {
                mList.clear()
                mList.addAll(bean.team_ranking_list!!)
            }
            if (bean.basketball_rule != null && bean.basketball_rule.isNotEmpty()) {
                setRule(bean.basketball_rule)
            }
            if (bean.team_clash_map == null || bean.team_clash_map.eighth_finals == null) {
                requireView().findViewById<MyExpandListView>(R.id.listview_attention).removeHeaderView(headView)
            } else {
                setHeadView(bean.team_clash_map)
            }

            // Stored so that jumpScroll can count the rows of each group later.
            dataBean = bean
            // The reset to position 0 is posted 100 after the current pass, so it runs after the
            // list has taken in the new rows.
            requireView().findViewById<MyExpandListView>(R.id.listview_attention).postDelayed({
                try {
                    requireView().findViewById<MyExpandListView>(R.id.listview_attention).setSelection(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 100)

            //展开所有分组
            expandGroup()

            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            mAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one tab per zone, in list order, with only the first marked selected. A tab click
     * selects the tab at the clicked bean's index in the view's data and then scrolls the list to
     * that group.
     */
    fun setBottomViewData(bean: BasketballRankingBean) {
        //底部数据
        if (bean.team_ranking_list.size > 0) {
            tabsList.clear()
            for (i in 0 until bean.team_ranking_list.size) {
                if (i == 0) {
                    tabsList.add(BottomTabBean(bean.team_ranking_list[i].zone_name, true,0))
                } else {
                    tabsList.add(BottomTabBean(bean.team_ranking_list[i].zone_name, false,0))
                }
            }
            //添加数据
            requireView().findViewById<BottomTabView>(R.id.bottomTabBtv)?.setDatas(tabsList)
            //点击事件
            requireView().findViewById<BottomTabView>(R.id.bottomTabBtv).setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, t: Any?) {
                    val tabBean = t as BottomTabBean
                    val data = requireView().findViewById<BottomTabView>(R.id.bottomTabBtv)?.getData()
                    if (data != null) {
                        requireView().findViewById<BottomTabView>(R.id.bottomTabBtv)
                            ?.setCurrentTab(data.indexOf(tabBean))
                    }
                    jumpScroll(position)
                }
            })
            requireView().findViewById<BottomTabView>(R.id.bottomTabBtv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<BottomTabView>(R.id.bottomTabBtv).visibility = View.GONE
        }
    }

    /**
     * 列表点击跳转
     * position = 分组id
     */
    fun jumpScroll(position: Int) {
        // Position 0 scrolls to 0. Otherwise the loop adds 1 for every group in the list, plus the
        // team_info size of each group before position. With groups of 5, 4 and 3 teams and
        // position 2, the result is 3 + 5 + 4 = 12. dataBean must already be set, because of the
        // !! assertion.
        var count_all = 0
        if (position != 0) {
            for (dex in 0 until dataBean!!.team_ranking_list.size) {
                count_all++
                if (dex < position) {
                    count_all += dataBean!!.team_ranking_list[dex].team_info.size
                }
            }
        }
        requireView().findViewById<MyExpandListView>(R.id.listview_attention).smoothScrollToPosition(count_all)
    }

    fun setRule(rule: CoursePointsBean.Rule) {

    }

    private fun setFootView(rule: CoursePointsBean.Rule) {

    }

    private fun setRule(info: String) {
        // The footer is a plain TextView created on the base activity's context.
        val textView = TextView(baseActivity)
        textView.text = info
        // Any earlier rule footer is replaced, so the list keeps a single one.
        footView?.let { requireView().findViewById<MyExpandListView>(R.id.listview_attention).removeFooterView(it) }
        footView = textView
        requireView().findViewById<MyExpandListView>(R.id.listview_attention).addFooterView(textView)
    }

    /**
     * The existing header is removed in both branches, so a missing clash map or empty bottom_rows
     * leaves the list with no header. Here eighth_finals is read without a null check, and
     * refishKnockoutData filters that case before calling.
     */
    private fun setHeadView(clash: BasketballRuleBean?) {
        if (clash == null || clash.eighth_finals.bottom_rows.size <= 0) {
            requireView().findViewById<MyExpandListView>(R.id.listview_attention).removeHeaderView(headView)
        } else {
            requireView().findViewById<MyExpandListView>(R.id.listview_attention).removeHeaderView(headView)
            // headView is pointed at the new league header, so later removeHeaderView(headView)
            // calls target this view instead of the pinned header built in initView.
            headView = LayoutInflater.from(baseActivity)
                    .inflate(R.layout.item_point_league_head, requireView().findViewById<MyExpandListView>(R.id.listview_attention), false)
            // The header is only added while the list has no header views, which keeps it to at
            // most one.
            if (requireView().findViewById<MyExpandListView>(R.id.listview_attention).headerViewsCount == 0) requireView().findViewById<MyExpandListView>(R.id.listview_attention).addHeaderView(headView)
            // The header helper is created once and reused, with initHeadView refilling it on
            // every response.
            if (coursePointsLeagueHeadTools == null) {
                coursePointsLeagueHeadTools = CoursePointsLeagueHeadToolsBk()
            }
            coursePointsLeagueHeadTools!!.initHeadView(headView!!.findViewById<LinearLayout>(R.id.league_head_lay), baseActivity, clash)
        }
    }

    /**
     * 展开所有group
     */
    private fun expandGroup() {
        try {
            val groupCount = mAdapter!!.groupCount
            for (groupPos in 0 until groupCount) {
                requireView().findViewById<MyExpandListView>(R.id.listview_attention).expandGroup(groupPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reportFribase(time: Long) {
        // Durations under 50 are not reported. Otherwise one event is sent, with the duration
        // under a key of the same name as the event.
        if (time < 50) {
            return
        }
        val bundle = Bundle()
        bundle.putLong("Database_Baskball_Top_Point_AccessDuration", time)
        FireBaseTools.getInstance().report("Database_Baskball_Top_Point_AccessDuration", bundle)
    }

    /**
     * Only changed in place through clear and addAll, because the adapter, the placeholder and the
     * pinned header all hold or read this same list.
     */
    private var mList: MutableList<RankingListBean> = ArrayList()
    private var mAdapter: RankingAdapter? = null
    private var rankingHolder: RankingHolder? = null

    private var coursePointsLeagueHeadTools: CoursePointsLeagueHeadToolsBk? = null

    /**
     * Holds the pinned header from initView until setHeadView swaps in the league header view.
     */
    var headView: View? = null
    var footView: View? = null

    var fenzusaiGroupLayout: LinearLayout? = null
    var fenzusaiGroupNameTv: TextView? = null

    var dataBean: BasketballRankingBean? = null

    /**
     * Reused across calls, cleared and refilled by setBottomViewData before being passed to the
     * tab view.
     */
    val tabsList = mutableListOf<BottomTabBean>()

}
