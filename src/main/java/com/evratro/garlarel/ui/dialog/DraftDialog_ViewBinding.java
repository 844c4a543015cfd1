/*
 * Connects DraftDialog's three @BindView fields to the views with those ids, and clears them again
 * on unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set. Each lookup throws if its id is missing or has the wrong type.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class DraftDialog_ViewBinding implements Unbinder {
  private DraftDialog target;

  @UiThread
  public DraftDialog_ViewBinding(DraftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftDialog_ViewBinding(DraftDialog target, View source) {
    this.target = target;

    target.saveTv = Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'saveTv'", TextView.class);
    target.noSaveTv = Utils.findRequiredViewAsType(source, R.id.noSaveTv, "field 'noSaveTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DraftDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTv = null;
    target.noSaveTv = null;
    target.cancelTv = null;
  }
}
