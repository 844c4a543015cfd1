package com.evratro.garlarel.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * FullyLinearLayoutManager -> 全部展开的LinearLayoutManager
 * For a list placed inside another scrolling list: it lays out all its items at full height and
 * leaves vertical scrolling to the outer list.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
