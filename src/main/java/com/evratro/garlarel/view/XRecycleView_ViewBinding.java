/*
 * Fills XRecycleView's four view fields from an inflated view tree and clears them again.
 * ButterKnife.bind(view) in XRecycleView.initView passes the view as both target and source.
 * findRequiredViewAsType fails when an id is absent or has another type, and names the field in
 * its message.
 */
package com.evratro.garlarel.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLoadMoreView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class XRecycleView_ViewBinding implements Unbinder {
  private XRecycleView target;

  @UiThread
  public XRecycleView_ViewBinding(XRecycleView target) {
    this(target, target);
  }

  @UiThread
  public XRecycleView_ViewBinding(XRecycleView target, View source) {
    this.target = target;

    // This id comes from the imported com.eldebex.R, and the other three come from this module's
    // R, matching the BindView annotations.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExpandableRecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.pull_refresh_view, "field 'pullRefreshView'", BallRefreshHeader.class);
    target.pullLoadmoreView = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.pull_loadmore_view, "field 'pullLoadmoreView'", QMUIPullLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XRecycleView target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullLayout = null;
    target.pullRefreshView = null;
    target.pullLoadmoreView = null;
  }
}
