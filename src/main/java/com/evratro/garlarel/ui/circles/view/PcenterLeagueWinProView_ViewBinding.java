/*
 * Connects the three child views of PcenterLeagueWinProView to its fields by id and clears them
 * again. The two-argument constructor finds each id under source and assigns it to the target's
 * field, and it fails if a view is missing or has another type. unbind nulls those fields and may
 * succeed only once.
 */
package com.evratro.garlarel.ui.circles.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class PcenterLeagueWinProView_ViewBinding implements Unbinder {
  private PcenterLeagueWinProView target;

  public PcenterLeagueWinProView_ViewBinding(PcenterLeagueWinProView target) {
    // The target itself is used as the root to search for the child views.
    this(target, target);
  }

  public PcenterLeagueWinProView_ViewBinding(PcenterLeagueWinProView target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", XRecycleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
    target.tableHeadLL = Utils.findRequiredViewAsType(source, R.id.tableHeadLL, "field 'tableHeadLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PcenterLeagueWinProView target = this.target;
    // A second call finds the target already cleared and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.stateView = null;
    target.tableHeadLL = null;
  }
}
