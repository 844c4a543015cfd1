/*
 * Binds the text view of an empty-state child row into its holder and releases it on unbind. The
 * constructor fills the field straight away, and only the first unbind succeeds; a repeated call
 * throws.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class BallChatRecordAdapter$NoDataVH_ViewBinding implements Unbinder {
  private BallChatRecordAdapter.NoDataVH target;

  public BallChatRecordAdapter$NoDataVH_ViewBinding(BallChatRecordAdapter.NoDataVH target,
      View source) {
    this.target = target;

    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodataTv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallChatRecordAdapter.NoDataVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataTv = null;
  }
}
