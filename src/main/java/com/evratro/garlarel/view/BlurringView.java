package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * BlurringView -> 遮罩层
 * A cover laid over a closed chat room: it shows its background and notice above the page and
 * takes every touch, so nothing below it can be used while it is visible.
 */
public class BlurringView extends FrameLayout {

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
