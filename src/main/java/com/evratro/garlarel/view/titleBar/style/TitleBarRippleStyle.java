/*
 * Gives title-bar buttons the theme's selectable-item background for touch feedback on both sides.
 * If that attribute cannot be resolved, it falls back to the transparent parent style's
 * background.
 */
package com.evratro.garlarel.view.titleBar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

/**********************************************************
 * TitleBarRippleStyle -> 水波纹样子
 */
public class TitleBarRippleStyle extends TitleBarTransparentStyle {
    public TitleBarRippleStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getLeftBackground() {
        // Below API 11 the theme lookup is skipped and the parent background is returned.
        if (Build.VERSION.SDK_INT >= 11) {
            TypedValue typedValue = new TypedValue();
            // Passing true resolves references, so resourceId names the final drawable resource.
            if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                return getDrawable(typedValue.resourceId);
            }
        }
        return super.getLeftBackground();
    }

    @Override
    public Drawable getRightBackground() {
        return getLeftBackground();
    }
}
