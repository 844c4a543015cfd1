/*
 * Abstract supplier of a title bar's backgrounds and text colours. Subclasses implement the six
 * getters and can load drawables through getDrawable with the stored Context.
 */
package com.evratro.garlarel.view.titleBar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * BaseTitleBarStyle -> 标题栏样式基类
 * The backgrounds and colours a TitleBar takes from its style.
 */
public abstract class BaseTitleBarStyle {

    private final Context mContext;

    public BaseTitleBarStyle(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Loads a drawable resource with the stored Context through ContextCompat; the id must name a
     * drawable.
     */
    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public abstract Drawable getBackground();

    public abstract Drawable getLeftBackground();

    public abstract Drawable getRightBackground();

    public abstract int getTitleColor();

    public abstract int getLeftColor();

    public abstract int getRightColor();
}
