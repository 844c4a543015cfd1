/*
 * Binds a multi-type RecyclerView list of two-team match statistics: goal timing, first-goal
 * records, averages, index statistics, corners, cards and season features, with side A read from
 * each bean's main and side B from its cust. The init block maps seven item-type constants to
 * layouts. convert switches on each item's itemType, casts it to the matching bean and fills that
 * layout's views. Labels come from LgTools lookups and colours from skin resources, both read once
 * when the adapter is built. The goal-time and first-goal rows keep a selected index on their
 * bean; a tap writes it and calls notifyDataSetChanged, so convert redraws from it.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameCornerKickStatisticsItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameEnhancedAverageItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameEnhancedDataFirstGoalItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameEnhancedDataGoalTimeItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameHYCardStatisticsItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameIndexStatisticsItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameSeasonFeaturesItem
import com.evratro.garlarel.view.AverageCircleGoalView
import com.evratro.garlarel.view.AverageDataTableView
import com.evratro.garlarel.view.CornerKickStatisticsTableView
import com.evratro.garlarel.view.GoalTimeView
import com.evratro.garlarel.view.HYCardStatisticsTableView
import com.evratro.garlarel.view.IndexStatisticsTableView
import com.evratro.garlarel.view.ProportionBar
import com.evratro.garlarel.view.SeasonFeaturesTableView
import com.evratro.garlarel.view.StateView3
import com.evratro.garlarel.view.TeamAchView
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

/**
 * Takes the backing list as its only argument. Every element must report one of the ITEM_
 * constants below as itemType, since only those types get a layout in init and a branch in
 * convert.
 */
class GameEnhancedDataAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * One density-independent pixel in pixels, computed once from the BaseManager context. The
     * no-data padding multiplies it: where it is 3, 10*dp1 gives 30 px above and below.
     */
    val dp1: Int = Utils.dipToPx(BaseManager.getInstance().context, 1f)
    /**
     * The three arc colours for the average-data circles have no initializer and are assigned in
     * init. The default colour is used as every circle's first arc; the main and cust colours are
     * each team's second arc and appended value.
     */
    val arcColorDefault: Int
    val arcColorMain: Int
    val arcColorCust: Int
    /**
     * Called by the base adapter whenever a row is bound or rebound, including after
     * notifyDataSetChanged. It picks a branch by itemType and casts the item to that branch's
     * bean; a mismatched bean throws ClassCastException. It then looks views up by id in that
     * type's layout, writes the localized labels and fills side A, then side B. An itemType with
     * no branch leaves the row untouched.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when(item.itemType) {
            ITEM_GOAL_TIME->{
                // bean.index chooses which entry of each team's list is drawn. It stays null until
                // the checkbox below is tapped, and every read below falls back to entry 0 through
                // ?: 0.
                var bean = item as GameEnhancedDataGoalTimeItem
                var goalTime_tv:TextView = helper.getView(R.id.goalTime_tv)
                // Both header blocks include the same inner layout, so time_tv is resolved inside
                // each container. A lookup through the holder would return only the first match.
                var goalTimeA_tv:TextView = helper.getView<View>(R.id.goal_time_titleA_ll).findViewById(R.id.time_tv)
                var goalTimeB_tv:TextView = helper.getView<View>(R.id.goal_time_titleB_ll).findViewById(R.id.time_tv)
                // Some ids come from a different module's R class, yet each must still exist in
                // item_enhanced_goaltime, or getView returns nothing to cast.
                var teamLogoAIv:RoundedImageView = helper.getView(com.eldebex.R.id.teamLogoAIv)
                var teamNameATv:TextView = helper.getView(com.eldebex.R.id.teamNameATv)
                var goalAndLostAtv:TextView = helper.getView(R.id.goalAndLostAtv)
                var goalTimeV_goal_A:GoalTimeView = helper.getView(R.id.goalTimeV_goal_A)
                var goalTimeV_fumble_A:GoalTimeView = helper.getView(R.id.goalTimeV_fumble_A)
                var goal_est_tv_A:TextView = helper.getView(R.id.goal_est_tv_A)
                var fumble_est_tv_A:TextView = helper.getView(R.id.fumble_est_tv_A)
                // Toggles which list entry both teams show; its click handler sets bean.index, see
                // below.
                var zk_same_cb:CheckBox = helper.getView(R.id.zk_same_cb)

                var teamLogoBIv:RoundedImageView = helper.getView(R.id.teamLogoBIv)
                var teamNameBTv:TextView = helper.getView(R.id.teamNameBTv)
                var goalAndLostBtv:TextView = helper.getView(R.id.goalAndLostBtv)
                var goalTimeV_goal_B:GoalTimeView = helper.getView(R.id.goalTimeV_goal_B)
                var goalTimeV_fumble_B:GoalTimeView = helper.getView(R.id.goalTimeV_fumble_B)
                var goal_est_tv_B:TextView = helper.getView(R.id.goal_est_tv_B)
                var fumble_est_tv_B:TextView = helper.getView(R.id.fumble_est_tv_B)

                var goalMaxATv:TextView = helper.getView(R.id.goalMaxATv)
                var loseMaxATv:TextView = helper.getView(R.id.loseMaxATv)
                var goalMaxBTv:TextView = helper.getView(R.id.goalMaxBTv)
                var loseMaxBTv:TextView = helper.getView(R.id.loseMaxBTv)

                // Each state view switches one team's block between content and the no-data text.
                var stateView1:StateView3 = helper.getView(R.id.stateView1)
                var stateView2:StateView3 = helper.getView(R.id.stateView2)

                // All labels are written on every bind, so recycled holders always show the
                // current localized text.
                goalMaxATv.text = JQZZ
                goalMaxBTv.text = JQZZ
                loseMaxATv.text = SQZZ
                loseMaxBTv.text = SQZZ

                goalTime_tv.text = EventDetail_EnhanceData_GoalTime
                goalTimeA_tv.text = EventDetail_EnhanceData_Header_Time
                goalTimeB_tv.text = EventDetail_EnhanceData_Header_Time
                zk_same_cb.text = EventDetail_EnhanceData_XTZK
                // Loads the home logo from bean.main.team_images through ImageLoaderHelper,
                // passing the default team icon resource with it.
                ImageLoaderHelper.loadImageByGlide(teamLogoAIv, bean.main.team_images, R.mipmap.icon_defual_ballteam, null)
                teamNameATv.text = bean.main.team_name
                // The safe-call chain sends a null main, a null list and an empty list alike to
                // the no-data branch. Otherwise both GoalTimeViews and both text lines read the
                // same entry, bean.index or 0. With the checkbox checked the list therefore needs
                // at least two entries.
                if (bean.main?.list?.isNotEmpty() == true){
                    // Returns the block to content, because a recycled holder may still show the
                    // no-data state from an earlier bind.
                    stateView1.showContentNoAnim()
                    goalTimeV_goal_A.setData(JQ_Addr, bean.main!!.list[bean.index ?: 0].goal, R.drawable.table_item_goal_est1, R.drawable.table_item_goal_est2, R.drawable.table_item_goal_est3)
                    goalTimeV_fumble_A.setData(MT_LostBall_Addr, bean.main!!.list[bean.index ?: 0].lose_points, R.drawable.table_item_fumble_est1, R.drawable.table_item_fumble_est2, R.drawable.table_item_fumble_est3)
                    goal_est_tv_A.text = bean.main!!.list[bean.index ?: 0].best_goal
                    fumble_est_tv_A.text = bean.main!!.list[bean.index ?: 0].best_miss_goal
                }else{
                    // No-data layout: NO_DATA text, drawable 0, no bottom margin, text size 12f,
                    // drawable padding 8, and 10*dp1 padding above and below. The same six calls
                    // appear wherever a StateView3 goes empty in this adapter.
                    stateView1.showErrorText(NO_DATA)
                    stateView1.setErrorDrawable(0)
                    stateView1.setErrorTvMarginBottom(0)
                    stateView1.setErrorTvTextSize(12f)
                    stateView1.setErrorTvDrawablePadding(8)
                    stateView1.setPadding(0, 10*dp1, 0, 10*dp1)
                }
                // goal_lose is a template with [n] and [m] placeholders. With goal_count 12 and
                // lose_count 5, the two replace calls put 12 where [n] was and 5 where [m] was.
                var s=goal_lose.replace("[n]", bean.main.goal_count.toString())
                goalAndLostAtv.text=s.replace("[m]", bean.main.lose_count.toString())
                // The same two counts, as strings, go to MutiSpanStyleHelper with two bar colours,
                // paired by position: the goal count with COLOR_S and the lose count with COLOR_F.
                // colors is reused for side B.
                var ss= arrayOf(bean.main.goal_count.toString(), bean.main.lose_count.toString())
                var colors= intArrayOf(
                    TeamAchView.BAR_COLOR.COLOR_S, TeamAchView.BAR_COLOR.COLOR_F)
                MutiSpanStyleHelper.Builder(goalAndLostAtv,ss).setmColors(colors).build().create()
                // Side B repeats side A's steps with bean.cust and the B views.
                ImageLoaderHelper.loadImageByGlide(teamLogoBIv, bean.cust.team_images, R.mipmap.icon_defual_ballteam, null)
                teamNameBTv.text = bean.cust.team_name
                // Same no-data rule as side A; the cust list is indexed with the same bean.index,
                // so both teams always show the same entry position.
                if (bean.cust?.list?.isNotEmpty() == true){
                    stateView2.showContentNoAnim()
                    goalTimeV_goal_B.setData(JQ_Addr, bean.cust!!.list[bean.index ?: 0].goal, R.drawable.table_item_goal_est1, R.drawable.table_item_goal_est2, R.drawable.table_item_goal_est3)
                    goalTimeV_fumble_B.setData(MT_LostBall_Addr, bean.cust!!.list[bean.index ?: 0].lose_points, R.drawable.table_item_fumble_est1, R.drawable.table_item_fumble_est2, R.drawable.table_item_fumble_est3)
                    goal_est_tv_B.text = bean.cust!!.list[bean.index ?: 0].best_goal
                    fumble_est_tv_B.text = bean.cust!!.list[bean.index ?: 0].best_miss_goal
                }else{
                    stateView2.showErrorText(NO_DATA)
                    stateView2.setErrorDrawable(0)
                    stateView2.setErrorTvMarginBottom(0)
                    stateView2.setErrorTvTextSize(12f)
                    stateView2.setErrorTvDrawablePadding(8)
                    stateView2.setPadding(0, 10*dp1, 0, 10*dp1)
                }
                // s is rebuilt from the untouched goal_lose template, so side A's numbers never
                // carry into side B's text.
                s=goal_lose.replace("[n]", bean.cust.goal_count.toString())
                goalAndLostBtv.text=s.replace("[m]", bean.cust.lose_count.toString())
                ss= arrayOf(bean.cust.goal_count.toString(), bean.cust.lose_count.toString())
                MutiSpanStyleHelper.Builder(goalAndLostBtv,ss).setmColors(colors).build().create()

                // setOnClickListener replaces the listener from the previous bind, and the new one
                // captures this bind's bean. Checking stores index 1 and unchecking stores 0.
                // notifyDataSetChanged then rebinds every row, and this branch redraws both teams
                // from the new entry.
                zk_same_cb.setOnClickListener {

                    bean.index=if(zk_same_cb.isChecked) 1 else 0
                    notifyDataSetChanged()
                }
            }
            ITEM_FIRST_GOAL->{
                // The first-goal row draws three blocks per team: a result header with counts and
                // a proportion bar, then three GoalTimeViews. All of them read position
                // fristGoalBean.index.
                var fristGoalBean=item as GameEnhancedDataFirstGoalItem
                var first_goal_tv:TextView = helper.getView(R.id.first_goal_tv)
                // Same per-container lookup as in the goal-time row, since both headers reuse one
                // inner layout.
                var goalTimeA_tv:TextView = helper.getView<View>(R.id.goal_time_titleA_ll).findViewById(R.id.time_tv)
                var goalTimeB_tv:TextView = helper.getView<View>(R.id.goal_time_titleB_ll).findViewById(R.id.time_tv)
                var teamLogoA1:TeamHeadView = helper.getView(R.id.teamLogoA1)
                var fAnumTv:TextView = helper.getView(R.id.fAnumTv)
                var teamLogoB1:TeamHeadView = helper.getView(R.id.teamLogoB1)
                var fBnumTv:TextView = helper.getView(R.id.fBnumTv)
                // filterLL holds the filter buttons that choose fristGoalBean.index; the loop
                // below wires them.
                var filterLL:ViewGroup = helper.getView(R.id.filterLL)

                var goalCb:CheckBox = helper.getView(R.id.goalCb)
                var fumbleCb:CheckBox = helper.getView(R.id.fumbleCb)
                var pro_main_win_tv:TextView = helper.getView(R.id.pro_main_win_tv)
                var pro_main_ping_tv:TextView = helper.getView(R.id.pro_main_ping_tv)
                var pro_main_lost_tv:TextView = helper.getView(R.id.pro_main_lost_tv)
                var mainProBar:ProportionBar = helper.getView(R.id.mainProBar)
                var num_main_win_tv:TextView = helper.getView(R.id.num_main_win_tv)
                var num_main_ping_tv:TextView = helper.getView(R.id.num_main_ping_tv)
                var num_main_lost_tv:TextView = helper.getView(R.id.num_main_lost_tv)
                var pro_cust_win_tv:TextView = helper.getView(R.id.pro_cust_win_tv)
                var pro_cust_ping_tv:TextView = helper.getView(R.id.pro_cust_ping_tv)
                var pro_cust_lost_tv:TextView = helper.getView(R.id.pro_cust_lost_tv)
                var custProBar:ProportionBar = helper.getView(R.id.custProBar)
                var num_cust_win_tv:TextView = helper.getView(R.id.num_cust_win_tv)
                var num_cust_ping_tv:TextView = helper.getView(R.id.num_cust_ping_tv)
                var num_cust_lost_tv:TextView = helper.getView(R.id.num_cust_lost_tv)

                var teamLogoA2:TeamHeadView = helper.getView(R.id.teamLogoA2)
                var goalTimeV_goal_A:GoalTimeView = helper.getView(R.id.goalTimeV_goal_A)
                var goalTimeV_main_A:GoalTimeView = helper.getView(R.id.goalTimeV_main_A)
                var goalTimeV_cust_A:GoalTimeView = helper.getView(R.id.goalTimeV_cust_A)

                var teamLogoB2:TeamHeadView = helper.getView(R.id.teamLogoB2)
                var goalTimeV_all_B:GoalTimeView = helper.getView(R.id.goalTimeV_all_B)
                var goalTimeV_main_B:GoalTimeView = helper.getView(R.id.goalTimeV_main_B)
                var goalTimeV_cust_B:GoalTimeView = helper.getView(R.id.goalTimeV_cust_B)

                // stateView1 and stateView2 cover only the GoalTimeView blocks; the result header
                // has no no-data state of its own.
                var stateView1:StateView3=helper.getView(R.id.stateView1)
                var stateView2:StateView3=helper.getView(R.id.stateView2)

                first_goal_tv.text = EventDetail_EnhanceData_FirstBall
                goalTimeA_tv.text = EventDetail_EnhanceData_Header_Time
                goalTimeB_tv.text = EventDetail_EnhanceData_Header_Time

                // Labels of the filter boxes inside filterLL.
                goalCb.text = JQ
                fumbleCb.text = MT_LostBall
                // Each child of filterLL must be a CheckBox, or the cast throws. Its tag is its
                // position; the click handler reads the tag only when clicked, by which time the
                // loop has set it. A click stores that position in index and rebinds all rows.
                // Checked state is recomputed from index on every bind, so exactly one box is
                // checked while index is a valid position, and none while it is null.
                for(i in 0 until filterLL.childCount){
                    filterLL.getChildAt(i).setOnClickListener {v->
                        fristGoalBean.index=v.tag as Int
                        notifyDataSetChanged()
                    }
                    filterLL.getChildAt(i).tag=i
                    var box=filterLL.getChildAt(i) as CheckBox
                    box.isChecked=i==fristGoalBean.index
                }

                // fAnumTv is cleared before the total is appended, so only this bind's span
                // remains in it.
                teamLogoA1.setLogo(fristGoalBean.main?.team_images)
                fAnumTv.text=""
                teamLogoA1.setName(fristGoalBean.main?.team_name)
                // ball_ratio is indexed with index!!, so when it is non-empty the index must be
                // non-null and within its size. all is the sum of the three counts. With win 5,
                // flat 3 and minus 2 it is 10, and each bar share and percentage is a count over
                // 10.
                if (fristGoalBean.main?.ball_ratio?.isNotEmpty() == true){
                    var ratio= fristGoalBean.main!!.ball_ratio[fristGoalBean.index!!]
                    var all=ratio.flat_number+ratio.minus_number+ratio.win_number
                    // The inc unit is concatenated into the format pattern, so a translation
                    // containing % would be read as a format specifier. With all 10 the text is 10
                    // followed by the unit, coloured tc_chat_name through the adapter's context.
                    ViewUtil.appendSpan(fAnumTv, TextSpanCreater.Builder(String.format("%d"+inc,all)).setColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.tc_chat_name)).build().create())
                    // Shares are passed in win, flat, minus order with COLOR_S, COLOR_P and
                    // COLOR_F at the same positions. The percentage and count views below use the
                    // same order and colours.
                    mainProBar.setProportionsAndColors(floatArrayOf(
                        MathUtil.getProportionFloat(
                            ratio.win_number,
                            all
                        ),
                        MathUtil.getProportionFloat(
                            ratio.flat_number,
                            all
                        ),
                        MathUtil.getProportionFloat(
                            ratio.minus_number,
                            all
                        )
                    ), intArrayOf(TeamAchView.BAR_COLOR.COLOR_S, TeamAchView.BAR_COLOR.COLOR_P, TeamAchView.BAR_COLOR.COLOR_F))
                    pro_main_win_tv.text = MathUtil.getProportion(ratio.win_number, all)
                    pro_main_ping_tv.text = MathUtil.getProportion(ratio.flat_number, all)
                    pro_main_lost_tv.text = MathUtil.getProportion(ratio.minus_number, all)
                    // Each count line shows its outcome label followed by the count in that
                    // outcome's colour; see makeSPFtext.
                    makeSPFtext(num_main_win_tv, SPF_S, ratio.win_number.toString(), TeamAchView.BAR_COLOR.COLOR_S)
                    makeSPFtext(num_main_ping_tv, SPF_P, ratio.flat_number.toString(), TeamAchView.BAR_COLOR.COLOR_P)
                    makeSPFtext(num_main_lost_tv, SPF_F, ratio.minus_number.toString(), TeamAchView.BAR_COLOR.COLOR_F)
                }else{
                    // Without ratio data the count lines show their labels only; nothing else in
                    // the header is written in this branch.
                    num_main_win_tv.text=SPF_S
                    num_main_ping_tv.text=SPF_P
                    num_main_lost_tv.text=SPF_F
                }
                // Side B's header repeats side A's steps with fristGoalBean.cust and the
                // custProBar views.
                teamLogoB1.setLogo(fristGoalBean.cust?.team_images)
                fBnumTv.text=""
                teamLogoB1.setName(fristGoalBean.cust?.team_name)
                if (fristGoalBean.cust?.ball_ratio?.isNotEmpty() == true){
                    // The same index selects the away team's ratio, so the filter drives both
                    // headers together.
                    var ratio= fristGoalBean.cust!!.ball_ratio[fristGoalBean.index!!]
                    var all=ratio.flat_number+ratio.minus_number+ratio.win_number
                    // Same total-plus-unit text as side A, with the same rule on % in inc.
                    ViewUtil.appendSpan(fBnumTv, TextSpanCreater.Builder(String.format("%d"+inc,all)).setColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.tc_chat_name)).build().create())
                    custProBar.setProportionsAndColors(floatArrayOf(
                        MathUtil.getProportionFloat(
                            ratio.win_number,
                            all
                        ),
                        MathUtil.getProportionFloat(
                            ratio.flat_number,
                            all
                        ),
                        MathUtil.getProportionFloat(
                            ratio.minus_number,
                            all
                        )
                    ), intArrayOf(TeamAchView.BAR_COLOR.COLOR_S, TeamAchView.BAR_COLOR.COLOR_P, TeamAchView.BAR_COLOR.COLOR_F))
                    pro_cust_win_tv.text = MathUtil.getProportion(ratio.win_number, all)
                    pro_cust_ping_tv.text = MathUtil.getProportion(ratio.flat_number, all)
                    pro_cust_lost_tv.text = MathUtil.getProportion(ratio.minus_number, all)
                    makeSPFtext(num_cust_win_tv, SPF_S, ratio.win_number.toString(), TeamAchView.BAR_COLOR.COLOR_S)
                    makeSPFtext(num_cust_ping_tv, SPF_P, ratio.flat_number.toString(), TeamAchView.BAR_COLOR.COLOR_P)
                    makeSPFtext(num_cust_lost_tv, SPF_F, ratio.minus_number.toString(), TeamAchView.BAR_COLOR.COLOR_F)
                }else{
                    num_cust_win_tv.text=SPF_S
                    num_cust_ping_tv.text=SPF_P
                    num_cust_lost_tv.text=SPF_F
                }


                // Second block: team head, then three GoalTimeViews per team.
                teamLogoA2.setLogo(fristGoalBean.main.team_images)
                teamLogoA2.setName(fristGoalBean.main.team_name)
                // The three views read the all, home_court and visiting_field fields of the entry
                // at index. The all view receives one drawable three times, while home and away
                // each receive three different ones. Empty data shows the no-data state instead.
                if (fristGoalBean.main?.list?.isNotEmpty() == true){
                    stateView1.showContentNoAnim()
                    goalTimeV_goal_A.setData(ALL, fristGoalBean.main!!.list[fristGoalBean.index!!].all, R.drawable.table_item_firgoal_all, R.drawable.table_item_firgoal_all, R.drawable.table_item_firgoal_all)
                    goalTimeV_main_A.setData(MT_PLACE_MAIN, fristGoalBean.main!!.list[fristGoalBean.index!!].home_court, R.drawable.table_item_goal_est1, R.drawable.table_item_goal_est2, R.drawable.table_item_goal_est3)
                    goalTimeV_cust_A.setData(MT_PLACE_CUST, fristGoalBean.main!!.list[fristGoalBean.index!!].visiting_field, R.drawable.table_item_firgoal_cust1, R.drawable.table_item_firgoal_cust2, R.drawable.table_item_firgoal_cust3)
                }else{
                    stateView1.showErrorText(NO_DATA)
                    stateView1.setErrorDrawable(0)
                    stateView1.setErrorTvMarginBottom(0)
                    stateView1.setErrorTvTextSize(12f)
                    stateView1.setErrorTvDrawablePadding(8)
                    stateView1.setPadding(0, 10*dp1, 0, 10*dp1)
                }

                teamLogoB2.setLogo(fristGoalBean.cust.team_images)
                teamLogoB2.setName(fristGoalBean.cust.team_name)
                // Side B mirrors the three views with the cust list and the same index.
                if (fristGoalBean.cust?.list?.isNotEmpty() == true){
                    stateView2.showContentNoAnim()
                    goalTimeV_all_B.setData(ALL, fristGoalBean.cust!!.list[fristGoalBean.index!!].all, R.drawable.table_item_firgoal_all, R.drawable.table_item_firgoal_all, R.drawable.table_item_firgoal_all)
                    goalTimeV_main_B.setData(MT_PLACE_MAIN, fristGoalBean.cust!!.list[fristGoalBean.index!!].home_court, R.drawable.table_item_goal_est1, R.drawable.table_item_goal_est2, R.drawable.table_item_goal_est3)
                    goalTimeV_cust_B.setData(MT_PLACE_CUST, fristGoalBean.cust!!.list[fristGoalBean.index!!].visiting_field, R.drawable.table_item_firgoal_cust1, R.drawable.table_item_firgoal_cust2, R.drawable.table_item_firgoal_cust3)
                }else{
                    stateView2.showErrorText(NO_DATA)
                    stateView2.setErrorDrawable(0)
                    stateView2.setErrorTvMarginBottom(0)
                    stateView2.setErrorTvTextSize(12f)
                    stateView2.setErrorTvDrawablePadding(8)
                    stateView2.setPadding(0, 10*dp1, 0, 10*dp1)
                }
            }
            ITEM_AVERAGE_DATA->{
                // The average row draws, per team, four circle views driven by ratio and a
                // four-row table driven by list.
                var averageItem = item as GameEnhancedAverageItem
                var teamLogoA:TeamHeadView = helper.getView(R.id.teamLogoA)
                var titleTv:TextView = helper.getView(com.eldebex.R.id.titleTv)
                // The header views are found inside the A container, because the B header includes
                // the same ids.
                var typeATv=helper.getView<View>(R.id.average_data_tableheaderA_ll).findViewById<TextView>(
                    com.eldebex.R.id.typeTv)
                var averageATv=helper.getView<View>(R.id.average_data_tableheaderA_ll).findViewById<TextView>(
                    com.eldebex.R.id.averageTv)
                var main_custATv=helper.getView<View>(R.id.average_data_tableheaderA_ll).findViewById<TextView>(
                    com.eldebex.R.id.main_custTv)
                var custATv=helper.getView<View>(R.id.average_data_tableheaderA_ll).findViewById<TextView>(
                    com.eldebex.R.id.custTv)
                var countCirGoalAAgv:AverageCircleGoalView = helper.getView(R.id.countCirGoalAAgv)
                var countCirShootRightAAgv:AverageCircleGoalView = helper.getView(R.id.countCirShootRightAAgv)
                var mainCirCountGoalAAgv:AverageCircleGoalView = helper.getView(R.id.mainCirCountGoalAAgv)
                var mainCirShootRightAAgv:AverageCircleGoalView = helper.getView(R.id.mainCirShootRightAAgv)
                var goalAAtv:AverageDataTableView = helper.getView(R.id.goalAAtv)
                var loseAAtv:AverageDataTableView = helper.getView(R.id.loseAAtv)
                var shootAAtv:AverageDataTableView = helper.getView(R.id.shootAAtv)
                var shootRightAAtv:AverageDataTableView = helper.getView(R.id.shootRightAAtv)
                var stateView1:StateView3=helper.getView(R.id.stateView1)
                var stateView2:StateView3=helper.getView(R.id.stateView2)

                var teamLogoB:TeamHeadView = helper.getView(R.id.teamLogoB)
                var typeBTv=helper.getView<View>(R.id.average_data_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var averageBTv=helper.getView<View>(R.id.average_data_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.averageTv)
                var main_custBTv=helper.getView<View>(R.id.average_data_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.main_custTv)
                var custBTv=helper.getView<View>(R.id.average_data_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.custTv)
                var countCirGoalBAgv:AverageCircleGoalView = helper.getView(R.id.countCirGoalBAgv)
                var countCirShootRightBAgv:AverageCircleGoalView = helper.getView(R.id.countCirShootRightBAgv)
                var mainCirCountGoalBAgv:AverageCircleGoalView = helper.getView(R.id.mainCirCountGoalBAgv)
                var mainCirShootRightBAgv:AverageCircleGoalView = helper.getView(R.id.mainCirShootRightBAgv)
                var goalBAtv:AverageDataTableView = helper.getView(R.id.goalBAtv)
                var loseBAtv:AverageDataTableView = helper.getView(R.id.loseBAtv)
                var shootBAtv:AverageDataTableView = helper.getView(R.id.shootBAtv)
                var shootRightBAtv:AverageDataTableView = helper.getView(R.id.shootRightBAtv)

                // Title and column labels, written on every bind.
                titleTv.text = EventDetail_EnhanceData_AvgData

                typeATv.text = MT_Type
                averageATv.text = MT_ChangAvg
                main_custATv.text = MT_Place_Main
                custATv.text = MT_Place_Cust
                typeBTv.text = MT_Type
                averageBTv.text = MT_ChangAvg
                main_custBTv.text = MT_Place_Main
                custBTv.text = MT_Place_Cust


                // The second and fourth table rows take the header background colour, striping the
                // four-row table; side B does the same.
                loseAAtv.setBackgroundColor(itemColor)
                shootRightAAtv.setBackgroundColor(itemColor)

                loseBAtv.setBackgroundColor(itemColor)
                shootRightBAtv.setBackgroundColor(itemColor)

                // The team head is filled before the data check, so it shows even when both data
                // sets are empty.
                teamLogoA.setLogo(averageItem.main.team_images)
                teamLogoA.setName(averageItem.main.team_name)
                // The four circles, in the order ratio entries are matched by position. A
                // non-empty ratio must therefore hold at least four entries.
                var list1= arrayListOf(countCirGoalAAgv, countCirShootRightAAgv, mainCirCountGoalAAgv, mainCirShootRightAAgv)

                if (averageItem.main?.ratio?.isNotEmpty() == true){
                    for(i in 0 until list1.size){
                        // type_name with a trailing newline goes in as the label with the
                        // percentage; type_value is then appended in the team colour.
                        list1[i].setBarPersent(averageItem.main!!.ratio[i].percentage, averageItem.main!!.ratio[i].type_name+"\n")
                        list1[i].append(averageItem.main!!.ratio[i].type_value, arcColorMain)
                        list1[i].setmArc1Color(arcColorDefault)
                        list1[i].setmArc2Color(arcColorMain)
                        // The view and its parent are both made visible again, undoing the GONE an
                        // empty bind may have left on this recycled holder.
                        list1[i].visibility = View.VISIBLE
                        (list1[i].parent as? View)?.visibility = View.VISIBLE
                        list1[i].setmCenterTextColor(tc_table_headerColor)
                        list1[i].setAverageGoal(averageItem.main!!.ratio[i].gain);
                        list1[i].setAverageLose(averageItem.main!!.ratio[i].lose);
                    }
                }else{
                    // A null or empty ratio hides each circle together with its parent container.
                    for (i in 0 until list1.size) {
                        list1[i].visibility = View.GONE
                        if(list1[i].parent!=null){
                            (list1[i].parent as View).visibility=View.GONE
                        }
                    }
                }

                // The table is filled only when list has exactly four entries, one per row in this
                // order. Any other size shows the no-data state and leaves the rows' setData
                // uncalled.
                var list2= arrayListOf(goalAAtv, loseAAtv, shootAAtv, shootRightAAtv)
                if (averageItem.main?.list?.isNotEmpty() == true && list2.size==averageItem.main?.list?.size){
                    stateView1.showContentNoAnim()
                    for (i in 0 until list2.size) {
                        if(i< averageItem.main!!.list.size){
                            list2[i].setData(averageItem.main!!.list[i])
                        }
                    }
                }else{
                    stateView1.showErrorText(NO_DATA)
                    stateView1.setErrorDrawable(0)
                    stateView1.setErrorTvMarginBottom(0)
                    stateView1.setErrorTvTextSize(12f)
                    stateView1.setErrorTvDrawablePadding(8)
                    stateView1.setPadding(0, 10*dp1, 0, 10*dp1)
                }

                // Side B repeats the circle and table steps with averageItem.cust and
                // arcColorCust.
                teamLogoB.setLogo(averageItem.cust.team_images)
                teamLogoB.setName(averageItem.cust.team_name)
                var list3= arrayListOf(countCirGoalBAgv, countCirShootRightBAgv, mainCirCountGoalBAgv, mainCirShootRightBAgv)
                // Same four-entry rule for the away ratio; a missing ratio hides the away circles
                // and their parents.
                if (averageItem.cust?.ratio?.isNotEmpty() == true){
                    for(i in 0 until list3.size){
                        list3[i].setBarPersent(averageItem.cust!!.ratio[i].percentage, averageItem.cust!!.ratio[i].type_name+"\n")
                        list3[i].append(averageItem.cust!!.ratio[i].type_value, arcColorCust)
                        list3[i].setmArc1Color(arcColorDefault)
                        list3[i].setmCenterTextColor(tc_table_headerColor)
                        list3[i].setmArc2Color(arcColorCust)
                        list3[i].visibility = View.VISIBLE
                        (list3[i].parent as? View)?.visibility = View.VISIBLE
                        list3[i].setAverageGoal(averageItem.cust!!.ratio[i].gain)
                        list3[i].setAverageLose(averageItem.cust!!.ratio[i].lose)
                    }
                }else{
                    for (i in 0 until list3.size) {
                        list3[i].visibility = View.GONE
                        if(list3[i].parent!=null){
                            (list3[i].parent as View).visibility=View.GONE
                        }
                    }
                }
                // The away table also needs exactly four list entries, or stateView2 shows
                // NO_DATA.
                var list4= arrayListOf(goalBAtv, loseBAtv, shootBAtv, shootRightBAtv)
                if (averageItem.cust?.list?.isNotEmpty() == true && list4.size==averageItem.cust?.list?.size){
                    stateView2.showContentNoAnim()
                    for (i in 0 until list4.size) {
                        if(i< averageItem.cust!!.list.size){
                            list4[i].setData(averageItem.cust!!.list[i])
                        }
                    }
                }else{
                    stateView2.showErrorText(NO_DATA)
                    stateView2.setErrorDrawable(0)
                    stateView2.setErrorTvMarginBottom(0)
                    stateView2.setErrorTvTextSize(12f)
                    stateView2.setErrorTvDrawablePadding(8)
                    stateView2.setPadding(0, 10*dp1, 0, 10*dp1)
                }
            }
            ITEM_INDEX_STATISTICS->{
                // The index-statistics row has per team a header of eight columns and three table
                // rows.
                var indexItem=item as GameIndexStatisticsItem
                var teamLogoA:TeamHeadView = helper.getView(R.id.teamLogoA)
                var titleTv:TextView = helper.getView(com.eldebex.R.id.titleTv)
                // All eight header cells are found inside the A container; the B container below
                // repeats the same ids.
                var typeATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var totalATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.totalTv)
                var victoryNumATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.victoryNumTv)
                var victoryRateATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.victoryRateTv)
                var winNumATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.winNumTv)
                var winRateATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.winRateTv)
                var bigNumATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.bigNumTv)
                var bigRateATv=helper.getView<View>(R.id.index_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.bigRateTv)

                var typeBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var totalBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.totalTv)
                var victoryNumBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.victoryNumTv)
                var victoryRateBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.victoryRateTv)
                var winNumBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.winNumTv)
                var winRateBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.winRateTv)
                var bigNumBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.bigNumTv)
                var bigRateBTv=helper.getView<View>(R.id.index_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.bigRateTv)

                var all_A_ISTV:IndexStatisticsTableView = helper.getView(R.id.all_A_ISTV)
                var main_A_ISTV:IndexStatisticsTableView = helper.getView(R.id.main_A_ISTV)
                var cust_A_ISTV:IndexStatisticsTableView = helper.getView(R.id.cust_A_ISTV)

                var teamLogoB:TeamHeadView = helper.getView(R.id.teamLogoB)
                var all_B_ISTV:IndexStatisticsTableView = helper.getView(R.id.all_B_ISTV)
                var main_B_ISTV:IndexStatisticsTableView = helper.getView(R.id.main_B_ISTV)
                var cust_B_ISTV:IndexStatisticsTableView = helper.getView(R.id.cust_B_ISTV)


                // Column labels mix LgTools strings with Config constants (SPF_S, YZS_S, DX_D).
                // Sides A and B get the same set.
                titleTv.text = EventDetail_EnhanceData_ExponentStat
                typeATv.text = MT_Type
                totalATv.text = EventDetail_BaseData_Filter_CC
                victoryNumATv.text = SPF_S
                victoryRateATv.text = EventDetail_BaseData_IntegralRank_SL
                winNumATv.text = YZS_S
                winRateATv.text = MT_JC_YingLv
                bigNumATv.text = DX_D
                bigRateATv.text = MT_JC_DaLv

                typeBTv.text = MT_Type
                totalBTv.text = EventDetail_BaseData_Filter_CC
                victoryNumBTv.text = SPF_S
                victoryRateBTv.text = EventDetail_BaseData_IntegralRank_SL
                winNumBTv.text = YZS_S
                winRateBTv.text = MT_JC_YingLv
                bigNumBTv.text = DX_D
                bigRateBTv.text = MT_JC_DaLv

                // Only the middle row is striped in this three-row table.
                main_A_ISTV.setBackgroundColor(itemColor)
                main_B_ISTV.setBackgroundColor(itemColor)
                teamLogoA.setLogo(indexItem.main.team_images)
                teamLogoA.setName(indexItem.main.team_name)
                // The rows are filled only when list has exactly three entries, matched by
                // position. This type has no no-data state, so with any other size no setData runs
                // and the rows keep their current contents.
                var list=arrayListOf(all_A_ISTV, main_A_ISTV, cust_A_ISTV)
                if (indexItem.main?.list?.isNotEmpty() == true && list.size==indexItem.main?.list?.size){
                    for (i in 0 until list.size) {
                        list[i].setData(indexItem.main!!.list[i])
                    }
                }

                // Side B follows the same steps with indexItem.cust.
                teamLogoB.setLogo(indexItem.cust.team_images)
                teamLogoB.setName(indexItem.cust.team_name)

                // The same exactly-three rule applies to the away list.
                var list2=arrayListOf(all_B_ISTV, main_B_ISTV, cust_B_ISTV)
                if (indexItem.cust?.list?.isNotEmpty() == true && list2.size==indexItem.cust?.list?.size){
                    for (i in 0 until list2.size) {
                        list2[i].setData(indexItem.cust!!.list[i])
                    }
                }
            }
            ITEM_CORNERKICK_STATISTICS->{
                // The corner row has the same three-row shape as the index row, with four header
                // columns.
                var cornerItem=item as GameCornerKickStatisticsItem
                var teamLogoA:TeamHeadView = helper.getView(R.id.teamLogoA)
                var titleTv:TextView = helper.getView(com.eldebex.R.id.titleTv)
                // Header cells are found per container, as in the other table rows.
                var typeATv=helper.getView<View>(R.id.corner_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var corner_ownA_Tv=helper.getView<View>(R.id.corner_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.corner_own_Tv)
                var corner_opponentA_Tv=helper.getView<View>(R.id.corner_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.corner_opponent_Tv)
                var cornerAllATv=helper.getView<View>(R.id.corner_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.cornerAllTv)

                var typeBTv=helper.getView<View>(R.id.corner_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var corner_ownB_Tv=helper.getView<View>(R.id.corner_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.corner_own_Tv)
                var corner_opponentB_Tv=helper.getView<View>(R.id.corner_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.corner_opponent_Tv)
                var cornerAllBTv=helper.getView<View>(R.id.corner_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.cornerAllTv)


                typeATv.text = MT_Type
                corner_ownA_Tv.text = EventDetail_EnhanceData_CornerStat_BF
                corner_opponentA_Tv.text = EventDetail_EnhanceData_CornerStat_DF
                cornerAllATv.text = EventDetail_EnhanceData_CornerStat_Z

                typeBTv.text = MT_Type
                corner_ownB_Tv.text = EventDetail_EnhanceData_CornerStat_BF
                corner_opponentB_Tv.text = EventDetail_EnhanceData_CornerStat_DF
                cornerAllBTv.text = EventDetail_EnhanceData_CornerStat_Z

                // Table rows in the same order as in the index row, with the middle one striped
                // below.
                var all_A_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.all_A_CKSTV)
                var main_A_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.main_A_CKSTV)
                var cust_A_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.cust_A_CKSTV)

                // The title is set here, after the header labels; order has no effect since each
                // is a separate view.
                titleTv.text = EventDetail_EnhanceData_CornerStat
                main_A_CKSTV.setBackgroundColor(itemColor)
                teamLogoA.setLogo(cornerItem.main.team_images)
                teamLogoA.setName(cornerItem.main.team_name)
                // Rows are filled only when list has exactly three entries; otherwise no row is
                // written and no no-data state appears.
                var list=arrayListOf(all_A_CKSTV, main_A_CKSTV, cust_A_CKSTV)
                if (cornerItem.main?.list?.isNotEmpty() == true && list.size==cornerItem.main?.list?.size){
                    for (i in 0 until list.size) {
                        list[i].setData(cornerItem.main!!.list[i])
                    }
                }


                // Side B's views are looked up after side A is filled and follow the same steps
                // with cornerItem.cust.
                var teamLogoB:TeamHeadView = helper.getView(R.id.teamLogoB)
                var all_B_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.all_B_CKSTV)
                var main_B_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.main_B_CKSTV)
                var cust_B_CKSTV:CornerKickStatisticsTableView = helper.getView(R.id.cust_B_CKSTV)

                main_B_CKSTV.setBackgroundColor(itemColor)
                teamLogoB.setLogo(cornerItem.cust.team_images)
                teamLogoB.setName(cornerItem.cust.team_name)

                // The same exactly-three rule applies to the away list.
                var list2=arrayListOf(all_B_CKSTV, main_B_CKSTV, cust_B_CKSTV)
                if (cornerItem.cust?.list?.isNotEmpty() == true && list2.size==cornerItem.cust?.list?.size){
                    for (i in 0 until list2.size) {
                        list2[i].setData(cornerItem.cust!!.list[i])
                    }
                }
            }
            ITEM_HY_CARD_STATISTICS->{
                // The card row has a seven-column header and three table rows per team.
                var hyCardItem=item as GameHYCardStatisticsItem
                var teamLogoA:TeamHeadView = helper.getView(R.id.teamLogoA)
                var titleTv:TextView = helper.getView(com.eldebex.R.id.titleTv)
                // Seven header cells per side, all found inside that side's container.
                var typeATv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var ownYellowCardA_Tv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.ownYellowCard_Tv)
                var opponentYellowCardA_Tv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.opponentYellowCard_Tv)
                var yellowCardAllATv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.yellowCardAllTv)
                var ownRedCardAllATv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.ownRedCardAllTv)
                var opponentRedCardAllATv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.opponentRedCardAllTv)
                var redCardAllATv=helper.getView<View>(R.id.hy_card_statistics_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.redCardAllTv)

                var typeBTv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.typeTv)
                var ownYellowCardB_Tv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.ownYellowCard_Tv)
                var opponentYellowCardB_Tv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.opponentYellowCard_Tv)
                var yellowCardAllBTv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.yellowCardAllTv)
                var ownRedCardAllBTv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.ownRedCardAllTv)
                var opponentRedCardAllBTv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.opponentRedCardAllTv)
                var redCardAllBTv=helper.getView<View>(R.id.hy_card_statistics_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.redCardAllTv)

                typeATv.text = MT_Type
                ownYellowCardA_Tv.text = EventDetail_EnhanceData_HHCardStat_BFHUP
                opponentYellowCardA_Tv.text = EventDetail_EnhanceData_HHCardStat_DFHUP
                yellowCardAllATv.text = EventDetail_EnhanceData_HHCardStat_ZHUP
                ownRedCardAllATv.text = EventDetail_EnhanceData_HHCardStat_BFHOP
                opponentRedCardAllATv.text = EventDetail_EnhanceData_HHCardStat_DFHOP
                redCardAllATv.text = EventDetail_EnhanceData_HHCardStat_ZHOP

                typeBTv.text = MT_Type
                ownYellowCardB_Tv.text = EventDetail_EnhanceData_HHCardStat_BFHUP
                opponentYellowCardB_Tv.text = EventDetail_EnhanceData_HHCardStat_DFHUP
                yellowCardAllBTv.text = EventDetail_EnhanceData_HHCardStat_ZHUP
                ownRedCardAllBTv.text = EventDetail_EnhanceData_HHCardStat_BFHOP
                opponentRedCardAllBTv.text = EventDetail_EnhanceData_HHCardStat_DFHOP
                redCardAllBTv.text = EventDetail_EnhanceData_HHCardStat_ZHOP

                // Three rows, with only the middle one striped.
                var all_A_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.all_A_HYCSTV)
                var main_A_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.main_A_HYCSTV)
                var cust_A_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.cust_A_HYCSTV)

                main_A_HYCSTV.setBackgroundColor(itemColor)
                titleTv.text = EventDetail_EnhanceData_HHCardStat
                teamLogoA.setLogo(hyCardItem.main.team_images)
                teamLogoA.setName(hyCardItem.main.team_name)
                // Filled only when list has exactly three entries; no no-data state exists for
                // this type.
                var list=arrayListOf(all_A_HYCSTV, main_A_HYCSTV, cust_A_HYCSTV)
                if (hyCardItem.main?.list?.isNotEmpty() == true && list.size==hyCardItem.main?.list?.size){
                    for (i in 0 until list.size) {
                        list[i].setData(hyCardItem.main!!.list[i])
                    }
                }

                // Side B repeats the steps with hyCardItem.cust.
                var teamLogoB:TeamHeadView = helper.getView(R.id.teamLogoB)
                var all_B_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.all_B_HYCSTV)
                var main_B_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.main_B_HYCSTV)
                var cust_B_HYCSTV:HYCardStatisticsTableView = helper.getView(R.id.cust_B_HYCSTV)

                main_B_HYCSTV.setBackgroundColor(itemColor)
                teamLogoB.setLogo(hyCardItem.cust.team_images)
                teamLogoB.setName(hyCardItem.cust.team_name)
                // The same exactly-three rule applies to the away list.
                var list2=arrayListOf(all_B_HYCSTV, main_B_HYCSTV, cust_B_HYCSTV)
                if (hyCardItem.cust?.list?.isNotEmpty() == true && list2.size==hyCardItem.cust?.list?.size){
                    for (i in 0 until list2.size) {
                        list2[i].setData(hyCardItem.cust!!.list[i])
                    }
                }
            }

            ITEM_SEASON->{
                // The season row has a four-column header and four feature rows per team.
                var seasonItem=item as GameSeasonFeaturesItem
                var teamLogoA:TeamHeadView = helper.getView(R.id.teamLogoA)
                var titleTv:TextView = helper.getView(com.eldebex.R.id.titleTv)
                // Header cells are found per container, as in the other table rows.
                var seasonATv=helper.getView<View>(R.id.season_features_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.seasonTv)
                var winATv=helper.getView<View>(R.id.season_features_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.winTv)
                var flatATv=helper.getView<View>(R.id.season_features_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.flatTv)
                var minuATv=helper.getView<View>(R.id.season_features_tableheaderA_ll).findViewById<TextView>(com.eldebex.R.id.minuTv)

                var seasonBTv=helper.getView<View>(R.id.season_features_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.seasonTv)
                var winBTv=helper.getView<View>(R.id.season_features_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.winTv)
                var flatBTv=helper.getView<View>(R.id.season_features_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.flatTv)
                var minuBTv=helper.getView<View>(R.id.season_features_tableheaderB_ll).findViewById<TextView>(com.eldebex.R.id.minuTv)

                var feature1_A_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature1_A_SFTV)
                var feature2_A_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature2_A_SFTV)
                var feature3_A_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature3_A_SFTV)
                var feature4_A_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature4_A_SFTV)

                // The second and fourth rows are striped, as in the average table.
                feature2_A_SFTV.setBackgroundColor(itemColor)
                feature4_A_SFTV.setBackgroundColor(itemColor)

                titleTv.text = EventDetail_EnhanceData_Season
                seasonATv.text = EventDetail_EnhanceData_Season_BSJ
                winATv.text = SPF_S
                flatATv.text = SPF_P
                minuATv.text = SPF_F

                seasonBTv.text = EventDetail_EnhanceData_Season_BSJ
                winBTv.text = SPF_S
                flatBTv.text = SPF_P
                minuBTv.text = SPF_F
                teamLogoA.setLogo(seasonItem.main.team_images)
                teamLogoA.setName(seasonItem.main.team_name)
                // Filled only when list has exactly four entries, matched by position; otherwise
                // the rows are not written.
                var list=arrayListOf(feature1_A_SFTV, feature2_A_SFTV, feature3_A_SFTV, feature4_A_SFTV)
                if (seasonItem.main?.list?.isNotEmpty() == true && list.size==seasonItem.main?.list?.size){
                    for (i in 0 until list.size) {
                        list[i].setData(seasonItem.main!!.list[i])
                    }
                }

                // Side B repeats the steps with seasonItem.cust.
                var teamLogoB:TeamHeadView = helper.getView(R.id.teamLogoB)
                var feature1_B_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature1_B_SFTV)
                var feature2_B_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature2_B_SFTV)
                var feature3_B_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature3_B_SFTV)
                var feature4_B_SFTV:SeasonFeaturesTableView = helper.getView(R.id.feature4_B_SFTV)

                feature2_B_SFTV.setBackgroundColor(itemColor)
                feature4_B_SFTV.setBackgroundColor(itemColor)
                teamLogoB.setLogo(seasonItem.cust.team_images)
                teamLogoB.setName(seasonItem.cust.team_name)

                // The same exactly-four rule applies to the away list.
                var list2=arrayListOf(feature1_B_SFTV, feature2_B_SFTV, feature3_B_SFTV, feature4_B_SFTV)
                if (seasonItem.cust?.list?.isNotEmpty() == true && list2.size==seasonItem.cust?.list?.size){
                    for (i in 0 until list2.size) {
                        list2[i].setData(seasonItem.cust!!.list[i])
                    }
                }
            }
        }
    }

    /**
     * Localized labels, each looked up once at construction by key through LgTools, with the
     * second argument as fallback text. They are vals, so text fetched at construction is what
     * every bind shows.
     */
    val EventDetail_EnhanceData_GoalTime=LgTools.getString("EventDetail_EnhanceData_GoalTime", "进球时间")
    val EventDetail_EnhanceData_FirstBall=LgTools.getString("EventDetail_EnhanceData_FirstBall", "首球战绩")
    val EventDetail_EnhanceData_AvgData=LgTools.getString("EventDetail_EnhanceData_AvgData", "平均数据")
    val EventDetail_EnhanceData_ExponentStat=LgTools.getString("EventDetail_EnhanceData_ExponentStat", "指数统计")
    val EventDetail_EnhanceData_CornerStat=LgTools.getString("EventDetail_EnhanceData_CornerStat", "角球统计")
    val EventDetail_EnhanceData_HHCardStat=LgTools.getString("EventDetail_EnhanceData_HHCardStat", "红黄牌统计")
    val EventDetail_EnhanceData_Season=LgTools.getString("EventDetail_EnhanceData_Season", "赛季特征")
    val EventDetail_EnhanceData_XTZK=LgTools.getString("EventDetail_EnhanceData_XTZK", "相同主客")

    val EventDetail_EnhanceData_Header_Time=LgTools.getString("EventDetail_EnhanceData_Header_Time", "时间")
    /**
     * JQ and JQ_Addr read different keys that share one fallback. JQ labels a first-goal filter
     * box; JQ_Addr is the title passed to the goal-time GoalTimeViews. MT_LostBall and
     * MT_LostBall_Addr are split the same way.
     */
    val JQ=LgTools.getString("EventDetail_BaseData_Header_JQ", "进球")
    val JQ_Addr=LgTools.getString("EventDetail_EnhanceData_GoalTime_JQ", "进球")
    val JQZZ=LgTools.getString("EventDetail_EnhanceData_GoalTime_JQZZ", "进球之最")
    val SQZZ=LgTools.getString("EventDetail_EnhanceData_GoalTime_SQZZ", "失球之最")
    val MT_LostBall=LgTools.getString("MT_LostBall",  "失球")
    val MT_LostBall_Addr=LgTools.getString("EventDetail_EnhanceData_GoalTime_SQ", "失球")

    /**
     * Template for the goal/lose line; it must keep the literal [n] and [m] placeholders, because
     * convert replaces exactly those.
     */
    val goal_lose: String = LgTools.getString("EventDetail_BaseData_Opponent_JSQ", "进[n]球 失[m]球")
    /**
     * The unit is appended to the first-goal total through a format pattern, so it must contain no
     * % character.
     */
    val inc=LgTools.getString("EventDetail_BaseData_Standings_C", "场")
    val ALL=LgTools.getString("EventDetail_BaseData_Filter_All", "全部")
    /**
     * MT_PLACE_MAIN and MT_Place_Main read the same key, as do the two CUST names. The upper-case
     * pair titles first-goal GoalTimeViews; the other pair labels the average table headers.
     */
    val MT_PLACE_MAIN=LgTools.getString("MT_Place_Main", "主场")
    val MT_PLACE_CUST=LgTools.getString("MT_Place_Cust", "客场")

    /**
     * Average-data labels; MT_Type also heads the index, corner and card tables.
     */
    val ZJQ=LgTools.getString("EventDetail_EnhanceData_AvgData_ZJQ", "总进球")
    val SZJQ=LgTools.getString("EventDetail_EnhanceData_AvgData_SZJQ", "射正进球")
    val MT_Type=LgTools.getString("MT_Type", "类型")
    val MT_ChangAvg=LgTools.getString("MT_ChangAvg", "场均")
    val MT_Place_Main=LgTools.getString("MT_Place_Main", "主场")
    val MT_Place_Cust=LgTools.getString("MT_Place_Cust", "客场")
    val EventDetail_BaseData_Filter_CC=LgTools.getString("EventDetail_BaseData_Filter_CC", "场次")
    val EventDetail_BaseData_IntegralRank_SL=LgTools.getString("EventDetail_BaseData_IntegralRank_SL", "胜率")
    val MT_JC_YingLv=LgTools.getString("MT_JC_YingLv", "赢率")
    val MT_JC_DaLv=LgTools.getString("MT_JC_DaLv", "大率")

    /**
     * Own, opponent and total column labels of the corner table, shared by both sides.
     */
    val EventDetail_EnhanceData_CornerStat_BF=LgTools.getString("EventDetail_EnhanceData_CornerStat_BF", "本方角球")
    val EventDetail_EnhanceData_CornerStat_DF=LgTools.getString("EventDetail_EnhanceData_CornerStat_DF", "对方角球")
    val EventDetail_EnhanceData_CornerStat_Z=LgTools.getString("EventDetail_EnhanceData_CornerStat_Z", "总角球")

    /**
     * Card table labels, yellow then red, each in own, opponent and total order, matching the
     * header cells in convert.
     */
    val EventDetail_EnhanceData_HHCardStat_BFHUP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_BFHUP", "本方黄牌")
    val EventDetail_EnhanceData_HHCardStat_DFHUP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_DFHUP", "本方黄牌")
    val EventDetail_EnhanceData_HHCardStat_ZHUP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_ZHUP", "总黄牌")
    val EventDetail_EnhanceData_HHCardStat_BFHOP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_BFHOP", "本方红牌")
    val EventDetail_EnhanceData_HHCardStat_DFHOP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_DFHOP", "对方红牌")
    val EventDetail_EnhanceData_HHCardStat_ZHOP=LgTools.getString("EventDetail_EnhanceData_HHCardStat_ZHOP", "总红牌")

    val EventDetail_EnhanceData_Season_BSJ=LgTools.getString("EventDetail_EnhanceData_Season_BSJ", "本赛季")

    /**
     * Text shown by every no-data state in this adapter.
     */
    val NO_DATA = LgTools.getString("MT_NoData", "暂无数据~")

    /**
     * Sets tagName as the whole text, which also drops anything left from a previous bind. It then
     * appends text as a span in color. The first-goal count lines use it with the win, flat and
     * minus labels and bar colours.
     */
    fun makeSPFtext(tv:TextView, tagName:String, text:String, color:Int){
        tv.text=tagName
        ViewUtil.appendSpan(tv, ViewUtil.createSpan(text, color,-1,-1, false, null))
    }

    /**
     * Outcome labels from Config.SPF rather than LgTools. They serve as column headers and as
     * prefixes in makeSPFtext and the no-ratio branches.
     */
    val SPF_S= Config.SPF.SPF_S_ADDR
    val SPF_P=Config.SPF.SPF_P_ADDR
    val SPF_F=Config.SPF.SPF_F_ADDR

    /**
     * Header labels for the index-statistics table, also from Config.
     */
    val YZS_S=Config.YZS.YZS_Y_ADDR

    val DX_D=Config.DX.DX_D_ADDR
    /**
     * Row-striping background, read once from the skin at construction and applied to alternate
     * rows of the table types. It is a var, so another colour can be assigned before the next
     * bind.
     */
    var itemColor=skin.support.content.res.SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.bg_table_header)
    /**
     * Centre text colour of the average-data circles, read once from the skin like itemColor.
     */
    var tc_table_headerColor=skin.support.content.res.SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.tc_table_header)
    /**
     * itemType values. Each must match a branch in convert and a layout registered in init; data
     * items must return one of them.
     */
    companion object {
        const val ITEM_GOAL_TIME = 1
        const val ITEM_FIRST_GOAL = 2
        const val ITEM_AVERAGE_DATA = 3
        const val ITEM_INDEX_STATISTICS = 4
        const val ITEM_CORNERKICK_STATISTICS = 5
        const val ITEM_HY_CARD_STATISTICS = 6
        const val ITEM_SEASON = 7
    }

    /**
     * Runs after every property initializer above, because Kotlin executes initializers and init
     * blocks in declaration order. dp1 and the labels are therefore already set. It assigns the
     * three arc vals, which must be set before construction ends, then registers each type's
     * layout. The ids convert fetches must exist in these layouts.
     */
    init {
        arcColorDefault=skin.support.content.res.SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.cir_line)
        arcColorMain=skin.support.content.res.SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_team_a)
        arcColorCust=skin.support.content.res.SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_team_b)
        // Each addItemType pairs one constant with the layout its branch in convert expects.
        addItemType(ITEM_GOAL_TIME, R.layout.item_enhanced_goaltime)
        addItemType(ITEM_FIRST_GOAL, R.layout.item_enhanced_first_goal)
        addItemType(ITEM_AVERAGE_DATA, R.layout.item_enhanced_average_data)
        addItemType(ITEM_INDEX_STATISTICS, R.layout.item_enhanced_index_statistics)
        addItemType(ITEM_CORNERKICK_STATISTICS, R.layout.item_corner_statistics)
        addItemType(ITEM_HY_CARD_STATISTICS, R.layout.item_hy_card_statistics)
        addItemType(ITEM_SEASON, R.layout.item_season_features)
    }
}
