/*
 * Builds a tab-like label with an underline: it inflates a name text and an underline view, then
 * reads the starting name and selected flag from XML attributes. It applies them through the same
 * public setters that callers use later to rename the label or toggle its selection.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.evratro.garlarel.R

import kotlinx.android.synthetic.main.v_underline_sel.view.*

class UnderLineSelectView : LinearLayout {
    constructor(context: Context?) : this(context, null, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflation comes before the attributes are applied, so setName and setStatu can find
        // their child views.
        val inflate = LinearLayout.inflate(context, R.layout.v_underline_sel, this)
        ButterKnife.bind(inflate)

        val typedArray = this.context.obtainStyledAttributes(
                attrs,
                R.styleable.UnderLineSelectView, defStyle, 0
        )

        val name = typedArray.getString(1)
        val hasSelect = typedArray.getBoolean(0, false)
        typedArray.recycle()

        // A missing name attribute leaves the label empty rather than passing null.
        setName(name?: "")
        setStatu(hasSelect)

    }

    fun setName(name: String) {
        name_tv?.apply { text = name }
    }

    fun setStatu (hasSelect: Boolean) {
        if (hasSelect) {
            name_tv?.apply { setTextColor(Color.parseColor("#2877FF")) }
            under_line?.apply { visibility = View.VISIBLE }
        } else {
            name_tv?.apply { setTextColor(Color.parseColor("#555555")) }
            // GONE takes the underline out of the layout rather than only hiding it.
            under_line?.apply { visibility = View.GONE }
        }
    }

}
