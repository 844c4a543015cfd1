/*
 * Watches each gesture in dispatchTouchEvent, before the list handles it. On ACTION_UP it calls
 * the listener with true if three things hold: the finger lifted more than 60dp to the left of
 * where it went down, the list can no longer scroll further right, and hasMoreData(true) was set.
 * Every event still goes on to RecyclerView afterwards.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RippleRecyclerView -> 横向列表, 滑过末尾时回调
 * A horizontal list that tells its listener when the user drags past its last item
 * (onCrossOver(true)) while more data is said to exist (hasMoreData).
 */
public class RippleRecyclerView extends RecyclerView {

    private boolean hasMore = false;
    private float mDownX;
    /**
     * Minimum leftward drag in pixels, converted from 60dp once in init.
     */
    private int crossDistance;
    private Function1<Boolean, Unit> onCrossOverListener;

    public RippleRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public RippleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        crossDistance = Utils.dipToPx(context, 60);
    }

    public void hasMoreData(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnCrossOverListener(Function1<Boolean, Unit> listener) {
        this.onCrossOverListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept for comparison with the x of the matching ACTION_UP.
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // dragged left (towards later items) past the end of the list
                boolean crossed = mDownX - ev.getX() > crossDistance && !canScrollHorizontally(1);
                // Example: down at x=500 and up at x=300 at density 3, where the threshold is
                // 180px. Since 200 > 180, this counts as a cross-over if the list is at its end.
                // ACTION_CANCEL goes to the default branch, so a cancelled drag never fires.
                if (crossed && hasMore && onCrossOverListener != null) {
                    onCrossOverListener.invoke(true);
                }
                break;
            default:
                break;
        }
        // Passing every event on keeps the list's own scrolling and its children's touches working
        // as usual.
        return super.dispatchTouchEvent(ev);
    }
}
