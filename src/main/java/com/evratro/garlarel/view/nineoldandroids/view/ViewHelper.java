/*
 * Static setters only: five pass their arguments unchanged to the libbaseview helper of the same
 * name, so how they handle a null view is up to that helper.
 */
package com.evratro.garlarel.view.nineoldandroids.view;

import android.view.View;

/**
 * describe：设置 View 的透明度、缩放、旋转和位置（null 的 View 忽略）
 * The same helper as com.evratro.libbaseview.nineoldandroids.view.ViewHelper, to which it hands
 * over, plus setRotation.
 */
public final class ViewHelper {

    /**
     * No instances; every member is static.
     */
    private ViewHelper() {
    }

    /**
     * The varargs array is passed on as it is.
     */
    public static void setAlpha(float alpha, View... views) {
        com.evratro.libbaseview.nineoldandroids.view.ViewHelper.setAlpha(alpha, views);
    }

    public static void setScaleX(View view, float scaleX) {
        com.evratro.libbaseview.nineoldandroids.view.ViewHelper.setScaleX(view, scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        com.evratro.libbaseview.nineoldandroids.view.ViewHelper.setScaleY(view, scaleY);
    }

    public static void setX(View view, float x) {
        com.evratro.libbaseview.nineoldandroids.view.ViewHelper.setX(view, x);
    }

    public static void setY(View view, float y) {
        com.evratro.libbaseview.nineoldandroids.view.ViewHelper.setY(view, y);
    }

    public static void setRotation(View view, float rotation) {
        // Null is skipped here, because this method sets the rotation itself and does not go
        // through the libbaseview helper.
        if (view != null) {
            view.setRotation(rotation);
        }
    }
}
