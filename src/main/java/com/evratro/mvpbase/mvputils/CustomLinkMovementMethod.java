/*
 * A link movement method for TextViews with links. When a touch-up hits no link, it walks up the
 * view hierarchy performing clicks, so plain taps still reach click listeners. getInstance returns
 * one shared instance, created on first call.
 */
package com.evratro.mvpbase.mvputils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // LinkMovementMethod handles links first; only an ACTION_UP it did not consume falls
        // through to doClick.
        boolean result = super.onTouchEvent(widget, buffer, event);
        // Let the parent take care of it's own touch if linkTouch is false
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            // Return the parent's result instead
            return doClick(widget, result);
        }
        return result;
    }

    private boolean doClick(View view, boolean defaultResult){
        ViewParent parent = view.getParent();
        if(parent != null){
            if (parent instanceof ViewGroup){
                // performClick returns true when an OnClickListener ran, which stops the walk.
                // Otherwise the walk moves on to the parent, then to its parent, for as long as
                // each parent is a ViewGroup.
                boolean viewGroupResult = view.performClick();
                if (viewGroupResult){
                    return viewGroupResult;
                }
                else{
                    return doClick((View)parent, defaultResult);
                }
            }
        }
        // Reached at the top of the hierarchy, where the parent is not a ViewGroup, or for a view
        // with no parent. The original false result is returned.
        return defaultResult;
    }

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null){
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
