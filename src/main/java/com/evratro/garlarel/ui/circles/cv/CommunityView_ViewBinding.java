/*
 * Looks up CommunityView's list and state view by id in the inflated layout, failing on a missing
 * id or a wrong type, and nulls both fields on unbind.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class CommunityView_ViewBinding implements Unbinder {
  private CommunityView target;

  public CommunityView_ViewBinding(CommunityView target, View source) {
    this.target = target;

    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hotRv, "field 'hotRv'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    CommunityView target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRv = null;
    target.mStateView = null;
  }
}
