package com.evratro.garlarel.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * BaseDialog -> 对话框基类 of this package
 * The app dialog (com.evratro.mvpbase.dialog.BaseDialog, with its tags) plus setDialogProperties
 * to place the window.
 */
public class BaseDialog extends com.evratro.mvpbase.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param animStyle window animation style, or -1 for none
     * @param width     window width (px, or MATCH_PARENT -1 / WRAP_CONTENT -2)
     * @param height    window height (px, or MATCH_PARENT -1 / WRAP_CONTENT -2)
     * @param gravity   where the window sits, e.g. Gravity.BOTTOM
     */
    public void setDialogProperties(int animStyle, int width, int height, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (animStyle != -1) {
            window.setWindowAnimations(animStyle);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
