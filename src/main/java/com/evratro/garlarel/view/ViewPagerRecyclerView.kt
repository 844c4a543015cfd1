/*
 * Extends RecyclerView so that, while a finger moves, it decides whether its parent may take over
 * the touch stream. A vertical drift past 10dp keeps the gesture in this view, and anything
 * smaller lets the parent intercept.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.BaseManager
import com.evratro.mvpbase.mvputils.DisplayUtil

import kotlin.math.abs

class ViewPagerRecyclerView : RecyclerView{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    var xDistance: Float = 0f
    var yDistance: Float = 0f
    var xLast: Float = 0f
    var yLast: Float = 0f

    /**
     * The 10dp threshold in pixels, computed once from an application-wide context.
     */
    val dp10 = DisplayUtil.diptopx(BaseManager.getInstance().context, 10F)
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0F
                yDistance = 0F
                xLast = ev.x
                yLast = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                //左右滑动
                xDistance = abs(curX - xLast)
                //上下滑动
                yDistance = abs(curY - yLast)
                // Distances are measured from the down point, since xLast and yLast are not
                // updated on move. For example, 15dp down and 30dp sideways still blocks the
                // parent, because the vertical check comes first.
                if (yDistance > dp10) {
                    //上下滑动 不让父布局拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (xDistance > dp10) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
