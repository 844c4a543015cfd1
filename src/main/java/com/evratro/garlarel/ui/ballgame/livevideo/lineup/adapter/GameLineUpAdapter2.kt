/*
 * Drives an expandable two-level list of football lineup sections: each entry of datas becomes one
 * collapsible group header, and its children depend on that entry's itemType. Starting lineups go
 * to a pitch view. The substitution, bench and injury tables pair home and away players row by row
 * inside a nested RecyclerView. The forecast section shows a stats panel followed by one row per
 * past record. Those records pass through three shared lists: allSameTeamList is seeded once from
 * the entity's records, choseSameTeamList is the pool the same-league check box filters, and
 * finalChoseSameTeamList is what gets counted, averaged and shown. getChildCount reads
 * finalChoseSameTeamList, so any change to it needs notifyDataSetChanged, as the check box
 * listener does.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.RecordFilterDialogFm
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpAlternateTableBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeTableBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpForecastItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpInjuryTableBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpStartItem
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.PlayerBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.SameTeam
import com.evratro.garlarel.view.BallGameView
import com.evratro.garlarel.view.FullyLinearLayoutManager
import com.evratro.garlarel.view.LineUpForecastDataView
import com.evratro.garlarel.view.ShowExplainPopWindow
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.TeamAchView
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import pokercc.android.expandablerecyclerview.ExpandableAdapter

import skin.support.content.res.SkinCompatResources

/**
 * Each entity in datas is one group, and its itemType must be one of the child constants below.
 * getChildItemViewType returns that value directly, and onCreateChildViewHolder throws
 * IllegalArgumentException for any value it does not handle.
 */
class GameLineUpAdapter2(datas: List<MultiItemEntity>) :
        ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Log tag taken from the class's simple name, used in onGroupViewHolderExpandChange.
     */
    private val TAG = GameLineUpAdapter2::class.java.simpleName
    /**
     * Replaced wholesale by setDatas. Group positions index straight into this list, so group n
     * always shows datas[n].
     */
    private var datas: List<MultiItemEntity> = datas
    /**
     * 20dp converted to pixels once, using the application-wide context from BaseManager. It is
     * applied as the bottom padding of the injury table's state view.
     */
    private val dp20 = Utils.dipToPx(BaseManager.getInstance().context, 20f)

    /**
     * Returns the current list itself, not a copy, so callers see whatever setDatas last stored.
     */
    fun getData(): List<MultiItemEntity> {
        return datas
    }


    /**
     * Swaps in the new list and then calls the library's expandAllGroup. Groups come up expanded
     * after every data change, not only on first load.
     */
    fun setDatas(datas: List<MultiItemEntity>) {
        this.datas = datas
        expandAllGroup()
    }


    /**
     * View type ids. GROUP_ITEM (-1) is kept apart from every child id so isGroup can tell headers
     * from children. CHILD_LINEUP_FORECAST_ITEM is never an entity itemType. getChildItemViewType
     * gives it to the forecast group's children after the first one.
     */
    companion object {
        /**
         * group 标题
         */
        public const val GROUP_ITEM = -1

        /**
         * 首发阵容
         */
        public const val CHILD_FOOTBALL_FIELD_ITEM = 1


        /**
         * 预测阵容
         */
        public const val CHILD_LINEUP_FORECAST = 2

        /**
         * 本场换人
         */
        public const val CHILD_LIST_EXCHANGE_ITEM = 3


        /**
         * 替补阵容
         */
        public const val CHILD_LIST_ALTERNATE_ITEM = 4


        /**
         * 伤停情况
         */
        public const val CHILD_LIST_INJURY_ITEM = 5


        /**
         * NoData表格
         */
        public const val NODATA_ITEM = 6


        /**
         * 预测阵容 记录item
         */
        public const val CHILD_LINEUP_FORECAST_ITEM = 7
    }


    /**
     * Every group, whatever its data type, uses the same header layout and GroupTitleVH. The
     * per-type title text is set in onBindGroupViewHolder.
     */
    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view2 = inflater.inflate(R.layout.item_gamedetail_liveindex_group, viewGroup, false)
        return GroupTitleVH(view2)
    }


    /**
     * Substitution, bench and injury children share the item_lineup_list layout and
     * PlayerListDataVH. They keep separate view type ids, so recycled holders stay within one
     * kind, and onBindChildViewHolder tells them apart by the entity's class.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            CHILD_FOOTBALL_FIELD_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_starts2, viewGroup, false);
                FootballFieldDataVH(view)
            }
            CHILD_LINEUP_FORECAST -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_forecast, viewGroup, false);
                LineUpForecastDataVH(view)
            }
            CHILD_LINEUP_FORECAST_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_records_tableheader, viewGroup, false);
                LineUpForecastItemDataVH(view)
            }
            CHILD_LIST_EXCHANGE_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_list, viewGroup, false);
                PlayerListDataVH(view)
            }
            CHILD_LIST_ALTERNATE_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_list, viewGroup, false);
                PlayerListDataVH(view)
            }
            CHILD_LIST_INJURY_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lineup_list, viewGroup, false);
                PlayerListDataVH(view)
            }
            NODATA_ITEM -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_nodata, viewGroup, false);
                NoDataVH(view)
            }
            else -> throw IllegalArgumentException("unSupport viewType:" + viewType)
        }
    }


    /**
     * Full binds only: a non-empty payloads list leaves the holder untouched. The branch is picked
     * first by the group's entity class and then by the holder class. Each holder type fills only
     * the views it binds, so the pairing set up by getChildItemViewType and
     * onCreateChildViewHolder must hold.
     */
    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        // An empty list has no group to index, so nothing is bound.
        if (datas.isNullOrEmpty()) return
        // All children of one group read the same entity. childPosition only matters for the
        // forecast group, where it indexes finalChoseSameTeamList.
        val multiItemEntity = datas[groupPosition]
        if (payloads.isEmpty()) {
            if (multiItemEntity is LineUpStartItem) {
                if (holder is FootballFieldDataVH) {
                    val startItem: LineUpStartItem = multiItemEntity
                    val upper = startItem.upper
                    val below = startItem.below
                    holder.apply {
                        // The pitch needs both sides. If either half is null or has an empty l
                        // list, the whole child shows the "lineup not published" message instead
                        // of a one-sided pitch.
                        if (upper == null || upper.l.isNullOrEmpty() || below == null || below.l.isNullOrEmpty()) {
                            // The same five-step StateView setup appears in every no-data branch
                            // of this method: message text, no drawable (0), zero bottom margin,
                            // 12f text size and drawable padding 8.
                            stateView.showErrorText(EventDetail_LineUp_First_NoData)
                            stateView.setErrorDrawable(0)
                            stateView.setErrorTvMarginBottom(0)
                            stateView.setErrorTvTextSize(12f);
                            stateView.setErrorTvDrawablePadding(8);
                        } else {
                            stateView.showContent()
                            // The upper half gets model 0 and the lower half model 1, each set on
                            // the bean before it goes to ballGameV.addTeamTitle. The forecast
                            // panel uses the same 0/1 split for its home and away sides.
                            upper.model = 0
                            below.model = 1

                            ballGameV.addTeamTitle(startItem.upper)
                            ballGameV.addTeamTitle(startItem.below)
                        }

                    }
                }
            } else if (holder is PlayerListDataVH) {
                if (multiItemEntity is LineUpExChangeItem) {
                    holder.apply {
                        val exchangeLineupTable = (multiItemEntity)
                        val mainTeam = exchangeLineupTable.main_team
                        val custTeam = exchangeLineupTable.cust_team
                        // Team names and logos are set before the empty check, so the header row
                        // shows the teams even when the table below says there is no data. A
                        // missing team gives an empty name and logo string.
                        teamATHV.setName(mainTeam?.team_name ?: "")
                        teamATHV.setLogo(mainTeam?.team_image ?: "")
                        teamBTHV.setName(custTeam?.team_name ?: "")
                        teamBTHV.setLogo(custTeam?.team_image  ?: "")
                        // No-data shows only when both sides' lists are null or empty. If just one
                        // side has players, the table still renders and that side's cells are
                        // null.
                        if (exchangeLineupTable.cust_team?.l.isNullOrEmpty() && exchangeLineupTable.main_team?.l.isNullOrEmpty()) {
                            stateView.showErrorText(DataBank_NoData)
                            stateView.setErrorDrawable(0)
                            stateView.setErrorTvMarginBottom(0)
                            stateView.setErrorTvTextSize(12f);
                            stateView.setErrorTvDrawablePadding(8);
                        } else {
                            stateView.showContent()
                            val list = playerListListRv
                            val adapter1 = list.adapter
                            val exChangeTableBeans = ArrayList<LineUpExChangeTableBean>()
                            // The row count is the longer of the two lists. For example, 3 home
                            // substitutions and 1 away give 3 rows: (m0, c0), (m1, null), (m2,
                            // null). Index i is checked against each size before get(i), so the
                            // shorter side yields null instead of going out of range.
                            val mainSize: Int = exchangeLineupTable.main_team?.l?.size ?: 0
                            val custSize: Int = exchangeLineupTable.cust_team?.l?.size ?: 0
                            val maxSize: Int = if (mainSize > custSize) mainSize else custSize
                            //根据主客队球员，按序拼成列表
                            for (i in 0 until maxSize) {
                                val playerA: LineUpExChangeBean? = if (i < mainSize) exchangeLineupTable.main_team?.l?.get(i) else null
                                val playerB: LineUpExChangeBean? = if (i < custSize) exchangeLineupTable.cust_team?.l?.get(i) else null
                                val exChangeTableBean = LineUpExChangeTableBean(playerA, playerB)
                                exChangeTableBeans.add(exChangeTableBean)
                            }
                            // The holder keeps its nested adapter between binds, so a rebind only
                            // hands over the new rows. A fresh FullyLinearLayoutManager and
                            // ExChangeListAdapter2 are created only when the RecyclerView has no
                            // adapter or has one of another class.
                            if (adapter1 == null || adapter1 !is ExChangeListAdapter2) {
                                val layoutManager = FullyLinearLayoutManager(list.context)
                                layoutManager.orientation = LinearLayoutManager.VERTICAL
                                list.layoutManager = layoutManager
                                val listAdapter = ExChangeListAdapter2(list.context)
                                list.adapter = listAdapter
                                listAdapter.setData(exChangeTableBeans)
                            } else {
                                adapter1.setData(exChangeTableBeans)
                            }
                        }
                    }
                } else if (multiItemEntity is AlternateItem) {
                    holder.apply {
                        val altLineupTable = (multiItemEntity)
                        val mainTeam = altLineupTable.main_team
                        val custTeam = altLineupTable.cust_team
                        teamATHV.setName(mainTeam?.team_name ?: "")
                        teamATHV.setLogo(mainTeam?.team_image ?: "")
                        teamBTHV.setName(custTeam?.team_name ?: "")
                        teamBTHV.setLogo(custTeam?.team_image  ?: "")
                        // Same pattern as the substitution table: the header is filled first, and
                        // the no-data message shows only when both bench lists are null or empty.
                        if (altLineupTable.cust_team?.l.isNullOrEmpty() && altLineupTable.main_team?.l.isNullOrEmpty()) {
                            stateView.showErrorText(NO_DATA_REPLACE)
                            stateView.setErrorDrawable(0)
                            stateView.setErrorTvMarginBottom(0)
                            stateView.setErrorTvTextSize(12f);
                            stateView.setErrorTvDrawablePadding(8);
                        } else {
                            stateView.showContent()
                            val list = playerListListRv
                            val adapter1 = list.adapter
                            val alternateTableBeans = ArrayList<LineUpAlternateTableBean>()
                            // Pairs bench players by index, padded with null on the shorter side.
                            // For example, 2 home and 4 away give 4 rows, the last two with a null
                            // home player.
                            val mainSize: Int = altLineupTable.main_team?.l?.size ?: 0
                            val custSize: Int = altLineupTable.cust_team?.l?.size ?: 0
                            val maxSize: Int = if (mainSize > custSize) mainSize else custSize
                            //根据主客队球员，按序拼成列表
                            for (i in 0 until maxSize) {
                                val playerA: PlayerBean? = if (i < mainSize) altLineupTable.main_team?.l?.get(i) else null
                                val playerB: PlayerBean? = if (i < custSize) altLineupTable.cust_team?.l?.get(i) else null
                                val exChangeTableBean = LineUpAlternateTableBean(playerA, playerB)
                                alternateTableBeans.add(exChangeTableBean)
                            }
                             // Reuses an existing AlternateListAdapter2. Otherwise it installs a
                             // vertical FullyLinearLayoutManager and a new adapter before setting
                             // the rows.
                             if (adapter1 == null || adapter1 !is AlternateListAdapter2) {
                                val layoutManager = FullyLinearLayoutManager(list.context)
                                layoutManager.orientation = LinearLayoutManager.VERTICAL
                                list.layoutManager = layoutManager
                                val listAdapter = AlternateListAdapter2(list.context)
                                list.adapter = listAdapter
                                listAdapter.setData(alternateTableBeans)
                            } else {
                                adapter1.setData(alternateTableBeans)
                            }
                        }
                    }
                } else if (multiItemEntity is InjuryItem) {
                    holder.apply {
                        val injuryItem = (multiItemEntity)
                        val mainTeam = injuryItem.main_team
                        val custTeam = injuryItem.cust_team
                        teamATHV.setName(mainTeam?.team_name ?: "")
                        teamATHV.setLogo(mainTeam?.team_image ?: "")
                        teamBTHV.setName(custTeam?.team_name ?: "")
                        teamBTHV.setLogo(custTeam?.team_image  ?: "")
                        // The injury table's state view always gets the 20dp bottom padding, with
                        // or without data. The item_content_bg background color is set only in the
                        // no-data branch.
                        stateView.setPadding(0, 0, 0, dp20)
                        // Injury data counts as empty only when neither team has any InjuryBean
                        // entries.
                        if (injuryItem.cust_team?.l.isNullOrEmpty() && injuryItem.main_team?.l.isNullOrEmpty()) {
                            stateView.showErrorText(NO_DATA_INJURY)
                            stateView.setErrorDrawable(0)
                            stateView.setErrorTvMarginBottom(0)
                            stateView.setErrorTvTextSize(12f);
                            stateView.setErrorTvDrawablePadding(8);
                            stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.item_content_bg))
                        } else {
                            stateView.showContent()
                            val list = playerListListRv
                            val adapter1 = list.adapter
                            val injuryTableBeans = ArrayList<LineUpInjuryTableBean>()
                            // Same index pairing as the other tables. With 0 home and 2 away
                            // injuries, two rows are built, each with a null home side.
                            val mainSize: Int = injuryItem.main_team?.l?.size ?: 0
                            val custSize: Int = injuryItem.cust_team?.l?.size ?: 0
                            val maxSize: Int = if (mainSize > custSize) mainSize else custSize
                            //根据主客队球员，按序拼成列表
                            for (i in 0 until maxSize) {
                                val playerA: InjuryBean? = if (i < mainSize) injuryItem.main_team?.l?.get(i) else null
                                val playerB: InjuryBean? = if (i < custSize) injuryItem.cust_team?.l?.get(i) else null
                                val exChangeTableBean = LineUpInjuryTableBean(playerA, playerB)
                                injuryTableBeans.add(exChangeTableBean)
                            }
                            // Only an InjuryListAdapter2 is reused. Any other adapter, or none, is
                            // replaced by a new one on a new vertical FullyLinearLayoutManager.
                            if (adapter1 == null || adapter1 !is InjuryListAdapter2) {
                                val layoutManager = FullyLinearLayoutManager(list.context)
                                layoutManager.orientation = LinearLayoutManager.VERTICAL
                                list.layoutManager = layoutManager
                                val listAdapter = InjuryListAdapter2(list.context)
                                list.adapter = listAdapter
                                listAdapter.setData(injuryTableBeans)
                            } else {
                                adapter1.setData(injuryTableBeans)
                            }
                        }
                    }
                }
            } else if (holder is LineUpForecastDataVH) {
                // This holder type is only produced for child 0 of a group whose itemType is
                // CHILD_LINEUP_FORECAST, and the cast assumes that group's entity is a
                // LineUpForecastItem.
                val forecastItem = multiItemEntity as LineUpForecastItem
                val vh = holder
                vh.apply {
                    noDataTv2.text = DataBank_NoData
                    noDataTv1.text = DataBank_NoData
                    val headForecastItem = forecastItem.forecast_main
                    val tailForecastItem = forecastItem.forecast_cust
                    // The forecast pitch is hidden only when both the home and away forecast lists
                    // are empty. With one side present, the pitch still shows.
                    if (headForecastItem?.l.isNullOrEmpty() && tailForecastItem?.l.isNullOrEmpty()) {
                        ballGameV.visibility = View.GONE
                        noDataTv1.visibility = View.VISIBLE
                    } else {
                        ballGameV.visibility = View.VISIBLE
                        noDataTv1.visibility = View.GONE
                    }
                    // A null scale_list is treated as empty. An empty list hides the comparison
                    // block lufLL and shows the second no-data text.
                    val list = forecastItem.scale_list.orEmpty()

                    if (list.isEmpty()) {
                        lufLL.visibility = View.GONE
                        noDataTv2.visibility = View.VISIBLE
                        yuceTitle.text = EventDetail_LineUp_Forecast_Compare
                    } else {
                        lufLL.visibility = View.VISIBLE
                        noDataTv2.visibility = View.GONE
                    }
                    dateAndGameNameTv.text = TABLE_ITEM_HISTORY_1
                    main_custTv.text = APP_H2H_Team
                    scoreTv.text = TABLE_ITEM_HISTORY_3
                    resultTv.text = APP_Lineups_Result

                    theGameCb.text = APP_Lineups_SameLeagues
                    titleTv.text = EventDetail_LineUp_Forecast_Record
                    yuceTitle.text = EventDetail_LineUp_Forecast_Compare
                    explainTv.text = EventDetail_LineUp_Tip

                    explainIv.setOnClickListener(ExplainIconClickListener(holder))
                    // The five comparison views are filled in this fixed order from scale_list.
                    // For example, a list of 3 entries shows goalAndloseFdv, controlRateFdv and
                    // shootRightFdv and hides the other two. Entries past the fifth are never
                    // shown.
                    val fdv = arrayListOf(goalAndloseFdv, controlRateFdv, shootRightFdv, goalShootRightRateFdv, teamScoreFdv)
                    for (i in 0 until fdv.size) {
                        if (i < list.size) {
                            fdv[i].visibility = View.VISIBLE
                            fdv[i].setIndexName(list[i].tlt)
                            fdv[i].setMainText(list[i].tms, list[i].tmt)
                            fdv[i].setCustText(list[i].tcs, list[i].tct)
                        } else {
                            fdv[i].visibility = View.GONE
                        }
                    }
                    // The safe calls skip a missing side when setting model. addTeamTitle still
                    // receives forecast_main and forecast_cust as they are, including null.
                    headForecastItem?.model = 0
                    tailForecastItem?.model = 1
                    ballGameV.addTeamTitle(forecastItem.forecast_main);
                    ballGameV.addTeamTitle(forecastItem.forecast_cust);

                    val records = forecastItem.records

                    // Without records, the else branch hides the whole records area, the
                    // same-league check box and the filter icon. With records, the layout depends
                    // on whether the current filter left anything.
                    if (!records.isNullOrEmpty()) {
                        // This is the case where records were loaded before but the current filter
                        // matches none of them. The small no-data text replaces the stats rows
                        // while the check box and filter icon stay visible, so the filter can be
                        // changed back.
                        if (allSameTeamList.size > 0 && finalChoseSameTeamList.size == 0) {
                            nodataTv.visibility = View.VISIBLE
                            sameLay.visibility = View.GONE
                            nodataTv.text = DataBank_NoData
                            theGameCb.visibility = View.VISIBLE
                            filterIv.visibility = View.VISIBLE
                            //大的
                            nodataBigTv.visibility = View.GONE
                            nodataBigTv.text = DataBank_NoData
                            recordsV.visibility = View.VISIBLE

                            lastTv.visibility = View.GONE
                            rateTvBig.visibility = View.GONE
                        } else {
                            //大的
                            nodataBigTv.visibility = View.GONE
                            nodataBigTv.text = DataBank_NoData
                            recordsV.visibility = View.VISIBLE

                            theGameCb.visibility = View.VISIBLE
                            filterIv.visibility = View.VISIBLE
                            lastTv.visibility = View.VISIBLE
                            rateTvBig.visibility = View.VISIBLE

                            nodataTv.visibility = View.GONE//数据不存在
                            sameLay.visibility = View.VISIBLE//筛选框存在
                            // The lists are seeded only while allSameTeamList is empty. Later
                            // binds keep whatever filtering is in place instead of resetting it
                            // from records.
                            if (allSameTeamList.size == 0) {
                                allSameTeamList.addAll(records);
                                choseSameTeamList.addAll(allSameTeamList)
                                finalChoseSameTeamList.addAll(allSameTeamList)
                            }
                            // Reassigned on every bind. When checked, the shown list becomes only
                            // the entries of choseSameTeamList whose ist is true; when unchecked,
                            // it becomes all of choseSameTeamList. notifyDataSetChanged follows
                            // because getChildCount depends on the shown list's size.
                            theGameCb.setOnClickListener {
                                if (theGameCb.isChecked) {
                                    finalChoseSameTeamList.clear()
                                    for (team in choseSameTeamList) {
                                        if (team.ist) {
                                            finalChoseSameTeamList.add(team)
                                        }
                                    }
                                } else {
                                    finalChoseSameTeamList.clear()
                                    finalChoseSameTeamList.addAll(choseSameTeamList)
                                }
                                notifyDataSetChanged()
                                LogUtil.d("lineup_" + "阵容条数" + finalChoseSameTeamList.size)
                            }

                            //更新筛选的个数
                            forecastItem.checkNearNum = finalChoseSameTeamList.size
                            //战绩统计
                            var sSum = 0
                            var fSum = 0
                            var fsSum = 0
                            var areGoalsSum = 0
                            var areMissSum = 0
                            // Tallies results by wn: 1 goes to sSum, 2 to fsSum, 3 to fSum, and
                            // any other value is counted in none of them. Goals for (tms) and
                            // against (tcs) are summed for every entry whatever its wn.
                            for (team in finalChoseSameTeamList) {
                                if (team.wn == 1) {
                                    sSum++
                                } else if (team.wn == 2) {
                                    fsSum++
                                } else if (team.wn == 3) {
                                    fSum++
                                }
                                areGoalsSum += team.tms
                                areMissSum += team.tcs
                            }
                            // The shown list is non-empty here: the branch above handled an empty
                            // filter result, and otherwise the list was just seeded from non-empty
                            // records. For example, 5 entries with two of wn 1 give 2/5 = 0.4 for
                            // exact_2FStr.
                            val winrate = MathUtil.exact_2FStr(sSum.toFloat() / finalChoseSameTeamList.size)

                            // Per-record averages over the shown list. For example, tms values 1,
                            // 2 and 3 give 6/3 = 2.0 goals per game.
                            val areGoals = MathUtil.exact_2(areGoalsSum.toFloat() / finalChoseSameTeamList.size)
                            val areMiss = MathUtil.exact_2(areMissSum.toFloat() / finalChoseSameTeamList.size)

                            // Fills the "[n]" placeholder with the filtered count. With the
                            // fallback text and 5 records, that gives "近5场".
                            val recordText = EventDetail_BaseData_Filter_JNC.replace("[n]", forecastItem.checkNearNum.toString())
                            val lastTv = holder.itemView.findViewById<TextView>(R.id.lastTv)
                            lastTv.setText(recordText)
                            // The summary is assembled piece by piece: the base text, a full-width
                            // space, then each count as a bold colored span followed by its
                            // Config.SPF label. The order is wn 1 count (COLOR_S), wn 3 count
                            // (COLOR_P), wn 2 count (COLOR_F), then the win-rate label and value.
                            ViewUtil.appendText(lastTv, "　")
                            lastTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(sSum.toString())
                                        .setColor(COLOR_S)//设置颜色
                                        .setStyle(Typeface.BOLD)//设置字体风格
                                        .build()
                                        .create())
                            }

                            ViewUtil.appendText(lastTv, Config.SPF.SPF_S_ADDR + "  ")

                            lastTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(fSum.toString())
                                        .setColor(COLOR_P)//设置颜色
                                        .setStyle(Typeface.BOLD)//设置字体风格
                                        .build()
                                        .create())
                            }

                            ViewUtil.appendText(lastTv, Config.SPF.SPF_P_ADDR + "  ")

                            lastTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(fsSum.toString())
                                        .setColor(COLOR_F)//设置颜色
                                        .setStyle(Typeface.BOLD)//设置字体风格
                                        .build()
                                        .create())
                            }
                            ViewUtil.appendText(lastTv, Config.SPF.SPF_F_ADDR + "　　" + EventDetail_LineUp_Forecast_WinRate + "  ")

                            lastTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(winrate)
                                        .setColor(COLOR_S)//设置颜色
                                        .setStyle(Typeface.BOLD)//设置字体风格
                                        .build()
                                        .create())
                            }

                            val rateTv = holder.itemView.findViewById<TextView>(R.id.rateTvBig)
                            // setText resets the line before the spans are appended, so repeated
                            // binds do not pile up text. The goals-for average follows in COLOR_S,
                            // then the goals-against label and its average in COLOR_F.
                            rateTv.setText(APP_H2H_GoalPerGame)

                            rateTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(areGoals.toString())
                                        .setColor(COLOR_S)//设置颜色
                                        .build()
                                        .create())
                            }
                            ViewUtil.appendText(rateTv, "　　" + APP_H2H_GoalAgainstPerGame)

                            rateTv.let {
                                ViewUtil.appendSpan(it, TextSpanCreater.Builder(areMiss.toString())
                                        .setColor(COLOR_F)//设置颜色
                                        .build()
                                        .create())
                            }

                            // Wraps the panel's own itemView in a record-row holder, so the panel
                            // also shows a record inline. Only child 0 gets this holder type, so
                            // that inline record is always the first entry of the shown list.
                            val vh1 = LineUpForecastItemDataVH(holder.itemView)

                            val s_Team: SameTeam = finalChoseSameTeamList.get(childPosition)

                            vh1.setData(s_Team, holder.itemView)
                            //筛选图标的弹窗
                            val filterIv = holder.itemView.findViewById<ImageView>(R.id.filterIv)

                            // The filter icon's listener is rebuilt on each bind around this
                            // adapter and holder. It routes through FilterIconClickListener to
                            // RecordFilterClickListener.
                            filterIv.setOnClickListener(FilterIconClickListener(this@GameLineUpAdapter2, holder))
                        }
                    } else {
                        //大的
                        nodataBigTv.visibility = View.VISIBLE
                        nodataBigTv.text = DataBank_NoData
                        recordsV.visibility = View.GONE

                        titleTv.text = EventDetail_LineUp_Forecast_Record
                        theGameCb.visibility = View.GONE
                        filterIv.visibility = View.GONE
                    }
                }
            } else if (holder is LineUpForecastItemDataVH) {
                val vh = holder
                // Record rows are children 1 and up, so each shows the shown-list entry at its own
                // child position. Entry 0 appears inside the panel instead.
                val s_Team: SameTeam = finalChoseSameTeamList.get(childPosition)
                var v = holder.itemView
                vh.setData(s_Team, v)
            }
        }
    }


    /**
     * Appends sameTeam only when list does not already contain an equal element, so repeated calls
     * never add duplicates.
     */
    fun addSameTeam(list: MutableList<SameTeam>, sameTeam: SameTeam) {
        if (!list.contains(sameTeam))
            list.add(sameTeam)
    }

    /**
     * Only the title and arrow icon depend on the entity class. Every class is checked on its own,
     * and partial binds with payloads change nothing.
     */
    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        if (datas.isNullOrEmpty()) return
        if (datas[groupPosition] is LineUpStartItem && payloads.isEmpty()) {
            (holder as GroupTitleVH).let {
                // The arrow image follows the expand flag: group_up when expanded, group_down when
                // collapsed. Every data type below repeats this.
                it.groupTitleTv.text = LINEUP_FIRST
                if (expand) {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_up)
                } else {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_down)
                }
            }
        }
        if (datas[groupPosition] is LineUpForecastItem && payloads.isEmpty()) {
            (holder as GroupTitleVH).let {
                // The forecast group uses the entity's own title instead of a fixed string. It
                // shows the notice row with the forecast description only when hasForecastData()
                // is true.
                it.groupTitleTv.text = (datas[groupPosition] as LineUpForecastItem).title
                if ((datas[groupPosition] as LineUpForecastItem).hasForecastData()) {
                    it.noticeLL.visibility = View.VISIBLE

                    it.noticeLL.findViewById<TextView>(R.id.noticeTv).apply {
                        text = EventDetail_LineUp_Forecast_Desc
                    }
                } else {
                    it.noticeLL.visibility = View.GONE
                }


                if (expand) {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_up)
                } else {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_down)
                }
            }
        }
        if (datas[groupPosition] is LineUpExChangeItem && payloads.isEmpty()) {
            (holder as GroupTitleVH).let {
                it.groupTitleTv.text = LINEUP_SUBSTITUTE
                if (expand) {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_up)
                } else {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_down)
                }
            }
        }
        if (datas[groupPosition] is AlternateItem && payloads.isEmpty()) {
            (holder as GroupTitleVH).let {
                it.groupTitleTv.text = LINEUP_SUBSTITUTION
                if (expand) {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_up)
                } else {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_down)
                }
            }
        }
        if (datas[groupPosition] is InjuryItem && payloads.isEmpty()) {
            (holder as GroupTitleVH).let {
                it.groupTitleTv.text = INJURY
                if (expand) {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_up)
                } else {
                    it.groupSwitchIv.setImageResource(R.mipmap.group_down)
                }
            }
        }
    }

    /**
     * Animates the header arrow to an absolute rotation over the library-supplied duration: 90
     * degrees when expanding, -180 when collapsing. ObjectAnimator with one value starts from the
     * arrow's current rotation. Holders other than GroupTitleVH are ignored.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
        LogUtil.i(TAG, "expand = $expand")
        when (holder) {
            is GroupTitleVH -> {
                val v = holder.groupSwitchIv
                if (expand) {
                    ObjectAnimator.ofFloat(v, View.ROTATION, 90f).setDuration(animDuration).start()
                } else {
                    ObjectAnimator.ofFloat(v, View.ROTATION, -180f).setDuration(animDuration).start()
                }
            }
        }
    }


    /**
     * For example, a forecast group with 4 shown records gives type CHILD_LINEUP_FORECAST for
     * child 0 and CHILD_LINEUP_FORECAST_ITEM for children 1 to 3. Every other group returns its
     * entity's itemType for its single child.
     */
    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        return if (datas.isNullOrEmpty()) {
            NODATA_ITEM
        } else {
            if (datas[groupPosition].itemType == CHILD_LINEUP_FORECAST) {
                if (childPosition == 0) {
                    return datas[groupPosition].itemType
                } else {
                    return CHILD_LINEUP_FORECAST_ITEM
                }
            } else return datas[groupPosition].itemType
        }
    }


    override fun getGroupCount(): Int {
        return datas.size;
    }

    /**
     * The forecast group has one child per shown record, and never fewer than one, so the panel
     * always appears. For example, 0 records give 1 child and 4 records give 4 children. All other
     * groups have exactly one child.
     */
    override fun getChildCount(groupPosition: Int): Int {
        if (datas[groupPosition].itemType == CHILD_LINEUP_FORECAST) {
            if (finalChoseSameTeamList.size == 0) {
                return 1
            } else {
                return finalChoseSameTeamList.size
            }
        } else {
            return 1
        }

    }

    /**
     * Every header reports GROUP_ITEM, so this check is how the library tells header view types
     * from child ones.
     */
    override fun isGroup(viewType: Int): Boolean {
        return viewType == GROUP_ITEM
    }

    override fun getGroupItemViewType(groupPosition: Int): Int {
        return GROUP_ITEM
    }

    var recordFilterDialogFm: RecordFilterDialogFm? = null


    /**
     * Binds the header's title text, the expand arrow and the notice row. Only the forecast group
     * makes the notice row visible.
     */
    class GroupTitleVH : ViewHolder {
        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }

        @BindView(R.id.groupTitleTv)
        lateinit var groupTitleTv: TextView

        @BindView(R.id.groupSwitchIv)
        lateinit var groupSwitchIv: ImageView

        @BindView(R.id.noticeLL)
        lateinit var noticeLL: LinearLayout
    }

    /**
     * Holds only the notice text view, bound by ButterKnife.
     */
    class NoticeVH : ViewHolder {
        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }

        @BindView(R.id.noticeTv)
        lateinit var noticeTv: TextView
    }

    /**
     * Pitch child: ballGameV draws both starting lineups, and stateView switches between that
     * content and the not-published message.
     */
    class FootballFieldDataVH : ViewHolder {
        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }

        @BindView(R.id.ballGameV)
        lateinit var ballGameV: BallGameView

        @BindView(R.id.stateView)
        lateinit var stateView: StateView

    }

    /**
     * Shared by the substitution, bench and injury children: two team headers above a nested
     * RecyclerView, all inside a StateView that can show a no-data message instead.
     */
    class PlayerListDataVH : ViewHolder {
        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }

        @BindView(R.id.teamATHV)
        lateinit var teamATHV: TeamHeadView

        @BindView(R.id.teamBTHV)
        lateinit var teamBTHV: TeamHeadView

        @BindView(R.id.playerListListRv)
        lateinit var playerListListRv: RecyclerView

        @BindView(R.id.stateView)
        lateinit var stateView: StateView

    }

    /**
     * Holder for the NODATA_ITEM layout, with its message text and notice row bound by
     * ButterKnife.
     */
    class NoDataVH : ViewHolder {
        @BindView(R.id.nodataTv)
        lateinit var nodataTv: TextView

        @BindView(R.id.noticeLL)
        lateinit var noticeLL: LinearLayout

        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }
    }

    /**
     * Renders one past record. It is built by onCreateChildViewHolder for record rows, and also
     * wrapped around the forecast panel's view so the panel can show its first record.
     */
    class LineUpForecastItemDataVH : ViewHolder {
        @BindView(R.id.dateTv)
        lateinit var dateTv: TextView

        @BindView(R.id.gameNameTv)
        lateinit var gameNameTv: TextView

        @BindView(R.id.resultIv)
        lateinit var resultIv: ImageView

        @BindView(R.id.lscoreTv)
        lateinit var lscoreTv: TextView
        /**
         * These three are found with findViewById in the constructor, not by ButterKnife. As
         * non-lateinit properties they must be assigned before the constructor finishes.
         */
        var scoreTv_zi: TextView
        var teamATHV: TeamHeadView
        var teamBTHV: TeamHeadView

        constructor(v: View) : super(v) {
            teamATHV = v.findViewById(R.id.teamATHV)

            teamBTHV = v.findViewById(R.id.teamBTHV)
            scoreTv_zi = v.findViewById(R.id.scoreTv_zi)
            ButterKnife.bind(this, v)

        }

        fun setData(data: SameTeam, v: View) {
            // Colors are read from the skin on every call, so a skin switch is picked up on the
            // next bind.
            val bgWhite = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.bg_table_header)
            val bgBlue = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.table_bg)

            val whiteColor = bgWhite
            val blueColor = bgBlue
            val redColor: Int = TeamAchView.BAR_COLOR.COLOR_S
            val yellowColor: Int = TeamAchView.BAR_COLOR.COLOR_P
            val greenColor: Int = TeamAchView.BAR_COLOR.COLOR_F
            //文字的颜色
            val grey =SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
            // orangeColor marks the smaller side of the final score. border_color is used as the
            // text color for team A's name and the full score.
            val orangeColor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.chatball_review)
            val border_color = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.input_edit)

            teamATHV.setTextColor(border_color)
            scoreTv_zi.setTextColor(border_color)


            // The match time mt is shown as a year-month-day date through TimeUtils2.
            dateTv.setText(TimeUtils2.getYYYY_MM_DD(data.mt))
            gameNameTv.setText(data.match_name)

            //主队
            teamATHV.setMaxLines(1)
            teamATHV.setName(data.main_team_name)
            teamATHV.setLogo(data.main_team_image)

            //客队
            teamBTHV.setMaxLines(1)
            teamBTHV.setName(data.cust_team_name)
            teamBTHV.setLogo(data.cust_team_image)

            //最终全场比分
            scoreTv_zi.setText("")
            // The lower score is drawn in orange. A 2-1 result gives "2-" in plain text and "1" as
            // an orange span; a 0-3 result gives an orange "0" and then "-3". The text is cleared
            // first so spans never add up across binds.
            if (data.tms > data.tcs) {

                ViewUtil.appendText(scoreTv_zi, "${data.tms.toString()}")
                ViewUtil.appendText(scoreTv_zi, "-")

                scoreTv_zi.let {
                    ViewUtil.appendSpan(it, TextSpanCreater.Builder("${data.tcs.toString()}")
                            .setColor(orangeColor)//设置颜色
                            .build()
                            .create())

                }

            } else if (data.tms < data.tcs) {

                scoreTv_zi.let {
                    ViewUtil.appendSpan(it, TextSpanCreater.Builder("${data.tms.toString()}")
                            .setColor(orangeColor)//设置颜色
                            .build()
                            .create())
                }

                ViewUtil.appendText(scoreTv_zi, "-")
                ViewUtil.appendText(scoreTv_zi, "${data.tcs.toString()}")
            } else {
                // A tie is plain text with no color, for example "1-1".
                scoreTv_zi.setText("${data.tms.toString()}" + "-" + "${data.tcs}")
            }

            //上半场左右的比分
            lscoreTv.setText(String.format("(%1\$d - %2\$d)", data.tmhs, data.tchs));

            // wn 1, 2 and 3 pick the win, lose and draw icons. Any other value hides the icon.
            when {
                data.wn == 1 -> {//胜
                    resultIv.setImageResource(R.mipmap.little_win)
                }
                data.wn == 2 ->//负
                    resultIv.setImageResource(R.mipmap.little_lose)
                data.wn == 3 ->//平
                    resultIv.setImageResource(R.mipmap.little_draw)
                else -> {
                    resultIv.visibility = View.GONE
                }
            }

            //点击切换同赛事勾选
            val sameLay = v.findViewById<LinearLayout>(R.id.sameLay)
            // Tapping the row clicks the same-league checkbox, so its own click listener runs too.
            sameLay.setOnClickListener {
                val cb = v.findViewById<CheckBox>(R.id.theGameCb)
                cb.performClick()
            }

        }


    }

    /**
     * Forecast panel holder. It covers the forecast pitch, the five comparison rows, the records
     * header with the same-league check box and filter icon, the summary lines and the no-data
     * texts that replace each block.
     */
    class LineUpForecastDataVH : ViewHolder {
        @BindView(R.id.noDataTv1)
        lateinit var noDataTv1: TextView

        @BindView(R.id.noDataTv2)
        lateinit var noDataTv2: TextView

        @BindView(R.id.ballGameV)
        lateinit var ballGameV: BallGameView

        @BindView(R.id.lufLL)
        lateinit var lufLL: LinearLayout

        @BindView(R.id.dateAndGameNameTv)
        lateinit var dateAndGameNameTv: TextView

        @BindView(R.id.controlRateFdv)
        lateinit var controlRateFdv: LineUpForecastDataView

        @BindView(R.id.main_custTv)
        lateinit var main_custTv: TextView

        @BindView(R.id.shootRightFdv)
        lateinit var shootRightFdv: LineUpForecastDataView

        @BindView(R.id.scoreTv)
        lateinit var scoreTv: TextView

        @BindView(R.id.goalAndloseFdv)
        lateinit var goalAndloseFdv: LineUpForecastDataView

        @BindView(R.id.resultTv)
        lateinit var resultTv: TextView

        @BindView(R.id.goalShootRightRateFdv)
        lateinit var goalShootRightRateFdv: LineUpForecastDataView

        @BindView(R.id.filterIv)
        lateinit var filterIv: ImageView

        @BindView(R.id.teamScoreFdv)
        lateinit var teamScoreFdv: LineUpForecastDataView

        @BindView(R.id.lastTv)
        lateinit var lastTv: TextView

        @BindView(R.id.rateTvBig)
        lateinit var rateTvBig: TextView

        @BindView(R.id.sameLay)
        lateinit var sameLay: LinearLayout

        @BindView(R.id.nodataTv)
        lateinit var nodataTv: TextView
        @BindView(R.id.nodataBigTv)
        lateinit var nodataBigTv: TextView
        @BindView(R.id.recordsV)
        lateinit var recordsV: LinearLayout

        //同水平赛事筛选
        @BindView(R.id.theGameCb)
        lateinit var theGameCb: CheckBox

        //预测阵容
        @BindView(R.id.yuceTitle)
        lateinit var yuceTitle: TextView

        @BindView(R.id.titleTv)
        lateinit var titleTv: TextView

        @BindView(R.id.explainIv)
        lateinit var explainIv: ImageView

        @BindView(R.id.explainTv)
        lateinit var explainTv: TextView

        /**
         * All the lateinit views above are assigned by ButterKnife.bind, so they must not be read
         * before this constructor returns.
         */
        constructor(v: View) : super(v) {
            ButterKnife.bind(this, v)
        }
    }

    /**
     * The filter icon opens the record filter dialog; its choice re-filters this adapter's lists
     * (RecordFilterClickListener). The holder's context must be a FragmentActivity.
     */
    private fun FilterIconClickListener(adapter: GameLineUpAdapter2, holder: ViewHolder): View.OnClickListener {
        // The dialog, its checked listener and the filtering live in RecordFilterClickListener.
        return RecordFilterClickListener(adapter, holder)
    }

    /**
     * Shows the similarity explanation pop-up. It keeps the holder so it can find the pop-up view
     * inside that row when clicked.
     */
    private class ExplainIconClickListener(holder: ViewHolder) : View.OnClickListener {
        lateinit var holder1: ViewHolder
        /**
         * The four texts are looked up through LgTools by key, each with an inline Chinese string
         * as the second argument. They are resolved once when the listener is created.
         */
        private val EventDetail_LineUp_Similarity_Desc = LgTools.getString("EventDetail_LineUp_Similarity_Desc", "预测记录\n找出两队阵容在其他比赛中作为过往记录进行分析")
        private val EventDetail_LineUp_Similarity_Similar = LgTools.getString("EventDetail_LineUp_Similarity_Similar", "预测范例")
        private val EventDetail_LineUp_Similarity_Tip = LgTools.getString("EventDetail_LineUp_Similarity_Tip", "我们分析比过往历史交锋的记录，帮助您掌握更多的参赛信息，所以我们假设: ")
        private val EventDetail_LineUp_Similarity_Tip1 = LgTools.getString("EventDetail_LineUp_Similarity_Tip1", "如果赛事1与赛事2的主客队实力相当，赛情也相同，比分应大约相同。")
        init {
            holder1 = holder
        }


        /**
         * Fills the row's ShowExplainPopWindow with the description, the example heading and three
         * tip lines, the last one empty. It then shows the pop-up below the clicked view.
         * String.format inserts the app name wherever the texts have a placeholder.
         */
        override fun onClick(v: View?) {
            var pop = holder1.itemView.findViewById<ShowExplainPopWindow>(R.id.recordFilterExplainTv).apply {
                setExplain(
                        String.format(EventDetail_LineUp_Similarity_Desc, holder1.itemView.context.getString(R.string.app_name)),
                        EventDetail_LineUp_Similarity_Similar,
                        arrayListOf(
                                String.format(EventDetail_LineUp_Similarity_Tip, holder1.itemView.context.getString(R.string.app_name)),
                                String.format(EventDetail_LineUp_Similarity_Tip1, holder1.itemView.context.getString(R.string.app_name)),
                                ""
                        )
                )

            }
            pop.showAsDropDown(v)
        }

    }

    /**
     * Every record seen for the forecast group. It is filled once, from the first bind that finds
     * records while this list is empty.
     */
    var allSameTeamList: MutableList<SameTeam> = mutableListOf()

    /**
     * The pool the same-league check box filters. It starts as a copy of allSameTeamList.
     */
    var choseSameTeamList: MutableList<SameTeam> = mutableListOf()

    /**
     * The records actually shown. It sets the forecast group's child count and is the set the
     * summary counts and averages.
     */
    var finalChoseSameTeamList: MutableList<SameTeam> = mutableListOf()

    /**
     * Every label below is looked up through LgTools when the adapter is built, with the Chinese
     * string as the second argument. They are read later in bind and are not looked up again per
     * bind.
     */
    private val NO_DATA_REPLACE = LgTools.getString("EventDetail_LineUp_Substitution_NoDataTip", "暂无替补阵容数据");
    private val EventDetail_LineUp_Forecast_Desc = LgTools.getString("EventDetail_LineUp_Forecast_Desc", "您看到的是预测阵容，首发阵容尚未公布")
    private val NO_DATA_INJURY = LgTools.getString("EventDetail_LineUp_Injury_NoDataTip", "双方暂无人员伤停")
    private val BSJ = LgTools.getString("EventDetail_EnhanceData_Season_BSJ", "本赛季")
    private val WINRATE = LgTools.getString("EventDetail_LineUp_Forecast_WinRate", "胜率")
    private val BIGBALLRATE = LgTools.getString("EventDetail_LineUp_Forecast_BigBallRate", "大球率")
    private val BIGCORNERRATE = LgTools.getString("EventDetail_LineUp_Forecast_BigCornerRate", "大角球率")
    private val LINEUP_FIRST = LgTools.getString("EventDetail_LineUp_First", "首发阵容")
    private val LINEUP_FORECAST = LgTools.getString("EventDetail_LineUp_Forecast", "预测阵容")
    private val LINEUP_SUBSTITUTE = LgTools.getString("EventDetail_LineUp_Substitute", "本场换人")
    private val LINEUP_SUBSTITUTION = LgTools.getString("EventDetail_LineUp_Substitution", "替补阵容")
    private val INJURY = LgTools.getString("EventDetail_LineUp_Injury", "伤停情况")
    private val DataBank_NoData = LgTools.getString("DataBank_NoData", "暂无数据");

    private val EventDetail_LineUp_First_NoData = LgTools.getString("EventDetail_LineUp_First_NoData", "首发阵容尚未公布");
    private val EventDetail_LineUp_Playing_WinRate = LgTools.getString("EventDetail_LineUp_Playing_WinRate", "在场时胜率提升");
    private val EventDetail_LineUp_Playing_TotalGoal = LgTools.getString("EventDetail_LineUp_Playing_TotalGoal", "在场时总进球提升");
    private val EventDetail_LineUp_Playing_Corners = LgTools.getString("EventDetail_LineUp_Playing_Corners", "在场时角球数提升");
    private val EventDetail_LineUp_Tip = LgTools.getString("EventDetail_LineUp_Tip", "*括号内的值（x）是各自球队当前赛事的数据平均值。");
    private val EventDetail_LineUp_Forecast_Compare = LgTools.getString("EventDetail_LineUp_Forecast_Compare", "阵容统计比较");
    private val EventDetail_LineUp_Forecast_Record = LgTools.getString("EventDetail_LineUp_Forecast_Record", "预测记录");

    private val APP_Lineups_SameLeagues = LgTools.getString("APP_Lineups_SameLeagues", "同赛事");
    private val APP_Lineups_NoLineup = LgTools.getString("APP_Lineups_NoLineup", "暂无阵容数据");
    private val APP_H2H_GoalPerGame = LgTools.getString("APP_H2H_GoalPerGame", "场均进球");
    private val APP_H2H_GoalAgainstPerGame = LgTools.getString("APP_H2H_GoalAgainstPerGame", "场均失球");
    private val TABLE_ITEM_HISTORY_1 = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事");
    val APP_H2H_Team = LgTools.getString("EventDetail_LineUp_Header_HomeAway", "主队/客队");
    private val TABLE_ITEM_HISTORY_3 = LgTools.getString("EventDetail_BaseData_Header_BF", "比分");
    val APP_Lineups_Result = LgTools.getString("APP_Lineups_Result", "赛果");

    //    胜率
    val EventDetail_LineUp_Forecast_WinRate = LgTools.getString("EventDetail_LineUp_Forecast_WinRate", "win%");

    /**
     * The "[n]" in this text is replaced with checkNearNum when the record summary is built.
     */
    val EventDetail_BaseData_Filter_JNC = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场");

    //    胜平负颜色
    private val COLOR_S = TeamAchView.BAR_COLOR.COLOR_S
    /**
     * The three result colors come from TeamAchView.BAR_COLOR. COLOR_S marks the wn 1 count, the
     * win rate and goals for; COLOR_P marks the wn 3 count; COLOR_F marks the wn 2 count and goals
     * against.
     */
    private val COLOR_P = TeamAchView.BAR_COLOR.COLOR_P
    private val COLOR_F = TeamAchView.BAR_COLOR.COLOR_F


}
