/*
 * A horizontal row of a corner-kick statistics table. At construction it inflates
 * corner_statistics_tableheader into itself and blanks every TextView child of parentLL with the
 * skin color. setData later fills the type cell and the three count cells from a
 * CornerKickStatisticsTableBean.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.CornerKickStatisticsTableBean
import com.evratro.mvpbase.mvputils.MathUtil

import kotlinx.android.synthetic.main.corner_statistics_tableheader.view.*

import skin.support.content.res.SkinCompatResources

class CornerKickStatisticsTableView : LinearLayout {

    constructor(context: Context?)
            : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        // Every shorter constructor funnels here, so initView runs once per instance, and a null
        // context throws at the !! before anything is inflated.
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // 初始化View

        View.inflate(context, R.layout.corner_statistics_tableheader, this).apply {
            // View.inflate with a non-null root returns that root, so this binds the view itself.
            ButterKnife.bind(this)
        }

        orientation = LinearLayout.HORIZONTAL
        // Clear every TextView in the header row and apply the skin color
        for (i in 0 until parentLL?.childCount!!) {
            if (parentLL?.getChildAt(i) is TextView) {
                (parentLL?.getChildAt(i) as TextView).text = ""
                (parentLL?.getChildAt(i) as TextView).setTextColor(SkinCompatResources.getColor(context, R.color.input_edit))
            }
        }
    }

    fun setData(bean: CornerKickStatisticsTableBean) {
        typeTv?.text = bean.label_type
        // The three counts pass through MathUtil.subZeroAndDot as they stand. Any of the four
        // views missing from the layout is skipped by ?. rather than throwing.
        corner_own_Tv?.text = MathUtil.subZeroAndDot(bean.oneself)
        corner_opponent_Tv?.text = MathUtil.subZeroAndDot(bean.other)
        cornerAllTv?.text = MathUtil.subZeroAndDot(bean.total)

    }
}
