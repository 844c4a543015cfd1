/*
 * Binds a NotLoginTipBar's closeIv and loginTv fields by id, searching under a source view that
 * defaults to the bar itself. unbind nulls both fields.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public class NotLoginTipBar_ViewBinding implements Unbinder {
  private NotLoginTipBar target;

  @UiThread
  public NotLoginTipBar_ViewBinding(NotLoginTipBar target) {
    this(target, target);
  }

  @UiThread
  public NotLoginTipBar_ViewBinding(NotLoginTipBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in
    // its message.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotLoginTipBar target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.loginTv = null;
  }
}
