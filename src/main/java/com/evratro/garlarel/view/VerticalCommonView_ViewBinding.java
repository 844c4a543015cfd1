/*
 * Finds the three child views of a VerticalCommonView by id, checks each has the expected type,
 * and stores them in its fields. unbind clears them again.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eldebex.R;

public class VerticalCommonView_ViewBinding implements Unbinder {
  private VerticalCommonView target;

  public VerticalCommonView_ViewBinding(VerticalCommonView target) {
    // The target itself is the view searched for the children.
    this(target, target);
  }

  public VerticalCommonView_ViewBinding(VerticalCommonView target, View source) {
    this.target = target;

    target.LogoIv = Utils.findRequiredViewAsType(source, R.id.LogoIv, "field 'LogoIv'", RoundedImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.textTv, "field 'textTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalCommonView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LogoIv = null;
    target.textTv = null;
    target.scoreTv = null;
  }
}
