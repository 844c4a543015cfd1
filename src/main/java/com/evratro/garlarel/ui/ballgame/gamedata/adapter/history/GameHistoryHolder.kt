/*
 * Fills one head-to-head history block of a list item with a team's record over a list of past
 * matches. refreshHistory first sets the localized table labels, then makes one pass over the
 * matches to count wins, draws, losses, goals for and against, handicap wins and over results.
 * From those totals it derives per-match averages and ratios. It writes them into styled spans,
 * feeds a proportion bar, and shows either the content or a no-data message in a StateView. All
 * labels and colors are plain vals, so they are resolved once, when an instance is constructed.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter.history

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean
import com.evratro.garlarel.view.ProportionBar
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.TeamAchView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import skin.support.content.res.SkinCompatResources

class GameHistoryHolder {
    private val COLOR_S = TeamAchView.BAR_COLOR.COLOR_S
    private val COLOR_P = TeamAchView.BAR_COLOR.COLOR_P
    private val COLOR_F = TeamAchView.BAR_COLOR.COLOR_F
    /**
     * Resolved through the skin library using the context held by BaseManager, so that context
     * must exist before this holder is created. The color tints the bracketed ratio after each
     * win, draw and loss count.
     */
    val COLOR_PROP_TAG = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.prop_tag)
    /**
     * The ARGB literals are Long values above Int range, so toInt() wraps them into the signed Int
     * form that color setters take. Team A's color marks goals per game and the handicap rate;
     * team B's color marks goals conceded and the over rate.
     */
    private val COLOR_TEAM_A = 0xFF159F48.toInt()
    private val COLOR_TEAM_B = 0xFFF84444.toInt()
    private val NO_DATA = LgTools.getString("MT_NoData","暂无数据~")
    /**
     * The pixel size of one dp, multiplied by 10 to pad the empty state.
     */
    private val dp1 = Utils.dipToPx(BaseManager.getInstance().context, 1f)
    private val TABLE_ITEM_HISTORY_1 = LgTools.getString("EventDetail_BaseData_Filter_SS","日期/赛事")
    val APP_H2H_Team = LgTools.getString("EventDetail_LineUp_Header_HomeAway","主队/客队")
    val APP_H2H_HDP = LgTools.getString("APP_H2H_HDP","让球")
    val APP_H2H_OU = LgTools.getString("APP_H2H_OU","大小")
    private val TABLE_ITEM_HISTORY_2 = LgTools.getString("EventDetail_BaseData_Header_ZD","主队")
    private val TABLE_ITEM_HISTORY_3 = LgTools.getString("EventDetail_BaseData_Header_BF","比分")
    private val TABLE_ITEM_HISTORY_4 = LgTools.getString("EventDetail_BaseData_Header_KD","客队")
    private val TABLE_ITEM_HISTORY_5 = LgTools.getString("EventDetail_BaseData_Header_ZS","走势")
    private val TABLE_ITEM_HISTORY_6 = LgTools.getString("EventDetail_BaseData_Header_JQ","进球")
    private val TABLE_ITEM_HISTORY_7 = LgTools.getString("EventDetail_BaseData_Header_JiaoQ","角球")
    private val TABLE_ITEM_HISTORY = LgTools.getString("EventDetail_BaseData_History","历史交锋")
    private val APP_H2H_HDPProb = LgTools.getString("APP_H2H_HDPProb","赢盘率")
    private val APP_H2H_OverProb = LgTools.getString("APP_H2H_OverProb","大球率")
    private val APP_H2H_GoalPerGame = LgTools.getString("APP_H2H_GoalPerGame","场均进球")
    private val APP_H2H_GoalAgainstPerGame = LgTools.getString("APP_H2H_GoalAgainstPerGame","场均失球")
    private val APP_H2H_Last5 =LgTools.getString("APP_H2H_Last5","近5场")
    private val APP_H2H_Last20 =LgTools.getString("APP_H2H_Last20","近20场")
    private val APP_H2H_Last10 =LgTools.getString("APP_H2H_Last10","近10场")

    /**
     * near may be empty. When curTeamId is null, or matches neither side of a game, that game adds
     * no goals but still counts toward the win, draw and loss tallies and toward every divisor
     * below.
     */
    fun refreshHistory(curTeamId: Int?, near: List<GameDataHistoryBean>, typy: Boolean, holder: BaseViewHolder) {
        var tv_history = holder.itemView.findViewById<TextView>(R.id.history_tv)
        val showMoreTv = holder.itemView.findViewById<TextView>(R.id.showMoreTv)
        val scoreTv = holder.itemView.findViewById<TextView>(R.id.scoreTv)//比分
        val custTv = holder.itemView.findViewById<TextView>(R.id.custTv)//客
        val trendTv = holder.itemView.findViewById<TextView>(R.id.trendTv)//走势
        val goalTv = holder.itemView.findViewById<TextView>(R.id.goalTv)//进球
        val cornerKickTv =
            holder.itemView.findViewById<TextView>(R.id.cornerKickTv)// 角球
        tv_history.setText(TABLE_ITEM_HISTORY)

        val dateAndGameNameTv = holder.itemView.findViewById<TextView>(R.id.dateAndGameNameTv)
        dateAndGameNameTv.setText(TABLE_ITEM_HISTORY_1)

        val teamHomeTv = holder.itemView.findViewById<TextView>(R.id.main_custTv)
        // View.findViewById checks the view's own id first, so this returns teamHomeTv itself.
        val teamHomeTv_1 = teamHomeTv.findViewById<TextView>(R.id.main_custTv)
        teamHomeTv_1.setText(APP_H2H_Team)

        val handicapTv = holder.itemView.findViewById<TextView>(R.id.rqTv)
        handicapTv.setText(APP_H2H_HDP)
        val upDownTv = holder.itemView.findViewById<TextView>(R.id.dxTv)
        upDownTv.setText(APP_H2H_OU)
        scoreTv.setText(TABLE_ITEM_HISTORY_3)
        custTv.setText(TABLE_ITEM_HISTORY_4)
        trendTv.setText(TABLE_ITEM_HISTORY_5)
        goalTv.setText(TABLE_ITEM_HISTORY_6)
        cornerKickTv.setText(TABLE_ITEM_HISTORY_7)

        LogUtil.i("TAG", "near.size() = ${near.size}")
        var mt_w = 0;//胜场
        var mt_d = 0;//平局
        var mt_l = 0;//负场
        var tms = 0;//队伍进球数量
        var tcs = 0;//队伍丢球数量
        var lb = 0;//赢盘场次
        var sz = 0;//大球场次
        // Goals are counted from curTeamId's side. As home team its tms/tcs are added as they are;
        // as away team they are swapped. For example, if team 7 played away in a game with tms=1
        // and tcs=3, then tms grows by 3 and tcs by 1.
        near.forEach {
            val tmid = it.tmid
            if (curTeamId != null && curTeamId == tmid)  {//当前队伍为该场比赛的主队
                tms += it.tms
                tcs += it.tcs
            }else{
                val tcid = it.tcid
                if ((curTeamId != null && curTeamId == tcid)){//当前队伍为该场比赛的客队
                    tms += it.tcs
                    tcs += it.tms
                }
            }

            // These flags are counted for every game, whichever side curTeamId played. mt values
            // other than 1, 2 or 3 fall into none of the three tallies.
            if (it.lb == 1) {//赢盘
                lb++
            }
            if (it.sz == 1) {//大球
                sz++
            }
            if (it.mt == 1) {//胜
                mt_w++
            }else if (it.mt == 2) {//平
                mt_d++
            }else if (it.mt == 3) {//负
                mt_l++
            }
        }

        LogUtil.i("TAG", "${"mt_w = $mt_w mt_d = $mt_d mt_l = $mt_l"}")
        var winRate = 0f//胜率
        var drawRate = 0f//平率
        var loseRate = 0f//负率
        var goal = 0f//场均进
        var againstGoal = 0f//场均丢球
        // Both blocks guard against division by zero, so an empty list leaves every average and
        // rate at 0. For example, 10 goals over 4 games gives 2.5 before MathUtil.exact_2 is
        // applied.
        if (near.size > 0) {
            goal = MathUtil.exact_2(tms.toFloat() / near.size)//场均进
            againstGoal = MathUtil.exact_2(tcs.toFloat() / near.size)//场均丢
        }
        if (near.size > 0) {
            // These are fractions from 0 to 1, not percentages; 3 wins in 5 games gives 0.6. Each
            // game adds to at most one tally, so the three rates sum to 1 or less.
            winRate = mt_w.toFloat() / near.size
            drawRate = mt_d.toFloat() / near.size
            loseRate = mt_l.toFloat() / near.size
        }
        // Unlike the rates above, these calls are not guarded by the size check. Their results are
        // passed as span text in rateTv.
        val lbRate = MathUtil.getProportionInt(lb, near.size)
        val szRate = MathUtil.getProportionInt(sz, near.size)
        val teamMainTv = holder.itemView.findViewById<TextView>(R.id.teamMainTv)
        // The text is cleared before appending, so a rebound view does not keep text from its
        // previous bind. The draw and loss views below follow the same pattern.
        teamMainTv.setText("")
        //胜场
        ViewUtil.appendSpan(teamMainTv, TextSpanCreater.Builder(mt_w.toString())
            .setColor(COLOR_S)
            .build().create()
        );
        // Each result view reads as the colored count, then the Config.SPF label, then the ratio
        // in brackets.
        ViewUtil.appendText(teamMainTv, Config.SPF.SPF_S_ADDR)
        ViewUtil.appendSpan(teamMainTv, TextSpanCreater.Builder(String.format("(%s)", MathUtil.exact_2Str(winRate)))
            .setColor(COLOR_PROP_TAG)
            .build().create()
        )
        val teamCustTv = holder.itemView.findViewById<TextView>(R.id.pingTv)
        teamCustTv.setText("")
        //平场
        ViewUtil.appendSpan(teamCustTv, TextSpanCreater.Builder(mt_d.toString())
            .setColor(COLOR_P)
            .build().create()
        );
        ViewUtil.appendText(teamCustTv, Config.SPF.SPF_P_ADDR)
        ViewUtil.appendSpan(teamCustTv, TextSpanCreater.Builder(String.format("(%s)", MathUtil.exact_2Str(drawRate)))
            .setColor(COLOR_PROP_TAG)
            .build().create()
        )
        val teamCustTv2 = holder.itemView.findViewById<TextView>(R.id.teamCustTv)
        teamCustTv2.setText("")
        //负场
        ViewUtil.appendSpan(teamCustTv2, TextSpanCreater.Builder(mt_l.toString())
            .setColor(COLOR_F)
            .build().create()
        );
        ViewUtil.appendText(teamCustTv2, Config.SPF.SPF_F_ADDR)
        ViewUtil.appendSpan(teamCustTv2, TextSpanCreater.Builder(String.format("(%s)", MathUtil.exact_2Str(loseRate)))
            .setColor(COLOR_PROP_TAG)
            .build().create()
        )
        val proportionBar = holder.itemView.findViewById<ProportionBar>(R.id.proportionBar)
        // The fractions and colors are paired by position: win, then draw, then loss. An empty
        // list passes three zeros.
        proportionBar.setProportionsAndColors(
            floatArrayOf(winRate, drawRate, loseRate),
            intArrayOf(COLOR_S, COLOR_P, COLOR_F)
        )
        val nearTv = holder.itemView.findViewById<TextView>(R.id.nearTv)
        nearTv.setText("")
        //近n场比赛平均进球，丢球
        var  EventDetail_BaseData_Filter_JNC = LgTools.getString("EventDetail_BaseData_Filter_JNC","近[n]场")
        //近[n]场 符号替换
        EventDetail_BaseData_Filter_JNC = EventDetail_BaseData_Filter_JNC?.replace("[n]",near.size.toString())
        EventDetail_BaseData_Filter_JNC += " "
        ViewUtil.appendText(nearTv, EventDetail_BaseData_Filter_JNC)
        ViewUtil.appendText(nearTv, APP_H2H_GoalPerGame)
        ViewUtil.appendSpan(nearTv, TextSpanCreater.Builder(goal.toString())
            .setColor(COLOR_TEAM_A)
            .build().create()
        )
        // The leading spaces keep the conceded figure apart from the scored figure in the same
        // TextView.
        ViewUtil.appendText(nearTv, "   $APP_H2H_GoalAgainstPerGame")
        ViewUtil.appendSpan(nearTv, TextSpanCreater.Builder(againstGoal.toString())
            .setColor(COLOR_TEAM_B)
            .build().create()
        )
        val rateTv = holder.itemView.findViewById<TextView>(R.id.rateTv)
        rateTv.setText("")
        //近n场盘口
        //近n场大小
        ViewUtil.appendText(rateTv, "$APP_H2H_HDPProb ")
        ViewUtil.appendSpan(rateTv, TextSpanCreater.Builder(lbRate)
            .setColor(COLOR_TEAM_A)
            .build().create()
        )
        // The first character is a full-width ideographic space separating the handicap rate from
        // the over rate.
        ViewUtil.appendText(rateTv, "　$APP_H2H_OverProb ")
        ViewUtil.appendSpan(rateTv, TextSpanCreater.Builder(szRate)
            .setColor(COLOR_TEAM_B)
            .build().create()
        )
        //无数据处理
        val historyTableHeader = holder.itemView.findViewById<View>(R.id.historyTableHeader)
        // The id comes from the h5 module's R class. The cast throws if the view found is not a
        // StateView.
        val stateView = holder.itemView.findViewById<View>(com.garlarel.h5.R.id.stateView) as StateView
        // The header background is set again on every bind, whether or not there is data.
        historyTableHeader.setBackgroundResource(R.drawable.bg_gamedata_tableheader)
        if (near.size > 0) {
            // A non-empty list shows the content without animation. An empty list shows NO_DATA
            // with a 12sp error text, 8 of drawable padding and 10 dp of vertical padding.
            stateView.showContentNoAnim()
        } else {
            stateView.showErrorText(NO_DATA)
            stateView.setErrorDrawable(0)
            stateView.setErrorTvMarginBottom(0)
            stateView.setErrorTvTextSize(12f)
            stateView.setErrorTvDrawablePadding(8)
            stateView.setPadding(0, dp1 * 10, 0, dp1 * 10)
        }
    }

}
