/*
 * Builds a horizontal row from the v_average_goal layout: a CircleDoublePercentBar ring plus text
 * views for average goals scored and conceded. The constructor inflates the layout into this view
 * and sets the ring's center text to the skin's title color. Each public setter then looks up its
 * child by id on every call and forwards the value, so the setters may be called in any order
 * after construction.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import skin.support.content.res.SkinCompatResources

class AverageCircleGoalView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    init {
        // A null context throws a NullPointerException here, even though the constructors accept
        // null.
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // which every later findViewById call depends on.
        val enterRoom = View.inflate(context, R.layout.v_average_goal, this)
        ButterKnife.bind(enterRoom)
        setOrientation(HORIZONTAL)
        findViewById<CircleDoublePercentBar>(R.id.cdpBar).setmCenterTextColor(SkinCompatResources.getColor(context,R.color.text_title_color))



    }

    /**
     * Replaces the center text color that initView took from the skin.
     */
    fun setmCenterTextColor(color:Int){
        findViewById<CircleDoublePercentBar>(R.id.cdpBar).setmCenterTextColor(color)
    }
    /**
     * ?.run skips the update without error if the layout has no cdpBar; the other setters below
     * behave the same way.
     */
    fun setBarPersent(persent : Float,centerText:String){
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.run {
            setPercentData(persent,centerText)
        }

    }
    fun append(str:String, color:Int) {
        // Appends str in the given color to cdpBar's existing text by casting the bar to TextView.
        ViewUtil.appendSpan(findViewById<CircleDoublePercentBar>(R.id.cdpBar) as TextView,
            TextSpanCreater.Builder(str)
                .setColor(color).build().create())
    }
    fun setmArc1Color(mArc1Color:Int) {
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.run {
            setmArc1Color(mArc1Color)
        }

    }
    fun setmArc2Color(mArc2Color:Int) {
        findViewById<CircleDoublePercentBar>(R.id.cdpBar)?.run {
            setmArc2Color(mArc2Color)
        }

    }
    fun setAverageGoal(text:String) {
        findViewById<TextView>(R.id.averageGoalTv)?.run {
            setText(text)
        }

    }
    fun setAverageLose(text:String) {
        findViewById<TextView>(R.id.averageLoseTv)?.run {
            setText(text)
        }
    }

}
