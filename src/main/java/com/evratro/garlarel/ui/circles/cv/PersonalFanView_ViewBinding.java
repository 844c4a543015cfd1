/*
 * Connects a PersonalFanView to its inflated layout by storing the list and state views on the
 * target's fields; unbind clears those fields again and can run only once per binding.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PersonalFanView_ViewBinding implements Unbinder {
    private PersonalFanView target;

    public PersonalFanView_ViewBinding(PersonalFanView target, View source) {
        this.target = target;
        target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", XRecycleView.class);
        // The state view is looked up through com.garlarel.h5.R, not the app's own R, so that id
        // must exist in the inflated layout.
        target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        PersonalFanView target = this.target;
        // A second unbind finds target already nulled and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listRv = null;
        target.mStateView = null;
    }
}
