/*
 * Generated ButterKnife binding that fills the three view fields of a CommentInputBar from a
 * source view, looked up by id and type, and clears them again on unbind.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public class CommentInputBar_ViewBinding implements Unbinder {
  private CommentInputBar target;

  @UiThread
  public CommentInputBar_ViewBinding(CommentInputBar target) {
    // Uses the bar itself as the view to search.
    this(target, target);
  }

  @UiThread
  public CommentInputBar_ViewBinding(CommentInputBar target, View source) {
    this.target = target;

    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
    target.otherV = Utils.findRequiredViewAsType(source, R.id.otherV, "field 'otherV'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInputBar target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEt = null;
    target.sendTv = null;
    target.otherV = null;
  }
}
