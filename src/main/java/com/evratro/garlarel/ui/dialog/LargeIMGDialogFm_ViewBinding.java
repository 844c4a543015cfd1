/*
 * Finds LargeIMGDialogFm's save and cancel text views in its content by id and assigns them to the
 * fragment's fields. unbind clears them and may run once; a second call throws
 * IllegalStateException.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class LargeIMGDialogFm_ViewBinding implements Unbinder {
  private LargeIMGDialogFm target;

  public LargeIMGDialogFm_ViewBinding(LargeIMGDialogFm target, View source) {
    this.target = target;

    // Throws if either id has no TextView in source.
    target.saveImgTv = Utils.findRequiredViewAsType(source, R.id.saveImgTv, "field 'saveImgTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LargeIMGDialogFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveImgTv = null;
    target.cancelTv = null;
  }
}
