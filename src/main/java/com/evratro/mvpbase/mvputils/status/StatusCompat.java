/*
 * Colours an Activity's status bar and picks its icon style. The colour-only overload reads the
 * "WhiteAndheaven" preference through SPfUtil, uses false if that read throws, and delegates. The
 * main overload does nothing below API 23. Otherwise it lays content out behind the status bar and
 * paints the bar background with the given colour.
 */
package com.evratro.mvpbase.mvputils.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlarel.lib.db.SPfUtil;

public class StatusCompat {


    /**
     * 改变状态栏背景颜色
     * @param activity
     */
    public static void setStatusBarColor(Activity activity, int color){
        boolean value = false;
        try {
            value =  SPfUtil.getInstance().getBoolean("WhiteAndheaven");
        }catch (Exception e){
            e.printStackTrace();
        }
        setStatusBarColor(activity,value,color);
    }

    /**
     * 改变状态栏背景颜色
     * @param activity
     * @param bool 为 false 时使用浅色状态栏（深色图标）
     */
    public static void setStatusBarColor(Activity activity, boolean bool, int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window1 = activity.getWindow();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Clears the translucent-status flag added above, because setStatusBarColor takes
            // effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and translucent status off.
            // The navigation bar stays translucent.
            window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window1.setStatusBarColor(color);

            // Replaces the visibility flags set above: false swaps LAYOUT_STABLE for dark
            // status-bar icons, and true reapplies the same pair.
            if (!bool) {
                window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }
        }
    }


}
