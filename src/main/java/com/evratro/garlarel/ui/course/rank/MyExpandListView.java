/*
 * Expandable list with docking headers that can act as a nested-scrolling child. Each type-aware
 * NestedScrollingChild2 call is forwarded to one NestedScrollingChildHelper bound to this view,
 * which finds the scrolling parent and passes scroll deltas to it. A scroll has to be started with
 * startNestedScroll before the dispatch calls reach a parent, and ended with stopNestedScroll.
 */
package com.evratro.garlarel.ui.course.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;

import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;

public class MyExpandListView extends DockingExpandableListView implements NestedScrollingChild2 {
    private NestedScrollingChildHelper mScrollingChildHelper=new NestedScrollingChildHelper(this);
    public MyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        // The helper keeps its own enabled flag, separate from the view's, and its
        // startNestedScroll finds no parent while that flag is false, so both flags are switched
        // on.
        mScrollingChildHelper.setNestedScrollingEnabled(true);


    }


    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mScrollingChildHelper.startNestedScroll( axes, type );
    }

    @Override
    public void stopNestedScroll(int type) {
        mScrollingChildHelper.stopNestedScroll( type );
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mScrollingChildHelper.hasNestedScrollingParent( type );
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return mScrollingChildHelper.dispatchNestedScroll( dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type );
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,  int[] offsetInWindow, int type) {
        return mScrollingChildHelper.dispatchNestedPreScroll( dx, dy, consumed, offsetInWindow, type );


    }
}
