/*
 * A horizontal row that inflates v_forecast_item and passes each entry of a ForecastItem list to
 * one of three ForecastSingleBar children, chosen by the entry's forecast_type. Every constructor
 * funnels into the four-argument one, so the layout is inflated before setData looks the bars up.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem

class ForecastItemView : LinearLayout {

    constructor(context: Context?): this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
        initView(context!!, attrs, defStyleAttr)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0)

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.v_forecast_item, this)
        ButterKnife.bind(view)
        orientation = HORIZONTAL
    }

    fun setData(data: ForecastItem?){
        //预测
        for (bean in data?.list ?: listOf()) {
            // Types 0, 1 and 2 go to spfBar, rqBar and dxqBar; any other type yields null and that
            // entry is skipped.
            val bar = when(bean.forecast_type){
                0 -> { // 胜负平
                    findViewById<ForecastSingleBar?>(R.id.spfBar)
                }
                1 -> { // 让球胜负平
                    findViewById<ForecastSingleBar?>(R.id.rqBar)
                }
                2 -> { // 大小球
                    findViewById<ForecastSingleBar?>(R.id.dxqBar)
                }
                else -> { //其他
                    null
                }
            }
            // The flag is true only when event_status_result is 2; a null data gives an empty loop
            // and changes nothing.
            bar?.setData(bean, data?.event_status_result == 2)
        }
    }

}
