/*
 * Binds one row per team statistic: both teams' values as text, a localized label looked up by the
 * bean's tag_name, and two ProportionBar views. The colors are read from the skin resources once,
 * when the adapter is constructed. bindView picks among them by comparing main_score with
 * away_score, highlighting the higher side, or both sides on a tie. Every branch sets both text
 * colors and both bars, so a recycled row never keeps colors from the row it showed before.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import android.content.Context
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.TeamStatisticsBean
import com.evratro.garlarel.view.ProportionBar
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class TeamStatisticsAdapter(private val ctx: Context) :
    BaseRecyclerAdapter<TeamStatisticsBean>(ctx) {
    companion object {
        private val TAG: String = TeamStatisticsAdapter::class.java.simpleName
    }

    var W: Int? = 0
    /**
     * The side colors are custColor for the away side and mainColor for the main side. color_nor
     * and pbar_nor are the text and bar colors of a side that is not ahead.
     * color_team_statistics_bar fills the segment of each bar that belongs to the other side.
     */
    val custColor = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.color_logout
    )
    var color_nor = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.chatball_live_score
    )
    var pbar_nor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.prop_tag)
    val mainColor = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.nv_text_chose
    )
    val cir_line = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.cir_line
    )
    val color_team_statistics_bar = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.team_statistics_bar
    )

    /**
     * Maps a statistic's tag_name to its display label; the keys run from "1" to "48" and from
     * "50" to "69", with no "49". Each label is resolved through LgTools once, during
     * construction, using the second argument as its fallback. A tag_name that is missing from the
     * map yields null, which bindView passes straight to setText.
     */
    val TEAM_STATISTICS_MAP: Map<String, String> = mapOf(
        "1" to LgTools.getString("Team_Stat_BallPossession", "控球率"),
        "2" to LgTools.getString("Team_Stat_cornerKicks", "角球"),
        "3" to LgTools.getString("Team_Stat_pass", "传球"),
        "4" to LgTools.getString("Team_Stat_Fouls", "犯规"),
        "5" to LgTools.getString("Team_Stat_freeKicks", "任意球"),
        "6" to LgTools.getString("Team_Stat_goalkeeperKicks", "球门球"),
        "7" to LgTools.getString("Team_Stat_goalkeeperSaves", "扑救"),
        "8" to LgTools.getString("Team_Stat_goalKicks", "射门"),
        "9" to LgTools.getString("Team_Stat_offsides", "越位"),
        "10" to LgTools.getString("Team_Stat_shotsOffGoal", "射偏"),
        "11" to LgTools.getString("Team_Stat_shotsOnGoal", "射正"),
        "12" to LgTools.getString("Team_Stat_throwIns", "界外球"),
        "13" to LgTools.getString("Team_Stat_yellow", "黄牌"),
        "14" to LgTools.getString("Team_Stat_red", "红牌"),
        "15" to LgTools.getString("Team_Stat_yellowred", "黄红牌"),
        "16" to LgTools.getString("Team_Stat_attack", "进攻"),
        "17" to LgTools.getString("Team_Stat_dangerAttack", "危险进攻"),
        "18" to LgTools.getString("Team_Stat_injuriesperiod", "伤停"),
        "19" to LgTools.getString("Team_Stat_ballsafepercentage", "安全球率"),
        "20" to LgTools.getString("Team_Stat_substitutions", "换人"),
        "21" to LgTools.getString("Team_Stat_penalties", "点球次数"),
        "22" to LgTools.getString("Team_Stat_penaltiesMade", "点球进球"),
        "23" to LgTools.getString("Team_Stat_shotsBlocked", "射门被封"),
        "24" to LgTools.getString("Team_Stat_ballSafe", "安全球"),
        "25" to LgTools.getString("Team_Stat_Timeouts", "长暂停"),
        "26" to LgTools.getString("Team_Stat_dangerFreeKicks", "危险任意球"),
        "27" to LgTools.getString("Team_Stat_penaltyThrow", "直接任意球"),
        "28" to LgTools.getString("Team_Stat_freeThrow", "间接任意球"),
        "29" to LgTools.getString("Team_Stat_directFreeKickMiss", "直接任意球射失"),
        "30" to LgTools.getString("Team_Stat_bigChances", "得分机会"),
        "31" to LgTools.getString("Team_Stat_bigChancesMissed", "错失得分机会"),
        "32" to LgTools.getString("Team_Stat_counterAttacks", "快速反击"),
        "33" to LgTools.getString("Team_Stat_shotsInsideBox", "禁区内射门"),
        "34" to LgTools.getString("Team_Stat_shotsOutsideBox", "禁区外射门"),
        "35" to LgTools.getString("Team_Stat_accuratePasses", "准确传球"),
        "36" to LgTools.getString("Team_Stat_longBalls", "长传次数"),
        "37" to LgTools.getString("Team_Stat_longBallsSuccess", "长传成功次数"),
        "38" to LgTools.getString("Team_Stat_crosses", "传中次数"),
        "39" to LgTools.getString("Team_Stat_crossesSuccess", "传中成功次数"),
        "40" to LgTools.getString("Team_Stat_dribbles", "盘带次数"),
        "41" to LgTools.getString("Team_Stat_dribblesSuccess", "盘带成功次数"),
        "42" to LgTools.getString("Team_Stat_possessionLost", "丢失球权"),
        "43" to LgTools.getString("Team_Stat_duelsWon", "1对1成功"),
        "44" to LgTools.getString("Team_Stat_aerialsWon", "头球"),
        "45" to LgTools.getString("Team_Stat_tackles", "铲球次数"),
        "46" to LgTools.getString("Team_Stat_tacklesSuccess", "铲球成功次数"),
        "47" to LgTools.getString("Team_Stat_interceptions", "断球"),
        "48" to LgTools.getString("Team_Stat_clearances", "解围"),
        "50" to LgTools.getString("Team_Stat_fieldGoalAttempted", "投篮"),
        "51" to LgTools.getString("Team_Stat_fieldGoalMade", "投篮命中"),
        "52" to LgTools.getString("Team_Stat_threePointAttempted", "三分"),
        "53" to LgTools.getString("Team_Stat_threePointMade", "三分命中"),
        "54" to LgTools.getString("Team_Stat_freeThrowAttempted", "罚球"),
        "55" to LgTools.getString("Team_Stat_freeThrowMade", "罚球命中"),
        "56" to LgTools.getString("Team_Stat_point", "得分"),
        "57" to LgTools.getString("Team_Stat_rebound", "篮板"),
        "58" to LgTools.getString("Team_Stat_offensiveRebound", "进攻"),
        "59" to LgTools.getString("Team_Stat_defensiveRebound", "防守"),
        "60" to LgTools.getString("Team_Stat_assist", "助攻"),
        "61" to LgTools.getString("Team_Stat_steal", "抢断"),
        "62" to LgTools.getString("Team_Stat_block", "盖帽"),
        "63" to LgTools.getString("Team_Stat_turnover", "失误"),
        "64" to LgTools.getString("Team_Stat_twoPointAttempted", "二分"),
        "65" to LgTools.getString("Team_Stat_twoPointMade", "二分命中"),
        "66" to LgTools.getString("Team_Stat_missedPenalty", "罚球未中"),
        "67" to LgTools.getString("Team_Stat_mark", "连续最高分数"),
        "68" to LgTools.getString("Team_Stat_MaxLeadScore", "最多领先分数"),
        "69" to LgTools.getString("Team_Stat_MaxLeadTime", "领先时间")
    )

    init {
        // The window width less 30dp, with the margin converted to pixels by Utils.dipToPx.
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.team_statistics_tableheader_bk
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // A null entry in data fails here with a NullPointerException.
        val bean = data[position]!!
        holder.itemView.findViewById<TextView>(R.id.nameATv).text = bean.main_score.toString()
        holder.itemView.findViewById<TextView>(R.id.nameBTv).text = bean.away_score.toString()
        holder.itemView.findViewById<TextView>(R.id.scoreTagTv).text =
            TEAM_STATISTICS_MAP.get(bean.tag_name)
        // score is the denominator for both proportions. When both values are 0, score is 0 and
        // the row falls into the tie branch below; what the bars show then depends on
        // MathUtil.getProportionFloat.
        val score = bean.main_score + bean.away_score
        val propA = MathUtil.getProportionFloat(bean.main_score, score)
        val propB = MathUtil.getProportionFloat(bean.away_score, score)
        // For main 30 and away 10, score is 40 and this branch runs. nameATv and the second
        // segment of winPropABar get mainColor, while nameBTv gets color_nor and the first segment
        // of winPropBBar gets pbar_nor.
        if (bean.main_score > bean.away_score) {
            holder.itemView.findViewById<TextView>(R.id.nameATv).setTextColor(mainColor)
            holder.itemView.findViewById<TextView>(R.id.nameBTv).setTextColor(color_nor)
            // In every branch both bars receive the same array in the order propB, propA, so their
            // segments split identically and they differ only in color. winPropABar carries the
            // main side's highlight in its second segment, and winPropBBar carries the away side's
            // highlight in its first.
            holder.itemView.findViewById<ProportionBar>(R.id.winPropABar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(color_team_statistics_bar, mainColor)
            )
            holder.itemView.findViewById<ProportionBar>(R.id.winPropBBar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(pbar_nor, color_team_statistics_bar)
            )
        } else if (bean.main_score < bean.away_score) {
            holder.itemView.findViewById<TextView>(R.id.nameATv).setTextColor(color_nor)
            holder.itemView.findViewById<TextView>(R.id.nameBTv).setTextColor(custColor)
            holder.itemView.findViewById<ProportionBar>(R.id.winPropABar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(color_team_statistics_bar, pbar_nor)
            )
            holder.itemView.findViewById<ProportionBar>(R.id.winPropBBar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(custColor, color_team_statistics_bar)
            )
        } else {
            holder.itemView.findViewById<TextView>(R.id.nameATv).setTextColor(mainColor)
            holder.itemView.findViewById<TextView>(R.id.nameBTv).setTextColor(custColor)
            holder.itemView.findViewById<ProportionBar>(R.id.winPropABar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(color_team_statistics_bar, mainColor)
            )
            holder.itemView.findViewById<ProportionBar>(R.id.winPropBBar).setProportionsAndColors(
                floatArrayOf(propB, propA),
                intArrayOf(custColor, color_team_statistics_bar)
            )
        }
    }
}
