/*
 * One technical-statistics row showing a title, home and away counts, and two ProportionBars.
 * setData computes each side's share with MathUtil.getProportionFloat against their sum. It passes
 * the same away/home proportions to both bars with different color pairs: teamAPropBar paints the
 * home share green over the base color, and teamBPropBar paints the away share red.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.garlarel.view.ProportionBar
import com.evratro.mvpbase.mvputils.MathUtil

import skin.support.content.res.SkinCompatResources

class TechnicalStatisticsBar : LinearLayout {

    constructor(context: Context?): this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
        initView(context!!, attrs, defStyleAttr)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0)

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.v_technical_statistics_bar, this)
        ButterKnife.bind(view)
        orientation = HORIZONTAL

    }

    fun setData(title: String, home: Int, away: Int){
        findViewById<TextView>(R.id.scoreTagTv).text = title
        findViewById<TextView>(R.id.numATv).text = home.toString()
        findViewById<TextView>(R.id.numBTv).text = away.toString()
        // The sum is the shared denominator; for home 6 and away 4, the calls get (6, 10) and (4,
        // 10).
        val sum = home + away
        val homePercent = MathUtil.getProportionFloat(home, sum)
        val awayPercent = MathUtil.getProportionFloat(away, sum)
        // The proportions are ordered away then home, so the colors map away to the base color and
        // home to COLOR_TEAM_A.
        findViewById<ProportionBar>(R.id.teamAPropBar).setProportionsAndColors(floatArrayOf(awayPercent, homePercent),
            intArrayOf(color_team_statistics_bar, COLOR_TEAM_A))
        // Same proportions as above; here away takes COLOR_TEAM_B and home takes the base color.
        findViewById<ProportionBar>(R.id.teamBPropBar).setProportionsAndColors(floatArrayOf(awayPercent, homePercent),
            intArrayOf(COLOR_TEAM_B, color_team_statistics_bar))
    }

    private val COLOR_TEAM_A = Color.parseColor("#159F48")
    private val COLOR_TEAM_B = Color.parseColor("#F84444")
    // 比例条底色
    val color_team_statistics_bar = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.team_statistics_bar)
}
