/*
 * Turns each RecyclerView scroll callback into at most one direction hook, then always passes the
 * raw deltas to onScrolledDxy; subclasses override only the hooks they need.
 */
package com.evratro.garlarel.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(-1)) {
            //已经顶部
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            //已经底部
            onScrolledToBottom();
        } else if (dy < 0) {
            //向上滑动
            onScrolledUp();
        } else if (dy > 0) {
            //向下
            onScrolledDown();
        }
        onScrolledDxy(dx,dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }
    public void onScrolledDxy(int dx,int dy){

    }
}
