/*
 * Shows a horizontal team statistics header with two ProportionBars, A and B, which start with the
 * skin's table_line color as their default fill. Callers pass each bar a proportions array and a
 * colors array. The setters check both arrays before forwarding them, and both are synchronized on
 * this view, so the two setters never run at the same time.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.TeamStatisticsBean
import com.evratro.garlarel.view.ProportionBar
import skin.support.content.res.SkinCompatResources

class TeamStatisticsTableView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        inflate(context, R.layout.team_statistics_tableheader_bk, this)
        orientation = HORIZONTAL
        // The same table_line color is applied to both bars so they match before any proportions
        // are set.
        val color=SkinCompatResources.getColor(getContext(),R.color.table_line)
        findViewById<ProportionBar>(R.id.winPropABar).setDefaultFillColor(color)
        findViewById<ProportionBar>(R.id.winPropBBar).setDefaultFillColor(color)


    }

    /**
     * Empties every TextView found at any depth under group, recursing into nested ViewGroups.
     */
    fun clearText(group: ViewGroup) {

        val count = group.childCount
        for (i in 0 until count) {
            val v = group.getChildAt(i)
            if (v is TextView) {
                v.setText("")
            } else if (v is ViewGroup) {
                clearText(v)
            }
        }
    }

    @Synchronized
    @Throws(IllegalArgumentException::class)
    fun setAProportionsAndColors(proportions: FloatArray?, colors: IntArray?) {
        // Both arrays are required and must pair up index by index. A null array, or for example
        // three proportions with two colors, throws IllegalArgumentException and leaves bar A
        // unchanged.
        if (proportions == null || colors == null) {
            throw IllegalArgumentException("value can not be null")
        }
        if (proportions.size != colors.size) {
            throw IllegalArgumentException("两个数组长度要一致!")
        }
        findViewById<ProportionBar>(R.id.winPropABar).setProportionsAndColors(proportions, colors)

    }
    @Synchronized
    @Throws(IllegalArgumentException::class)
    fun setBProportionsAndColors(proportions: FloatArray?, colors: IntArray?) {
        // Applies the same checks as the A setter before bar B is updated.
        if (proportions == null || colors == null) {
            throw IllegalArgumentException("value can not be null")
        }
        if (proportions.size != colors.size) {
            throw IllegalArgumentException("两个数组长度要一致!")
        }
        findViewById<ProportionBar>(R.id.winPropBBar).setProportionsAndColors(proportions, colors)

    }

    fun setData(bean:TeamStatisticsBean){
    }
}
