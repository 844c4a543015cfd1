/*
 * Connects PcenterTypeWinProFragment to its inflated layout. The constructor finds the list and
 * state views by id in the source view and stores them in the fragment's fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears both
 * fields and the stored target.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PcenterTypeWinProFragment_ViewBinding implements Unbinder {
    private PcenterTypeWinProFragment target;


    public PcenterTypeWinProFragment_ViewBinding(PcenterTypeWinProFragment target, View source) {
        this.target = target;

        target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
        target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);

    }

    @Override
    public void unbind() {
        PcenterTypeWinProFragment target = this.target;
        // A second call to unbind finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonXR = null;
        target.stateView = null;

    }

}
