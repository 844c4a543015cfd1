/*
 * Converts a dp value to whole pixels using the screen density of the given context.
 */
package com.evratro.libbaseview.glide.sunfusheng.util;

import android.content.Context;

/**
 * describe：尺寸换算
 */
public class Utils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel: 10 dp at
        // density 1.5 gives 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }
}
