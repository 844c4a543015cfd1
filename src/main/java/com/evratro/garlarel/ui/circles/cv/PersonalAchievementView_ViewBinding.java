/*
 * Wires PersonalAchievementView's list and state views from an inflated layout into its fields;
 * unbind reverses this by nulling them.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

/**
 * Both ids must be present in the layout, or construction throws. stateView comes from the
 * com.garlarel.h5 resources.
 */
public final class PersonalAchievementView_ViewBinding implements Unbinder {
  private PersonalAchievementView target;

  public PersonalAchievementView_ViewBinding(PersonalAchievementView target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind finds null and throws
    // IllegalStateException instead of touching the view again.
    PersonalAchievementView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.stateView = null;
  }
}
