/*
 * Helpers for the status bar: its height from the platform resource, and a mode that lets content
 * draw under a black-tinted status bar.
 */
package com.evratro.mvpbase.mvputils.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * describe：状态栏工具
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height resource, and the
        // height then falls back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Draws the content under a transparent status bar tinted black with the given alpha (0-255).
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The status bar colour is not applied while translucent-status mode is on, so it is
        // cleared before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha 0 leaves the bar fully transparent and 255 makes it solid black; e.g. 128 gives
        // about half-opacity black over the content.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }
}
