/*
 * Style whose three background getters each return a new fully transparent ColorDrawable and whose
 * colour getters parse fixed hex strings.
 */
package com.evratro.garlarel.view.titleBar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * TitleBarTransparentStyle -> 透明样式
 * No background behind the bar or its side views; dark title, grey side texts.
 */
public class TitleBarTransparentStyle extends BaseTitleBarStyle {

    public TitleBarTransparentStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackground() {
        // A new drawable on each call, so views given backgrounds from separate calls never share
        // one instance.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getLeftBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getRightBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getTitleColor() {
        // Parsed on every call; the left and right colours are the same grey.
        return Color.parseColor("#222222");
    }

    @Override
    public int getLeftColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getRightColor() {
        return Color.parseColor("#666666");
    }
}
