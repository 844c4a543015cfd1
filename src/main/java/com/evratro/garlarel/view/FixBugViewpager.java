/*
 * A ViewPager that lowers its minimum fling velocity by reflection and decides, from accumulated
 * finger movement, whether the parent may intercept touches. Each event first asks the parent not
 * to intercept. A move may then let the parent take over when vertical travel is not less than
 * half the horizontal travel.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.evratro.mvpbase.mvputils.DisplayUtil;

import java.lang.reflect.Field;

/**
 * @ Describe 修复部分手机左右滑动viewpager获取不到，导致不能在左右滑动
 */
public class FixBugViewpager extends ViewPager {
    private float xDistance, yDistance;
    private boolean mIsBeingDragged = true;
    private float xLast, yLast;
    private Context mContext;
    public FixBugViewpager(Context context) {
        super(context);
        mContext=context;
        fixTouchSlop();
    }
    public FixBugViewpager(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext=context;
        fixTouchSlop();
    }
    /**
     * 通过反射修改ViewPager的最小滑动速度mMinimumVelocity
     */
    private void fixTouchSlop() {
        Field mScroller = null;
        try {
            // Reads a private ViewPager field by name; if it is absent, the default velocity is
            // kept.
            mScroller = ViewPager.class.getDeclaredField("mMinimumVelocity");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        mScroller.setAccessible(true);
        try {
            // The field gets whatever DisplayUtil.pxtodip returns for 10 in this context.
            mScroller.setInt(this, DisplayUtil.pxtodip(mContext, 10));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Runs before the switch on every event, so a release granted in the else branch below
        // only lasts until the next event.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Totals add absolute steps, so back-and-forth movement counts in full.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // The flag starts true and is cleared only by ACTION_UP or ACTION_CANCEL, so the
                // first gesture skips this check. Afterward it runs on each move until a
                // horizontal decision sets the flag.
                if(!mIsBeingDragged) {
                    // Example: 40px horizontal and 15px vertical gives 15 < 20, so the pager keeps
                    // the gesture; 25px vertical hands it to the parent.
                    if (yDistance < xDistance * 0.5) {
                        mIsBeingDragged = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        mIsBeingDragged = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
