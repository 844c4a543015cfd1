/*
 * Finds the list view by id under the given root and assigns it to cirlistRv, failing if it is
 * missing. unbind nulls the field and throws if called twice.
 */
package com.evratro.garlarel.ui.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.XRecycleView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.cirlistRv = Utils.findRequiredViewAsType(source, R.id.cirlistRv, "field 'cirlistRv'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirlistRv = null;
  }
}
