/*
 * Scrolls a RecyclerView so a target view lines up against the bottom edge of an anchor view. Both
 * views' on-screen positions are measured 500 ms after the call, and the list is then scrolled
 * vertically by the computed offset.
 */
package com.evratro.mvpbase.mvputils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewScrollCtrl {
    private RecyclerView rv;

    public RecycleViewScrollCtrl(RecyclerView rv) {
        this.rv = rv;
    }

    /**
     * 指定View滑动到指定View的位置
     *
     * @param anchorView view
     * @param targetView view
     */
    public void srollBy(View anchorView, View targetView) {
        // A null view skips the whole call, so nothing is posted.
        if (anchorView == null || targetView == null) {
            return;
        }
        // Positions are read inside the runnable when it runs, 500 ms later, not at call time.
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {

                int[] anchorLocation = new int[2];
                int[] targetLocation = new int[2];

                anchorView.getLocationOnScreen(anchorLocation);
                targetView.getLocationOnScreen(targetLocation);

                // The offset is the anchor's bottom minus the target's top. For example, an anchor
                // at y 200 with height 100 and a target at y 500 give -(500 - 300) = -200, which
                // is passed to scrollBy.
                int xy = -(targetLocation[1] - (anchorLocation[1] + anchorView.getHeight()));
                rv.scrollBy(0, xy);
            }
        }, 500);
    }
}
