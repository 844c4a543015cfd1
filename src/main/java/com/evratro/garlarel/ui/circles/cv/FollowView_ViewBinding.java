/*
 * Connects FollowView's followRv and mStateView fields to the views with those ids in the inflated
 * layout, and clears both on unbind. A missing or wrongly typed view throws during binding, and a
 * second unbind throws IllegalStateException.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;

public class FollowView_ViewBinding implements Unbinder {
  private FollowView target;

  public FollowView_ViewBinding(FollowView target, View source) {
    this.target = target;

    target.followRv = Utils.findRequiredViewAsType(source, R.id.followRv, "field 'followRv'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView2.class);
  }

  @Override
  public void unbind() {
    FollowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRv = null;
    target.mStateView = null;
  }
}
