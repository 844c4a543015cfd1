/*
 * A horizontal strip of result icons. The constructor caches one dp in pixels. setData rebuilds
 * the children from a list of codes, one ImageView per entry in list order.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil

class ExpertRecentView:LinearLayout {
    var dp1=0
    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Converted with the context from BaseManager, not this view's own context.
        dp1=DisplayUtil.diptopx(BaseManager.getInstance().context, 1F).toInt()
        initView(context!!, attrs, defStyleAttr)
    }
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {




    }
    fun setData(list: MutableList<Int>?) {
        // Clearing first makes each call replace the previous strip, and a null list leaves it
        // empty.
        removeAllViews()
        list?.forEach{
            var iv=ImageView(context)
            // Code 1 maps to expert_l, 2 to expert_w and any other value to expert_p, so [2, 1, 0]
            // shows w, l, p.
            if(it==1){
                iv.setImageResource(R.mipmap.expert_l)
            }else if(it==2){
                iv.setImageResource(R.mipmap.expert_w)
            }else{
                iv.setImageResource(R.mipmap.expert_p)
            }

            var lp=ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            // The gap is five times dp1 and follows every icon, the last one included.
            lp.rightMargin=dp1*5
            addView(iv,lp)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
