/*
 * Fills the four views of a GroupTitleVH from the inflated group row and clears them on unbind.
 * findRequiredViewAsType fails if any id is missing from the layout or names a view of another
 * type, so all four must be present with the expected classes.
 */
package com.evratro.garlarel.ui.course.filtering.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class BallGameDbListAdapter$GroupTitleVH_ViewBinding implements Unbinder {
  private BallGameDbListAdapter.GroupTitleVH target;

  public BallGameDbListAdapter$GroupTitleVH_ViewBinding(BallGameDbListAdapter.GroupTitleVH target,
      View source) {
    this.target = target;

    target.groupTitleTv = Utils.findRequiredViewAsType(source, R.id.groupTitleTv, "field 'groupTitleTv'", TextView.class);
    target.flagIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.numTv, "field 'numTv'", TextView.class);
    target.groupSwitchIv = Utils.findRequiredViewAsType(source, R.id.groupSwitchIv, "field 'groupSwitchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BallGameDbListAdapter.GroupTitleVH target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitleTv = null;
    target.flagIv = null;
    target.numTv = null;
    target.groupSwitchIv = null;
  }
}
