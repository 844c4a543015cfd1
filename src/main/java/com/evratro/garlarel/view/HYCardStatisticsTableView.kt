/*
 * Shows one row of a card statistics table built from an HYCardStatisticsTableBean: a type label
 * plus own, opponent and total counts for yellow and red cards. Inflation blanks every TextView
 * directly under parentLL and applies the input_edit skin colour to all of them except the two
 * total cells. setData fills every cell and gives the two totals fixed yellow and red text
 * colours.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.HYCardStatisticsTableBean
import com.evratro.mvpbase.mvputils.MathUtil

import skin.support.content.res.SkinCompatResources

/**
 * 黄牌红牌统计表格
 */
class HYCardStatisticsTableView(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            this(context, attrs, defStyleAttr, 0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.hy_card_statistics_tableheader, this)
        ButterKnife.bind(view)
        orientation = HORIZONTAL
        // The !! throws if the inflated layout has no parentLL.
        val count = findViewById<LinearLayout>(R.id.parentLL)?.childCount!!
        for (i in 0 until count) {
            // Only direct children of parentLL are reset; views nested deeper keep their layout
            // defaults.
            if(findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(i) is TextView){
                (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(i) as TextView).apply {
                    text = ""//初始化数据
                    // The two total cells are skipped here because setData gives them their own
                    // colours.
                    if (id != com.eldebex.R.id.yellowCardAllTv && id != com.eldebex.R.id.redCardAllTv) {
                        setTextColor(SkinCompatResources.getColor(context, R.color.input_edit))
                    }
                }
            }
        }
    }

    fun setData(bean:HYCardStatisticsTableBean){
        findViewById<TextView>(R.id.typeTv)?.text = bean.label_type
        // Each value goes through MathUtil.subZeroAndDot before display; only the type label is
        // shown as received.
        findViewById<TextView>(R.id.ownYellowCard_Tv)?.text = MathUtil.subZeroAndDot(bean.oneself_yellow)
        findViewById<TextView>(R.id.opponentYellowCard_Tv)?.text = MathUtil.subZeroAndDot(bean.other_yellow)
        findViewById<TextView>(R.id.yellowCardAllTv)?.text = MathUtil.subZeroAndDot(bean.total_yellow)
        findViewById<TextView>(R.id.ownRedCardAllTv)?.text = MathUtil.subZeroAndDot(bean.oneself_red)
        findViewById<TextView>(R.id.opponentRedCardAllTv)?.text = MathUtil.subZeroAndDot(bean.other_red)
        findViewById<TextView>(R.id.redCardAllTv)?.text = MathUtil.subZeroAndDot(bean.total_red)
        // These colours come from Color.parseColor instead of SkinCompatResources, so they stay
        // the same across skins, and they are reapplied on every setData call.
        findViewById<TextView>(R.id.yellowCardAllTv).setTextColor(Color.parseColor("#EEAF1E"))
        findViewById<TextView>(R.id.redCardAllTv).setTextColor(Color.parseColor("#F84444"))
    }

}
