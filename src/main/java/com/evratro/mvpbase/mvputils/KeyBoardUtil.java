/*
 * Hides the soft keyboard by passing the window token of the Activity's decor view to
 * InputMethodManager. peekDecorView returns null before the decor exists, and then nothing is
 * done.
 */
package com.evratro.mvpbase.mvputils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * describe：软键盘工具
 */
public class KeyBoardUtil {

    // 关闭 Activity 窗口上的软键盘
    public static void closeInoutDecorView(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
