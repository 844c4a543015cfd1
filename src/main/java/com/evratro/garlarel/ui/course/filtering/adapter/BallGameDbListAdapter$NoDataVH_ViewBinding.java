/*
 * Finds nodataTv in the no-data row and stores it in the NoDataVH; unbind clears it again.
 */
package com.evratro.garlarel.ui.course.filtering.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class BallGameDbListAdapter$NoDataVH_ViewBinding implements Unbinder {
  private BallGameDbListAdapter.NoDataVH target;

  public BallGameDbListAdapter$NoDataVH_ViewBinding(BallGameDbListAdapter.NoDataVH target,
      View source) {
    this.target = target;

    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodataTv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallGameDbListAdapter.NoDataVH target = this.target;
    // Only the first unbind succeeds; later ones throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataTv = null;
  }
}
