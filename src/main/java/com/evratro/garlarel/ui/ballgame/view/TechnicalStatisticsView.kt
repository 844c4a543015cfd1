/*
 * Shows one head-to-head statistic as a circular two-colour bar flanked by a title and the two
 * sides' counts. The view inflates its own layout at construction, and every public method then
 * looks up the child views by id on each call rather than caching them. setBarPersent is the main
 * entry point, while the colour setters and append only restyle or add text to the bar.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.garlarel.view.CircleDoublePercentBar
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import skin.support.content.res.SkinCompatResources

class TechnicalStatisticsView: LinearLayout {
    constructor(context: Context?): this(context,null)
    constructor(context: Context?, set: AttributeSet?): this(context, set, 0)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int)
            : this(context, attributeSet, defStyle, 0)
    /**
     * Every shorter constructor chains into this one, so initView runs exactly once per instance;
     * a null context throws on the !! inside.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int, r:Int) : super(
        context, attributeSet, defStyle, r
    ){
        initView(context!!, attributeSet, defStyle)
    }

    fun setmCenterTextColor(color: Int) {
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)
            .setmCenterTextColor(color)
    }

    fun setBarPersent(title: String, leftNum: Int, rightNum: Int) {
        // The right-hand count and the combined total go to MathUtil.getProportionFloat, and the
        // result is scaled by 100 to give the bar a percentage.
        val percent = MathUtil.getProportionFloat(rightNum, leftNum + rightNum) * 100
        // When both counts are zero the bar is put into its no-data state and the computed percent
        // is not passed on.
        if (leftNum == 0 && rightNum == 0) {
            findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.setnoData("")
        } else {
            findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.setPercentData(percent, "")
        }
        findViewById<TextView>(R.id.titleTv).setText(title)
        findViewById<TextView>(R.id.teamATv).setText(leftNum.toString() + "")
        findViewById<TextView>(R.id.teamBTv).setText(rightNum.toString() + "")
    }

    fun append(str: String, color: Int) {
        ViewUtil.appendSpan(findViewById<CircleDoublePercentBar>(R.id.cdpBar),
            TextSpanCreater.Builder(str).setColor(color).build().create()
        )
    }

    fun setmArc1Color(mArc1Color: Int) {
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.setmArc1Color(mArc1Color)
    }

    fun setmArc2Color(mArc2Color: Int) {
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.setmArc2Color(mArc2Color)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls elsewhere resolve against them.
        ButterKnife.bind(inflate(context, R.layout.v_technical_statistics, this))
        orientation = HORIZONTAL
        // This sets a skin-aware default centre text colour, which a later setmCenterTextColor
        // call replaces.
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)
            .setmCenterTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
    }
}
