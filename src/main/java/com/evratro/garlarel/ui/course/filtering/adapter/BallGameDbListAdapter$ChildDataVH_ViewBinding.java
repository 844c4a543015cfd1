/*
 * Connects a ChildDataVH to its row layout: the constructor finds flagIv and gameTitleTv by id in
 * the source view and stores them in the holder, and unbind sets them back to null.
 */
package com.evratro.garlarel.ui.course.filtering.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public class BallGameDbListAdapter$ChildDataVH_ViewBinding implements Unbinder {
  private BallGameDbListAdapter.ChildDataVH target;

  public BallGameDbListAdapter$ChildDataVH_ViewBinding(BallGameDbListAdapter.ChildDataVH target,
      View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.gameTitleTv = Utils.findRequiredViewAsType(source, R.id.gameTitleTv, "field 'gameTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallGameDbListAdapter.ChildDataVH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.gameTitleTv = null;
  }
}
