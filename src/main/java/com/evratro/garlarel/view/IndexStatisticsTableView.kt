/*
 * Shows one horizontal row of index statistics in a statistics table. At construction it inflates
 * the table header layout into itself, blanks every TextView cell and gives it the skin text
 * color. setData then fills the cells from an IndexStatisticsTableBean, showing counts as plain
 * numbers and each rate as MathUtil.subZeroAndDot output followed by "%".
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.IndexStatisticsTableBean
import com.evratro.mvpbase.mvputils.MathUtil

import kotlinx.android.synthetic.main.index_statistics_tableheader.view.*

import skin.support.content.res.SkinCompatResources

/**
 * Every shorter constructor passes zero or null for the missing arguments down to this one, so the
 * init block runs the same setup for each.
 */
class IndexStatisticsTableView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        ButterKnife.bind(
            View.inflate(context, R.layout.index_statistics_tableheader, this)
        )
        // Cells are laid out left to right as table columns.
        orientation = HORIZONTAL
        // Clear the header cells and apply the skin text color
        val intValue = parentLL!!.childCount
        for (i in 0 until intValue) {
            // Non-TextView children are skipped; the text cells stay empty until setData fills
            // them.
            if (parentLL?.getChildAt(i) is TextView) {
                (parentLL?.getChildAt(i) as TextView).setText("")
                (parentLL?.getChildAt(i) as TextView).setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.input_edit
                    )
                )
            }
        }
    }

    fun setData(bean: IndexStatisticsTableBean) {
        typeTv?.text = bean.label_type
        totalTv?.text = bean.total.toString()
        victoryNumTv?.text = bean.victory_number.toString()
        // Each rate goes through MathUtil.subZeroAndDot, and "%" is appended to whatever it
        // returns.
        victoryRateTv?.text = MathUtil.subZeroAndDot(bean.victory_rate) + "%"
        winNumTv?.text = bean.win_number.toString()
        winRateTv?.text = MathUtil.subZeroAndDot(bean.win_rate) + "%"
        bigNumTv?.text = bean.big_number.toString()
        bigRateTv?.text = MathUtil.subZeroAndDot(bean.big_rate) + "%"
        // Only the victory-rate cell gets TeamAchView.BAR_COLOR.COLOR_S, replacing the skin color
        // set in initView; the other cells keep that color.
        victoryRateTv.setTextColor(TeamAchView.BAR_COLOR.COLOR_S)
    }

    /**
     * The context is asserted non-null here because inflating the layout and resolving the skin
     * color both need it.
     */
    init {
        initView(context!!, attrs, defStyleAttr)
    }
}
