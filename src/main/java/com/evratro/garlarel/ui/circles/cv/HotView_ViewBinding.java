/*
 * Binding object for HotView: the constructor looks up both views in the inflated layout and
 * stores them in HotView's fields. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public class HotView_ViewBinding implements Unbinder {
  private HotView target;

  public HotView_ViewBinding(HotView target, View source) {
    this.target = target;

    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hotRv, "field 'hotRv'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    HotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRv = null;
    target.mStateView = null;
  }
}
