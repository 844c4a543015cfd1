/*
 * ButterKnife binding for HeadWithMsgView. The constructor looks up headIv and msgNumTv by id
 * under the source view, failing with the quoted field name if a view is absent or of the wrong
 * type, and unbind clears both fields.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eldebex.R;

public class HeadWithMsgView_ViewBinding implements Unbinder {
  private HeadWithMsgView target;

  public HeadWithMsgView_ViewBinding(HeadWithMsgView target) {
    this(target, target);
  }

  public HeadWithMsgView_ViewBinding(HeadWithMsgView target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", RoundedImageView.class);
    target.msgNumTv = Utils.findRequiredViewAsType(source, R.id.msgNumTv, "field 'msgNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadWithMsgView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.msgNumTv = null;
  }
}
