/*
 * Binds the fragment's list and state views from the inflated layout when constructed, failing if
 * a required view is missing or of the wrong type, and clears those references on unbind.
 */
package com.evratro.garlarel.ui.teamdetail.teamdata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class TeamDataFragment_ViewBinding implements Unbinder {
  private TeamDataFragment target;

  public TeamDataFragment_ViewBinding(TeamDataFragment target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    TeamDataFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.mStateView = null;
  }
}
