/*
 * Butter Knife binding for WorksFragment: the constructor finds the refresh layout, the recycler
 * view and the empty-state view in the inflated view and stores them in the fragment, and unbind
 * clears them again.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.view.MRecyclerView;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type. Two of the ids come
    // from com.eldebex.R, while the recycler's id comes from the app's own R.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.worksRecyclerview = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.works_recyclerview, "field 'worksRecyclerview'", MRecyclerView.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
  }

  @Override
  public void unbind() {
    WorksFragment target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.worksRecyclerview = null;
    target.notView = null;
  }
}
