/*
 * Fills one recycler row with a team's record over its recent matches: header labels, the team's
 * logo and name, per-game goal averages, and handicap and over rates. Every label is looked up
 * once through LgTools.getString when the holder is built, using the second argument as the
 * fallback text, and refreshHistory reuses those strings on every bind. refreshHistory gathers all
 * figures in one pass over a copy of the match list, then writes them as plain text plus coloured
 * spans into nearTv and rateTv. Last, the StateView shows either the content or a no-data message.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter.recent

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.eldebex.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentBean
import com.evratro.garlarel.view.StateView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import skin.support.content.res.SkinCompatResources

/**
 * Keeps no per-row state: each field is a label, a colour or a size, so one instance can bind any
 * number of rows.
 */
class GameRecentHolder {
    private val NO_DATA:String?=LgTools.getString("MT_NoData", "暂无数据~")
    private val EventDetail_BaseData_Header_RQSS: String? = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事")
    private val EventDetail_BaseData_Header_ZD: String? =  LgTools.getString("EventDetail_BaseData_Header_ZD", "主队")
    private val EventDetail_BaseData_Header_KD: String?=LgTools.getString("EventDetail_BaseData_Header_KD", "客队")
    private val EventDetail_BaseData_Header_BF: String?=LgTools.getString("EventDetail_BaseData_Header_BF", "比分")
    private val EventDetail_BaseData_Header_ZS: String? =LgTools.getString("EventDetail_BaseData_Header_ZS", "走势")
    /**
     * Pixel size of 1dp, taken from the application context once; it is multiplied by 10 for the
     * no-data padding.
     */
    private val dp1 = Utils.dipToPx(BaseManager.getInstance().context, 1f)
    /**
     * Green is used for the goals-for average and the handicap-win rate; COLOR_TEAM_B (red) is
     * used for goals against and the over rate.
     */
    private val COLOR_TEAM_A = Color.parseColor("#159F48")
    private val COLOR_TEAM_B = Color.parseColor("#F84444")


    private val APP_H2H_HDPProb   = LgTools.getString("APP_H2H_HDPProb", "赢盘率")
    private val APP_H2H_OverProb  = LgTools.getString("APP_H2H_OverProb", "大球率")
    private val APP_H2H_GoalPerGame =  LgTools.getString("APP_H2H_GoalPerGame", "场均进球")
    private val APP_H2H_GoalAgainstPerGame =  LgTools.getString("APP_H2H_GoalAgainstPerGame", "场均失球")
    private val APP_H2H_Last5     = LgTools.getString("APP_H2H_Last5", "近5场")
    private val APP_H2H_Last20    = LgTools.getString("APP_H2H_Last20", "近20场")
    private val APP_H2H_Last      = LgTools.getString("APP_H2H_Last", "近")

    val APP_H2H_Team = LgTools.getString("EventDetail_LineUp_Header_HomeAway", "球队")
    val APP_H2H_HDP = LgTools.getString("APP_H2H_HDP", "让球")
    val APP_H2H_OU = LgTools.getString("APP_H2H_OU", "大小")
    /**
     * curTeamId decides which side of each match is counted as "for" and which as "against"; the
     * type flag is not read here.
     */
    fun refreshHistory(
        nearRecentTm: List<GameDataHistoryBean>,
        bean: GameDataRecentBean,
        type: Boolean,
        curTeamId: Int,
        holder: RecyclerViewHolder
    ) {
        var teamLogoIv = holder.getView(R.id.teamLogoIv) as RoundedImageView
        var filterTv = holder.getView(R.id.filterTv) as TextView
        var courtTv = holder.getView(R.id.courtTv) as TextView
        var showMoreTv = holder.getView(R.id.showMoreTv) as TextView
        var recentTableHeader = holder.getView(R.id.recentTableHeader) as View
        var stateView = holder.getView(R.id.stateView) as StateView

        var dateAndGameNameTv = holder.getView(R.id.dateAndGameNameTv) as TextView
        var scoreTv = holder.getView(R.id.scoreTv) as TextView
        var trendTv = holder.getView(R.id.trendTv) as TextView
        // Header captions are set on each bind, so the row always shows the current language's
        // strings.
        dateAndGameNameTv.text = EventDetail_BaseData_Header_RQSS
        scoreTv.text = EventDetail_BaseData_Header_BF
        trendTv.text = EventDetail_BaseData_Header_ZS

        holder.itemView.findViewById<TextView>(R.id.main_custTv).findViewById<TextView>(R.id.main_custTv).text=APP_H2H_Team
        holder.itemView.findViewById<TextView>(R.id.rqTv).text=APP_H2H_HDP
        holder.itemView.findViewById<TextView>(R.id.dxTv).text= APP_H2H_OU

        ImageLoaderHelper.loadImageByGlide(
            teamLogoIv,
            bean.team_image,
            R.mipmap.icon_defual_ballteam,
            null
        )

        courtTv.text = bean.team_name

        recentTableHeader.background = SkinCompatResources.getDrawable(
            BaseManager.getInstance().context,
            R.drawable.bg_gamedata_tableheader
        )

        // The loop and the divisors use this copy, while the final empty check reads nearRecentTm;
        // both hold the same matches.
        var near: MutableList<GameDataHistoryBean> = ArrayList()
        near.addAll(nearRecentTm)
        LogUtil.i("TAG", "near.size() = " + near.size)
        var goalScoreCount = 0 //进球
        var lostScoreCount = 0 //失球
        var lbCount = 0
        var szCount = 0
        // Example: match 1 has tmid=curTeamId with tms=2 and tcs=1; match 2 has tcid=curTeamId
        // with tms=3 and tcs=0. Goals for = 2+0 = 2 and goals against = 1+3 = 4, so the averages
        // are 1.0 and 2.0.
        for (nearHistoryBean in near) {
            if (curTeamId == nearHistoryBean.tmid) {
                goalScoreCount += nearHistoryBean.tms
                lostScoreCount += nearHistoryBean.tcs
            } else if (curTeamId == nearHistoryBean.tcid) {
                goalScoreCount += nearHistoryBean.tcs
                lostScoreCount += nearHistoryBean.tms
            }
            // Only the value 1 counts as a handicap win or an over; any other value counts as
            // neither.
            if (nearHistoryBean.lb==1) {
                lbCount++
            }
            if (nearHistoryBean.sz==1){
                szCount++
            }
        }
        var avgGoalScore = 0f
        var avgLostScore = 0f
        // This guard stops a division by zero when the list is empty; in that case both averages
        // stay 0.
        if (near.size>0) {
            avgGoalScore = MathUtil.exact_2(
                goalScoreCount.toFloat() / near.size
            )
            avgLostScore = MathUtil.exact_2(
                lostScoreCount.toFloat() / near.size
            )
        }
        // Holder views are recycled, and the appends below add to the existing text, so the text
        // is cleared first to stop earlier binds from building up.
        holder.itemView.findViewById<TextView>(R.id.nearTv).text = ""
        // "[n]" is replaced by the match count; with 5 matches the text becomes the localized form
        // of "last 5".
        val nearTvText =
            LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场")?.
        replace("[n]", near.size.toString()) + " "

        ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.nearTv), "$nearTvText  ")
        ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.nearTv), APP_H2H_GoalPerGame)
            ViewUtil.appendSpan(
                holder.itemView.findViewById<TextView>(R.id.nearTv),
                TextSpanCreater.Builder(avgGoalScore.toString())
                    .setColor(COLOR_TEAM_A).build().create()
            )
        ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.nearTv), "   "+APP_H2H_GoalAgainstPerGame)
        ViewUtil.appendSpan(holder.itemView.findViewById<TextView>(R.id.nearTv),
            TextSpanCreater.Builder(avgLostScore.toString())
                 .setColor(COLOR_TEAM_B).build().create())


            // lbCount and szCount are each expressed as a share of all matches in the list,
            // including matches where curTeamId played neither side.
            var lbStr: String = MathUtil.getProportionInt(lbCount,near.size)
            var szStr: String =MathUtil.getProportionInt(szCount,near.size)
        // This clear is needed for the same reason as the clear of nearTv: the appends would
        // otherwise add to text left from an earlier bind.
        holder.itemView.findViewById<TextView>(R.id.rateTv).text=""

        ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.rateTv),APP_H2H_HDPProb+" ")
        ViewUtil.appendSpan(
                holder.itemView.findViewById<TextView>(R.id.rateTv),
                TextSpanCreater.Builder(lbStr).setColor(COLOR_TEAM_A).build()
                    .create()
            )
        // A full-width space separates the two rate groups.
        ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.rateTv),"　"
        +APP_H2H_OverProb+" "
        )
        ViewUtil.appendSpan(
                holder.itemView.findViewById<TextView>(R.id.rateTv),
                TextSpanCreater.Builder(szStr).setColor(COLOR_TEAM_B).build()
                    .create()
            )


        // An empty list keeps the figures computed above, which are zeros, but the StateView shows
        // the no-data message instead of the content.
        if (nearRecentTm.isNotEmpty()) {
            stateView.showContentNoAnim()
        } else {
            // The no-data view is set to show no drawable, 12sp text and 8px drawable padding.
            stateView.showErrorText(NO_DATA)
            stateView.setErrorDrawable(0)
            stateView.setErrorTvMarginBottom(0)
            stateView.setErrorTvTextSize(12f)
            stateView.setErrorTvDrawablePadding(8)
            stateView.setPadding(0, dp1 * 10, 0, dp1 * 10)
        }

    }
}
