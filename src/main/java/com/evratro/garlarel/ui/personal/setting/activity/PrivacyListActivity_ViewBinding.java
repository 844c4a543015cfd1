/*
 * Binds the title, list, empty-state and refresh-layout views of a PrivacyListActivity into its
 * annotated fields from a root view. unbind nulls those same fields so the activity no longer
 * holds the views.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class PrivacyListActivity_ViewBinding implements Unbinder {
  private PrivacyListActivity target;

  /**
   * Looks the views up in the window's decor view. Every lookup is required, so a layout without
   * one of these ids fails during binding rather than later.
   */
  public PrivacyListActivity_ViewBinding(PrivacyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyListActivity_ViewBinding(PrivacyListActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyListActivity target = this.target;
    // target serves as the bound flag: the first unbind clears it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;
    target.notView = null;
    target.mRefreshLayout = null;
  }
}
