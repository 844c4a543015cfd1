/*
 * Binds CareerFragment's list, state view and refresh layout from the inflated view, using ids
 * from three R classes, and clears those fields on unbind.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;

public class CareerFragment_ViewBinding implements Unbinder {
  private CareerFragment target;

  public CareerFragment_ViewBinding(CareerFragment target, View source) {
    this.target = target;

    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CareerFragment target = this.target;
    // The target is set to null below, so calling unbind a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.mStateView = null;
    target.refreshLayout = null;
  }
}
