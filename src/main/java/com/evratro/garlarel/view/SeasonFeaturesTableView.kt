/*
 * Shows one season's row of a features table: a season label and three counts (win, draw, loss),
 * with the largest count colored like the win bar and the smallest like the loss bar. Construction
 * inflates the header layout into a horizontal row and blanks every TextView directly under
 * parentLL in the input_edit color. setData fills the texts, uses getMax and getMin to find the
 * extremes, and records each applied color in the view's tag. It then resets any two views with
 * matching tags to the title color, so tied extremes lose their highlight.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.SeasonFeaturesTableBean

import skin.support.content.res.SkinCompatResources

/**
 * 功能描述:赛季特点数据显示表格
 */
class SeasonFeaturesTableView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LinearLayout.inflate(context, R.layout.season_features_tableheader, this).also {
            ButterKnife.bind(it)
        }
        orientation = HORIZONTAL
        // The !! throws if parentLL is absent from the layout.
        val childCount = findViewById<LinearLayout>(R.id.parentLL)?.childCount!!
        // Only direct children of parentLL are visited; TextViews nested deeper keep their layout
        // text and color.
        for (i in 0..(childCount - 1)) {
            if (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(i) is TextView) {
                (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(i) as TextView).text = ""
                (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(i) as TextView).setTextColor(SkinCompatResources.getColor(context,R.color.input_edit))
            }
        }
    }

    fun setData(bean: SeasonFeaturesTableBean) {
        findViewById<TextView>(R.id.seasonTv)?.text = bean.season
        findViewById<TextView>(R.id.winTv)?.text = bean.win_number.toString()
        findViewById<TextView>(R.id.flatTv)?.text = bean.flat_number.toString()
        findViewById<TextView>(R.id.minuTv)?.text = bean.minus_number.toString()

        var max = getMax(
            listOf(
                bean.win_number,
                bean.flat_number,
                bean.minus_number
            )
        )

        var min = getMin(
            listOf(
                bean.win_number,
                bean.flat_number,
                bean.minus_number
            )
        )

        // An all-zero row (max 0) or an all-equal row such as 4,4,4 (max equals min) is skipped,
        // so colors and tags from any earlier call stay as they were.
        if (max > 0 && max > min) {
            //设置颜色
            if (max == bean.win_number) {
                findViewById<TextView>(R.id.winTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_S
                )
                findViewById<TextView>(R.id.winTv)?.tag = TeamAchView.BAR_COLOR.COLOR_S
            }
            if (max == bean.flat_number) {
                findViewById<TextView>(R.id.flatTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_S
                )
                findViewById<TextView>(R.id.flatTv)?.tag = TeamAchView.BAR_COLOR.COLOR_S
            }
            if (max == bean.minus_number) {
                findViewById<TextView>(R.id.minuTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_S
                )
                findViewById<TextView>(R.id.minuTv)?.tag = TeamAchView.BAR_COLOR.COLOR_S
            }

            // Because max is greater than min here, no value gets both colors; the min checks run
            // after the max checks.
            if (min == bean.win_number) {
                findViewById<TextView>(R.id.winTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_F
                )
                findViewById<TextView>(R.id.winTv)?.tag = TeamAchView.BAR_COLOR.COLOR_F
            }
            if (min == bean.flat_number) {
                findViewById<TextView>(R.id.flatTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_F
                )
                findViewById<TextView>(R.id.flatTv)?.tag = TeamAchView.BAR_COLOR.COLOR_F
            }
            if (min == bean.minus_number) {
                findViewById<TextView>(R.id.minuTv)?.setTextColor(
                    TeamAchView.BAR_COLOR.COLOR_F
                )
                findViewById<TextView>(R.id.minuTv)?.tag = TeamAchView.BAR_COLOR.COLOR_F
            }

            // The tags are compared as they stand, so a middle value that was not retagged keeps
            // the tag from an earlier call, or null. Example: win 5, flat 5, minus 2 tags win and
            // flat COLOR_S and minus COLOR_F; win and flat match, so both turn title color and
            // only minus stays highlighted.
            val colors = SkinCompatResources.getColor(context, R.color.text_title_color)
            if (findViewById<TextView>(R.id.winTv)?.tag == findViewById<TextView>(R.id.flatTv)?.tag) {
                findViewById<TextView>(R.id.winTv)?.setTextColor(colors)
                findViewById<TextView>(R.id.flatTv)?.setTextColor(colors)
            }
            if (findViewById<TextView>(R.id.winTv)?.tag == findViewById<TextView>(R.id.minuTv)?.tag) {
                findViewById<TextView>(R.id.winTv)?.setTextColor(colors)
                findViewById<TextView>(R.id.minuTv)?.setTextColor(colors)
            }
            if (findViewById<TextView>(R.id.flatTv)?.tag == findViewById<TextView>(R.id.minuTv)?.tag) {
                findViewById<TextView>(R.id.flatTv)?.setTextColor(colors)
                findViewById<TextView>(R.id.minuTv)?.setTextColor(colors)
            }

        }
    }

    /**
     * Starts from 0, so an empty list or one of only negatives returns 0; for 3,-1,2 it returns 3.
     */
    fun getMax(list: List<Int>): Int {
        var result = 0
        list.forEach {
            if (result < it) {
                result = it
            }
        }
        return result
    }

    fun getMin(list: List<Int>): Int {
        // An empty list returns 0; otherwise the search starts from the first element, so
        // negatives are kept.
        if (list.isNotEmpty()) {
            var result = list[0]
            list.forEach {
                if (result > it) {
                    result = it
                }
            }
            return result
        }
        return 0
    }


}
