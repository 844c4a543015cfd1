/*
 * Gives static access to app resources, screen size, dp/sp/px conversions and the soft keyboard.
 * Most methods go through getContext, which reads the context held by the BaseManager singleton,
 * so that singleton must have a context before they are called. px2dp instead uses a shared static
 * density, scale, which setScale fills from the current activity.
 */
package com.garlarel.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;

/**
 * 与UI相关的工具类
 */
public class UIUtils {

    public static Context getContext() {
        return BaseManager.getInstance().getContext();
    }

    public static Resources getResource() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    public static String getString(int resId, Object... objs) {
        return getResource().getString(resId, objs);
    }

    public static String[] getStringArr(int resId) {
        return getResource().getStringArray(resId);
    }

    public static int getColor(int colorId) {
        return getResource().getColor(colorId);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * dip转换px
     */
    public static int dip2Px(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 2.75 and
        // 10 dp give 27.5 + 0.5 = 28.
        final float scale = getResource().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * dip转换px
     */
    public static int dp2px(Context context, float dp) {
        // If reading the density fails for any reason, the dp value is returned unconverted.
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);

        } catch (Exception e) {

        }

        return (int) dp;
    }

    public static int getPhoneHeightPixels(Context context) {
        // 创建了一张白纸
        WindowManager windowManager = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE));
        // A new DisplayMetrics stays zeroed, so the method returns 0 when no window manager is
        // available.
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            Display disp = windowManager.getDefaultDisplay();
            // 给白纸设置宽高
            disp.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static int getPhoneWidthPixels(Context context) {
        // 创建了一张白纸
        WindowManager windowManager = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            Display disp = windowManager.getDefaultDisplay();
            // 给白纸设置宽高
            disp.getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * Holds the density shared by px2dp; it starts at 3 until setScale replaces it.
     */
    static float scale = 3;

    public static void setScale() {
        try {
            scale = GarlaRelManager.getActivityManager().currentActivity().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
            // Setting 0 marks the density as unknown, so the next px2dp call reads it from its own
            // context.
            scale = 0;
        }
    }

    /**
     * px转换为dp
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            // The context is read only when scale is 0; otherwise the shared value is used.
            if (scale == 0) {
                scale = context.getResources().getDisplayMetrics().density;
            }
            // Rounds to the nearest dp, e.g. 30 px at density 3 gives 10.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
        }
        return (int) pxValue;
    }

    public static int px2dip(int pxValue) {
        float scale = getResource().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(int spValue) {
        // applyDimension multiplies by the scaled density, which includes the user's font size
        // setting.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResource().getDisplayMetrics()) + 0.5f);
    }

    public static void hideInput(View view) {
        InputMethodManager inputMgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInput(final View view) {
        // Waits 100 ms, then requests focus before showing the keyboard so the view can receive
        // input.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) BaseManager.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null) {
                    view.requestFocus();
                    inputMgr.showSoftInput(view, 0);
                }
            }
        }, 100);
    }
}
