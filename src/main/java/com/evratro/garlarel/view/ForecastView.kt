/*
 * Renders one option row of a guess poll: a label with a vote count, an optional result marker,
 * and a percentage with a bar sized by the option's share. The layout is inflated once, and
 * callers then set each part independently. setProp fills the text at once but defers the bar
 * width until the view has been laid out.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil

import skin.support.content.res.SkinCompatResources

/**
 * 竞彩竞猜 主胜 平 客胜
 */
class ForecastView(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            this(context, attrs, defStyleAttr, 0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = inflate(context, R.layout.v_forecast, this)
        ButterKnife.bind(view)

    }

    fun setName(name: String, num: Int) {
        // The name and count are joined by three spaces, so ("X", 12) becomes "X   12".
        findViewById<TextView>(R.id.zsTv).text = String.format("%s   %d", name, num)
    }

    fun setResultStatus(is_result_status: Boolean) {
        // GONE rather than INVISIBLE, so the hidden marker takes no space in the row.
        findViewById<View>(R.id.fResultIv).visibility =
                if (is_result_status) View.VISIBLE else View.GONE

    }

    //显示占比文字，并按占比设置进度条宽度
    fun setProp(num: Int, count: Int) {
        // The text produced by MathUtil.getProportion is then passed to ViewUtil with "%" and the
        // prop_tag skin colour.
        findViewById<TextView>(R.id.provalueTv)?.text =
            MathUtil.getProportion(num, count)
        ViewUtil.setTextViewStyleAndOnClick(
            context, findViewById<TextView>(R.id.provalueTv), "%",
            SkinCompatResources.getColor(context, R.color.prop_tag), 10, Color.WHITE, false, null
        )

        //粗略设置 进度条
        post {
            // Inside post, width is the measured width, which is 0 before layout. 63dp is
            // reserved, so at density 2 a 400px row leaves 274px.
            val width = this@ForecastView.width - Utils.dipToPx(context, 63F)
            // Multiplying before dividing keeps integer precision: num 3 and count 4 give 274*3/4
            // = 205. A count of 0 gives 0 instead of dividing by zero.
            findViewById<View>(R.id.proV).layoutParams.width = if (count == 0) 0 else width * num / count
            // Reassigning the same params object requests a new layout; changing the width field
            // alone would not resize the bar.
            findViewById<View>(R.id.proV).layoutParams = findViewById<View>(R.id.proV).layoutParams
        }

    }

    fun setPropBackground(res:Int){
        findViewById<View>(R.id.proV).setBackgroundResource(res)
    }

}
