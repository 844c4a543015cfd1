/*
 * Butter Knife binding for FilteringFragment. The constructor finds the recyclerview view in
 * source and stores it in the fragment's recyclerView field, and unbind clears that field. unbind
 * works once; a second call throws because target is already null.
 */
package com.evratro.garlarel.ui.course.filtering;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.XRecycleView;

/**
 * Holds the fragment until unbind, then clears its view fields.
 */
public class FilteringFragment_ViewBinding implements Unbinder {
  private FilteringFragment target;

  public FilteringFragment_ViewBinding(FilteringFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not an
    // XRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    FilteringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
