/*
 * Looks up the fragment's list view and state view in the inflated layout, and clears them again
 * on unbind. Because the fields are assigned directly on the fragment, they must not be private
 * there.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class TeamLineUpFragment_ViewBinding implements Unbinder {
  private TeamLineUpFragment target;

  public TeamLineUpFragment_ViewBinding(TeamLineUpFragment target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    TeamLineUpFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.mStateView = null;
  }
}
