/*
 * Fills CommentPanelLayout's two child fields from its layout and clears them on unbind, which
 * throws if called a second time.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class CommentPanelLayout_ViewBinding implements Unbinder {
  private CommentPanelLayout target;

  @UiThread
  public CommentPanelLayout_ViewBinding(CommentPanelLayout target) {
    // The layout is searched as its own root.
    this(target, target);
  }

  @UiThread
  public CommentPanelLayout_ViewBinding(CommentPanelLayout target, View source) {
    this.target = target;

    // Both ids are required; a missing id or a view of another class ends in an exception naming
    // the field.
    target.mCommentBarLayout = Utils.findRequiredViewAsType(source, R.id.comment_bar_layout, "field 'mCommentBarLayout'", CommentBarLayout.class);
    target.mInputPanelLayout = Utils.findRequiredViewAsType(source, R.id.input_panel_layout, "field 'mInputPanelLayout'", InputPanelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPanelLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentBarLayout = null;
    target.mInputPanelLayout = null;
  }
}
