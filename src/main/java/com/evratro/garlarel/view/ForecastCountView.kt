/*
 * A labelled count widget wrapped around circle_bar from v_forecast_count. initView reads styling
 * from the CirclePercentBar attributes and pushes each value into circle_bar through the
 * forwarding setters below. The percent setters animate circle_bar with a DecelerateInterpolator
 * and a % suffix. numTv and countTv carry the count, the name and an icon background. Every
 * circle_bar forwarder uses ?., so a missing circle_bar makes styling and percent calls do
 * nothing.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R

import kotlinx.android.synthetic.main.v_forecast_count.view.*

class ForecastCountView : LinearLayout {

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // 初始化View
        View.inflate(context, R.layout.v_forecast_count, this).apply {
            ButterKnife.bind(this)
        }


        // Attributes are read by raw index into the CirclePercentBar styleable, so these indices
        // must follow that styleable's declared order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyle, 0)

        var mArcColor = typedArray.getColor(0, 0xff0000)

        var mArcWidth = typedArray.getDimensionPixelSize(3, Utils.dipToPx(context, 20f))

        var mCenterTextColor = typedArray.getColor(4, 0xff0000ff.toInt())

        var mCenterTextSize = typedArray.getDimensionPixelSize(5, Utils.dipToPx(context, 20f))

        var mCircleRadius = typedArray.getDimensionPixelSize(6, Utils.dipToPx(context, 100f))

        // A color of 0 counts as unset, so a fully transparent color given in XML is treated the
        // same as no color.
        var start = typedArray.getColor(2, 0)
        var end = typedArray.getColor(1, 0)
        val startColor: Int
        val endColor: Int

        // A missing color falls back to the other one, or to red when both are missing
        when {
            (start == 0) && (end != 0) -> {
                startColor = end
                endColor = end
            }
            (start != 0) && (end == 0) -> {
                startColor = start
                endColor = start
            }
            (start == 0) && (end == 0) -> {
                startColor = Color.parseColor("#F84444")
                endColor = startColor
            }
            else -> {
                startColor = start
                endColor = end
            }
        }

        // Recycled once every value has been read. All of them are plain Ints, so the calls below
        // no longer need the array.
        typedArray.recycle()

        setArcEndColor(endColor)
        setArcStartColor(startColor)
        setmArcColor(mArcColor)
        setmCenterTextColor(mCenterTextColor)
        setmArcWidth(mArcWidth)
        setmCenterTextSize(mCenterTextSize)
        setmCircleRadius(mCircleRadius)
    }

    fun setPercentData(data: Float) {
        // Takes a fraction: 0.456 becomes Math.round(45.6) = 46.
        val percent = Math.round(data*100)
        circle_bar?.setPercentData(percent,"%",DecelerateInterpolator())
    }

    fun setmArcColor(mArcColor: Int) {
        circle_bar?.setmArcColor(mArcColor)
    }

    fun setmArcWidth(mArcWidth: Int) {
        circle_bar?.setmArcWidth(mArcWidth)
    }

    fun setmCenterTextColor(mCenterTextColor: Int) {
        circle_bar?.setmCenterTextColor(mCenterTextColor)
    }

    fun setmCenterTextSize(mCenterTextSize: Int) {
        circle_bar?.setmCenterTextSize(mCenterTextSize)
    }

    fun setmCircleRadius(mCircleRadius: Int) {
        circle_bar?.setmCircleRadius(mCircleRadius)
    }

    fun setArcStartColor(arcStartColor: Int) {
        circle_bar?.setArcStartColor(arcStartColor)
    }

    fun setArcEndColor(arcEndColor: Int) {
        circle_bar?.setArcEndColor(arcEndColor)
    }

    // Unlike setPercentData, the value reaches circle_bar unscaled and unrounded, so 0.456 here
    // stays 0.456.
    fun setCircleBarData(prop: Float) {
        circle_bar?.setPercentData(prop,"%",DecelerateInterpolator())
    }

    fun setCountTvData(count: Int) {
       numTv.text=count.toString()
    }

    // setIcon and setName both target countTv, one as its background and the other as its text.
    fun setIcon(icon:Int) {
        countTv?.setBackgroundResource(icon)
    }

    fun setName(name:String) {
        countTv?.text=name
    }
}
