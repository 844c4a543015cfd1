/*
 * Static helpers that set alpha, scale and position on views. Each helper skips a null view, so
 * callers need no null checks of their own.
 */
package com.evratro.libbaseview.nineoldandroids.view;

import android.view.View;

/**
 * describe：设置 View 的透明度、缩放和位置（null 的 View 忽略）
 */
public final class ViewHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ViewHelper() {
    }

    /**
     * 一次给多个 View 设置相同的透明度
     */
    public static void setAlpha(float alpha, View... views) {
        // An explicit null array does nothing, and null entries inside the array are skipped one
        // by one.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void setScaleX(View view, float scaleX) {
        if (view != null) {
            view.setScaleX(scaleX);
        }
    }

    public static void setScaleY(View view, float scaleY) {
        if (view != null) {
            view.setScaleY(scaleY);
        }
    }

    public static void setX(View view, float x) {
        if (view != null) {
            view.setX(x);
        }
    }

    public static void setY(View view, float y) {
        if (view != null) {
            view.setY(y);
        }
    }
}
