/*
 * One team row of a league table, filled from a SeasonDataTeamBean. setData looks up each child of
 * the inflated item_summary_league_child layout by id and sets the rank, logo, recent results,
 * matches, win/lose/draw, goals, goal difference, points and win rate. addResults rebuilds the row
 * of result badges each time it is called.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.utils.Utils
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.summary.bean.SeasonDataTeamBean

import skin.support.content.res.SkinCompatResources

class SummaryLeagueItemView : LinearLayout {

    constructor(context: Context?): this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
        initView(context!!, attrs, defStyleAttr)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0)

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.item_summary_league_child, this)
        ButterKnife.bind(view)
        orientation = HORIZONTAL

    }

    /**
     * Two dp converted to pixels through the global context; it is used as the padding and right
     * margin of each result badge.
     */
    val dp2 = Utils.dipToPx(BaseManager.getInstance().context, 2f)

    fun setData(team: SeasonDataTeamBean?) {
        // A null team or rank passes null, which a TextView shows as empty; the rank is always
        // drawn in bold red.
        findViewById<TextView>(R.id.rankIdTv).text = team?.rank?.toString()
        findViewById<TextView>(R.id.rankIdTv).setTextColor(Color.parseColor("#FF0000"))
        findViewById<TextView>(R.id.rankIdTv).setTypeface(null, Typeface.BOLD)

        // team_logo
        val icon = DBImageTools.getTeamImage(team?.team_id ?: 0)
        // A missing team_id falls back to 0, and icon_defual_news is the placeholder image.
        ImageLoaderHelper.loadImageByGlide(findViewById<ImageView>(R.id.teamLogoIv)
            ,icon,
            R.mipmap.icon_defual_news,
            null)
        // 战绩
        val ll = findViewById<LinearLayout>(R.id.recordLL)
        addResults(ll, team?.result)
        // 赛
        findViewById<TextView>(R.id.saiTv).text = team?.match?.toString()
        // 胜负平
        findViewById<TextView>(R.id.sfpTv).text = String.format("%1\$d/%2\$d/%3\$d", team?.win, team?.lose, team?.draw)
        // 进失
        findViewById<TextView>(R.id.jsTv).text = String.format("%1\$d/%2\$d", team?.goal, team?.conceded)
        // 净
        findViewById<TextView>(R.id.jingTv).text = team?.goal_difference?.toString()
        // 积分
        findViewById<TextView>(R.id.jifenTv).text = team?.integral?.toString()
        // 胜率
        findViewById<TextView>(R.id.shenglvTv).text = team?.win_rate
    }

    fun addResults(ll: LinearLayout, result: List<Int>?) {
        // Clearing first keeps badges from piling up when the same row is bound again.
        ll.removeAllViews()
        for(item in result ?: listOf()) {
            val tv = TextView(context)
            tv.setTextColor(Color.parseColor("#ffffff"))
            tv.textSize = 9f
            val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            lp.rightMargin = dp2
            tv.setPadding(dp2, dp2, dp2, dp2)
            // Code 1 is a win, 2 a draw and 3 a loss. Any other value still adds a badge, but with
            // no text and no background.
            when(item){
                1 -> {  // 胜
                    tv.text = Config.SPF.SPF_S_ADDR
                    tv.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_s2)
                }

                2 -> {  // 平
                    tv.text = Config.SPF.SPF_P_ADDR
                    tv.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_p2)
                }

                3 -> {  // 负
                    tv.text = Config.SPF.SPF_F_ADDR
                    tv.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_f2)
                }
            }
            ll.addView(tv, lp)
        }
    }
}
