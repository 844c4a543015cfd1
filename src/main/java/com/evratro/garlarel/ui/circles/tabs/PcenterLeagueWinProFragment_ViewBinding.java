/*
 * Binds the three view fields of PcenterLeagueWinProFragment from the given root view on
 * construction and sets them back to null in unbind.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PcenterLeagueWinProFragment_ViewBinding implements Unbinder {
    private PcenterLeagueWinProFragment target;

    public PcenterLeagueWinProFragment_ViewBinding(PcenterLeagueWinProFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type. stateView is looked up
        // with the id from com.garlarel.h5.R.
        target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
        target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
        target.tableHeadLL = Utils.findRequiredViewAsType(source, R.id.tableHeadLL, "field 'tableHeadLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PcenterLeagueWinProFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields makes any later unbind call fail fast.
        this.target = null;

        target.commonXR = null;
        target.stateView = null;
        target.tableHeadLL = null;
    }
}
