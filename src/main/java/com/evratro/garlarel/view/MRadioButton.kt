/*
 * A radio button whose text color and bottom checkmark drawable follow its checked state. Its two
 * colors are read from the ForecastCheck styleable attributes at construction. A click on it asks
 * a parent RadioGroup to check its id.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

import com.evratro.garlarel.R

class MRadioButton : AppCompatRadioButton {
    /**
     * The initial value here is overwritten in initView with the color read from the attributes,
     * which falls back to opaque 0xFFFF0000.
     */
    var checkColor : Int? = 0xFF0000
    var unCheckColor : Int? = 0xFF0000
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        initView(context,attrs,defStyleAttr)
    }

    fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int){
        val typeArray = context?.obtainStyledAttributes(attrs,R.styleable.ForecastCheck,defStyleAttr,0)
        // Indexes 0 and 1 of ForecastCheck: checked and unchecked text color
        checkColor = typeArray?.getColor(0,0xFFFF0000.toInt())
        unCheckColor = typeArray?.getColor(1,0xFFFF0000.toInt())
        setTextColor(if(isChecked) checkColor!! else unCheckColor!!)
        // The checkmark appears in the bottom drawable slot only while the button is checked, with
        // no drawable otherwise.
        setCompoundDrawablesWithIntrinsicBounds(0,0,0,if(isChecked) R.mipmap.gou_xuan else 0)
        typeArray?.recycle()

        // Keeps the color and checkmark in sync on every later change of the checked state.
        setOnCheckedChangeListener { _, isChecked ->
            setTextColor(if(isChecked) checkColor!! else unCheckColor!!)
            setCompoundDrawablesWithIntrinsicBounds(0,0,0,if(isChecked) R.mipmap.gou_xuan else 0)
        }
        setOnClickListener {
            // Only a direct RadioGroup parent is told to check this id, and check works through
            // the group's own selection.
            if(parent is RadioGroup){
                (parent as RadioGroup).check(id)
            }
        }
    }
}
