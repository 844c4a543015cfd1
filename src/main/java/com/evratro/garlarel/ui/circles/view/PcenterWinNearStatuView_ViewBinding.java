/*
 * Connects the list and state views of PcenterWinNearStatuView to its fields by id and clears them
 * again. The constructor fails if either view is missing or has another type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.evratro.garlarel.ui.circles.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PcenterWinNearStatuView_ViewBinding implements Unbinder {
  private PcenterWinNearStatuView target;

  public PcenterWinNearStatuView_ViewBinding(PcenterWinNearStatuView target) {
    // The target itself is used as the root to search for the child views.
    this(target, target);
  }

  public PcenterWinNearStatuView_ViewBinding(PcenterWinNearStatuView target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    PcenterWinNearStatuView target = this.target;
    // Clearing target first means any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.stateView = null;
  }
}
