/*
 * Connects PcenterWinNearStatuFragment to its inflated layout. The constructor finds the list and
 * state views by id and assigns them to the fragment's fields, throwing when a view is missing or
 * of another type. unbind clears those fields and the stored target, so later view access through
 * them gives null.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PcenterWinNearStatuFragment_ViewBinding implements Unbinder {
    private PcenterWinNearStatuFragment target;


    public PcenterWinNearStatuFragment_ViewBinding(PcenterWinNearStatuFragment target, View source) {
        this.target = target;

        target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
        target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);

    }

    @Override
    public void unbind() {
        PcenterWinNearStatuFragment target = this.target;
        // Calling unbind twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonXR = null;
        target.stateView = null;

    }

}
