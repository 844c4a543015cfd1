/*
 * Link movement method that handles a release landing on no link span as a click. It passes that
 * click to the text view or, failing that, to its nearest ancestor that has a click listener.
 */
package com.evratro.garlarel.view;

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
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean touchEvent = super.onTouchEvent(widget, buffer, event);
        if (!touchEvent && event.getAction() == MotionEvent.ACTION_UP) {
            return doClick(widget, touchEvent);
        }
        return touchEvent;
    }

    private boolean doClick(View view, boolean touchEvent) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            // performClick returns false when a view has no click listener, which moves the search
            // one level up. The walk stops at a view whose parent is not a ViewGroup, and that
            // view itself is not clicked.
            boolean performClick = view.performClick();
            if (performClick)
                return performClick;
            else
                return doClick((View) parent, touchEvent);
        }
        return touchEvent;
    }

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
