/*
 * Binds the fragment's views from an inflated layout into its fields, then releases them. The
 * constructor does all lookups once, and unbind drops both the fragment and its view references.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class TeamTransferFragment_ViewBinding implements Unbinder {
  private TeamTransferFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another class, so a layout lacking any
   * of these views fails here, not later on a null field.
   */
  public TeamTransferFragment_ViewBinding(TeamTransferFragment target, View source) {
    this.target = target;

    target.lastTv = Utils.findRequiredViewAsType(source, R.id.lastTv, "field 'lastTv'", ImageView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.yearTv, "field 'yearTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.nextTv, "field 'nextTv'", ImageView.class);
    target.commonXR = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    TeamTransferFragment target = this.target;
    // Because target is nulled first, a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastTv = null;
    target.yearTv = null;
    target.nextTv = null;
    target.commonXR = null;
    target.mStateView = null;
  }
}
