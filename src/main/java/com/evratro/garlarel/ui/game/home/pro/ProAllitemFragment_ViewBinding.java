/*
 * Sets the fragment's three view fields by id from its inflated layout through ButterKnife's
 * required lookup, which throws if a view is missing or of the wrong type. unbind nulls those
 * fields and the stored target, so a second call throws IllegalStateException, and any later
 * fragment code must handle the null views.
 */
package com.evratro.garlarel.ui.game.home.pro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;

public class ProAllitemFragment_ViewBinding implements Unbinder {
  private ProAllitemFragment target;

  public ProAllitemFragment_ViewBinding(ProAllitemFragment target, View source) {
    this.target = target;

    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listviewAttention = Utils.findRequiredViewAsType(source, R.id.listview_attention, "field 'listviewAttention'", DockingExpandableListView.class);
  }

  @Override
  public void unbind() {
    ProAllitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notView = null;
    target.refreshLayout = null;
    target.listviewAttention = null;
  }
}
