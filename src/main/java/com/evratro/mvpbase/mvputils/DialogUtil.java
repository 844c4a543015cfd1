/*
 * Sets a PopupWindow's animation style, width and height, skipping any argument equal to -1.
 * Because MATCH_PARENT is also -1, that size cannot be set through this method.
 */
package com.evratro.mvpbase.mvputils;

import android.widget.PopupWindow;

public class DialogUtil {
    public static void setPWindowPros(PopupWindow popupWindow, int style, int width, int height) {
        if (style != -1) {
            popupWindow.setAnimationStyle(style);
        }
        if (width != -1) {
            popupWindow.setWidth(width);
        }
        if (height != -1) {
            popupWindow.setHeight(height);
        }
    }
}
