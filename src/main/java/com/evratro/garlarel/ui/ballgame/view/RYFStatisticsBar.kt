/*
 * A horizontal row, inflated from v_ryf_bar, that shows yellow cards, red cards and corners for
 * the main side and the cust side.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R

/**
 * 红黄牌、角球统计
 * */
class RYFStatisticsBar : LinearLayout {

    constructor(context: Context?): this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
        initView(context!!, attrs, defStyleAttr)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0)

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.v_ryf_bar, this)
        ButterKnife.bind(view)
        orientation = HORIZONTAL
    }

    /**
     * The array must hold exactly six values, in this order: main yellow, main red, main corners,
     * cust yellow, cust red, cust corners.
     */
    fun setData(list: IntArray){
        val textViewArr = arrayOf<TextView>(
            findViewById(R.id.main_card_yellow_tv),
            findViewById(R.id.main_card_red_tv),
            findViewById(R.id.main_corner_tv),
            findViewById(R.id.cust_card_yellow_tv),
            findViewById(R.id.cust_card_red_tv),
            findViewById(R.id.cust_corner_tv)
        )
        // Any other size leaves all six texts unchanged rather than filling part of them.
        if(list.size == 6){
            for (i in 0 .. 5){
                textViewArr[i].text = "${list[i]}"
            }
        }
    }
}
