/*
 * Shows one row of an averages table: a type label, then the overall, home and away values.
 * Construction inflates average_data_tableheader into this view and blanks the text views under
 * parentLL, giving them the skin's input_edit color. The row stays empty until setData fills the
 * four text views from an AverageTableBean.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.AverageTableBean
import com.evratro.mvpbase.mvputils.MathUtil

import skin.support.content.res.SkinCompatResources

class AverageDataTableView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val enterRoom = View.inflate(context, R.layout.average_data_tableheader, this)
        ButterKnife.bind(enterRoom)
        setOrientation(HORIZONTAL)
        // 清空表头中的文字并统一文字颜色
        for (intValue in 0 until findViewById<LinearLayout>(R.id.parentLL)?.childCount!!) {
            if (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(intValue) is TextView) {
                (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(intValue) as TextView).setText("")
                (findViewById<LinearLayout>(R.id.parentLL)?.getChildAt(intValue) as TextView).setTextColor(SkinCompatResources.getColor(context, R.color.input_edit))
            }
        }

    }
    /**
     * label_type is shown unchanged, while each of the three numbers goes through
     * MathUtil.subZeroAndDot before display. A view missing from the layout is skipped by ?.run.
     */
    fun setData(bean :AverageTableBean){
        findViewById<TextView>(R.id.typeTv)?.run {
            setText(bean.label_type)
        }
        findViewById<TextView>(R.id.averageTv)?.run {
            text= MathUtil.subZeroAndDot(bean.field_average)
        }
        findViewById<TextView>(R.id.main_custTv)?.run {
            text= MathUtil.subZeroAndDot(bean.home_court)
        }
        findViewById<TextView>(R.id.custTv)?.run {
            text=MathUtil.subZeroAndDot(bean.visiting_field)
        }

    }
}
