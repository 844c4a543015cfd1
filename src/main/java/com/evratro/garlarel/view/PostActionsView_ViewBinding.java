/*
 * Fills the three view fields of a PostActionsView from its inflated layout and sets them to null
 * on unbind; a missing id, or a view of another type, makes findRequiredViewAsType throw.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class PostActionsView_ViewBinding implements Unbinder {
  private PostActionsView target;

  /**
   * The view searches itself, because its layout is inflated straight into it.
   */
  public PostActionsView_ViewBinding(PostActionsView target) {
    this(target, target);
  }

  public PostActionsView_ViewBinding(PostActionsView target, View source) {
    this.target = target;

    target.zanTv = Utils.findRequiredViewAsType(source, R.id.zanTv, "field 'zanTv'", CheckBox.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PostActionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zanTv = null;
    target.commentTv = null;
    target.shareTv = null;
  }
}
