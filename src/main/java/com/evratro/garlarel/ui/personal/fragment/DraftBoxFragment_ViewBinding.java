/*
 * Fills the three view fields of DraftBoxFragment from an inflated layout and clears them on
 * unbind. The constructor looks up each id and casts it, and the lookup helper fails if a view is
 * missing or has the wrong type. unbind sets the fields and the stored target to null, so a second
 * call throws IllegalStateException.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class DraftBoxFragment_ViewBinding implements Unbinder {
  private DraftBoxFragment target;

  @UiThread
  public DraftBoxFragment_ViewBinding(DraftBoxFragment target, View source) {
    this.target = target;

    target.postRecyclerview = Utils.findRequiredViewAsType(source, R.id.post_recyclerview, "field 'postRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRecyclerview = null;
    target.refreshLayout = null;
    target.notView = null;
  }
}
