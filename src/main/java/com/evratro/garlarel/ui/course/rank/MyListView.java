/*
 * Plain ExpandableListView made into a nested-scrolling child in the same way as MyExpandListView.
 * The NestedScrollingChild2 methods forward to a NestedScrollingChildHelper held for this view,
 * which looks up the scrolling parent and hands it consumed and unconsumed scroll distances.
 * PointsKnockoutFragment binds this class as its knockout list.
 */
package com.evratro.garlarel.ui.course.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;

public class MyListView   extends ExpandableListView implements NestedScrollingChild2 {
    private NestedScrollingChildHelper mScrollingChildHelper=new NestedScrollingChildHelper(this);
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        // Enabling only the view's flag is not enough: the overridden methods ask the helper, and
        // the helper's start call fails while its own flag is off.
        mScrollingChildHelper.setNestedScrollingEnabled(true);
        ViewConfiguration.get(context);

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
