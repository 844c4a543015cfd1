/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Drawable placement helpers. */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /** Bounds of the drawable's intrinsic size centred on (centerX, centerY). */
    public static Rect getDrawableBounds(int centerX, int centerY, Drawable drawable) {
        int width = Math.max(0, drawable.getIntrinsicWidth());
        int height = Math.max(0, drawable.getIntrinsicHeight());
        return new Rect(centerX - width / 2, centerY - height / 2,
                centerX - width / 2 + width, centerY - height / 2 + height);
    }
}
