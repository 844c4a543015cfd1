/*
 * Builds a ViewFlipper that starts flipping once attached, swapping its children with the news
 * in/out animations every TIME_PER milliseconds.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

import com.evratro.garlarel.R

class UPMarqueeView : ViewFlipper {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        setInAnimation(context, R.anim.news_in)
        setOutAnimation(context, R.anim.news_out)

        isAutoStart = true
        flipInterval = TIME_PER
    }

    /**
     * 6000 ms, so each child shows for six seconds.
     */
    val TIME_PER = 6000

}
