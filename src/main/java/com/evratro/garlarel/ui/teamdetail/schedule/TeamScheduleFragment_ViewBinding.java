/*
 * Sets and clears the fragment's two view fields: the constructor looks up the StateView and
 * XRecycleView in the given view, and unbind sets both back to null.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class TeamScheduleFragment_ViewBinding implements Unbinder {
    private TeamScheduleFragment target;

    public TeamScheduleFragment_ViewBinding(TeamScheduleFragment target, View source) {
        this.target = target;

        // stateView is resolved through the h5 module's R class and commonXR through the app's R,
        // the same ids the fragment's @BindView annotations name.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
        target.commonXR = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    }

    @Override
    public void unbind() {
        TeamScheduleFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.commonXR = null;
    }
}
