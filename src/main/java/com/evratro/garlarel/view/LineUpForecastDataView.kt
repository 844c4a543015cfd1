/*
 * Shows one horizontal row of lineup forecast data: an index name and two value cells. Each value
 * cell combines a grey "single" text with a bold value taken from a "total" string of the form
 * value|flag. When the flag is "u" the value is drawn in red, and otherwise in the skin title
 * color. Cell A puts the grey text before the value and cell B puts it after.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import kotlinx.android.synthetic.main.v_lineup_forecast_data.view.*

import skin.support.content.res.SkinCompatResources

class LineUpForecastDataView(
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

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        ButterKnife.bind(
            View.inflate(context, R.layout.v_lineup_forecast_data, this)
        )
        orientation = HORIZONTAL
    }

    fun setIndexName(name: String) {
        indexNameTv.text = name
    }

    /**
     * The cell is cleared first so each call starts from empty text before the spans are appended.
     */
    fun setMainText(single: String, total: String) {
        indexValueATv.text = ""
        ViewUtil.appendSpan(
            indexValueATv,
            TextSpanCreater.Builder(single).setColor(Color.parseColor("#999999")).build().create()
        )
        // For example, "12|u" gives ["12","u"], so "12" is red. "12" or "12|d" leaves it in the
        // skin color. An empty total yields [""], which gives an empty bold span.
        val values = total.split("|")
        val defaultColor = SkinCompatResources.getColor(context, R.color.text_title_color)
        // A "u" marker after the value highlights it in red
        val valueColor = if (values.size > 1 && values[1] == "u") Color.parseColor("#F84444") else defaultColor
        ViewUtil.appendSpan(
            indexValueATv,
            TextSpanCreater.Builder(values[0])
                .setColor(valueColor).setStyle(Typeface.BOLD).build()
                .create()
        )
    }

    /**
     * Mirrors setMainText with the order reversed: the bold value comes first and the grey single
     * text follows.
     */
    fun setCustText(single: String, total: String) {
        indexValueBTv.text = ""
        val values = total.split("|")
        val defaultColor = SkinCompatResources.getColor(context, R.color.text_title_color)
        val valueColor = if (values.size > 1 && values[1] == "u") Color.parseColor("#F84444") else defaultColor
        // Inside with, this refers to indexValueBTv, so both spans go into cell B.
        with(indexValueBTv) {
            ViewUtil.appendSpan(
                this,
                TextSpanCreater.Builder(values[0])
                    .setColor(valueColor).setStyle(Typeface.BOLD).build()
                    .create()
            )
            ViewUtil.appendSpan(
                this,
                TextSpanCreater.Builder(single).setColor(Color.parseColor("#999999"))
                    .build().create()
            )
        }

    }
}
