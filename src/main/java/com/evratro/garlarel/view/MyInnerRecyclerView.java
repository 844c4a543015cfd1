package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * MyInnerRecyclerView -> 嵌套在列表中的RecyclerView
 * A list inside an item of another list: it does not scroll on its own, so the outer list scrolls
 * through it.
 */
public class MyInnerRecyclerView extends RecyclerView {

    public MyInnerRecyclerView(Context context) {
        super(context);
        init();
    }

    public MyInnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyInnerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(false);
        setFocusable(false);
    }
}
