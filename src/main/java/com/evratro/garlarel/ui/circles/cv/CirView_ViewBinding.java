/*
 * Connects CirView's four annotated fields to views in the inflated layout, and nulls them again
 * on unbind. Each lookup fails when its id is missing or when the view has another type.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;

public class CirView_ViewBinding implements Unbinder {
  private CirView target;

  public CirView_ViewBinding(CirView target, View source) {
    this.target = target;

    target.leftMenuRv = Utils.findRequiredViewAsType(source, R.id.leftMenuRv, "field 'leftMenuRv'", XRecycleView.class);
    target.rightMenuRv = Utils.findRequiredViewAsType(source, R.id.rightMenuRv, "field 'rightMenuRv'", XRecycleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView2.class);
  }

  @Override
  public void unbind() {
    CirView target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMenuRv = null;
    target.rightMenuRv = null;
    target.refreshLayout = null;
    target.mStateView = null;
  }
}
