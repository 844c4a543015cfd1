package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * The input bar of the post comment panel: the same bar as InputBarLayout, with a maximum text
 * length.
 */
public class PostInputBarLayout extends InputBarLayout {

    public PostInputBarLayout(Context context) {
        super(context);
    }

    public PostInputBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostInputBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputMaxLength(int maxLength) {
        getInputEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
