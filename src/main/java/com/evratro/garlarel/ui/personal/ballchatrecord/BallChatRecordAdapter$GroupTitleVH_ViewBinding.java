/*
 * Binds the single title TextView of a date group header from the inflated header view into the
 * holder, and nulls it on unbind. Unbind is allowed once; a repeated call throws because the
 * stored target was cleared by the first call.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class BallChatRecordAdapter$GroupTitleVH_ViewBinding implements Unbinder {
  private BallChatRecordAdapter.GroupTitleVH target;

  public BallChatRecordAdapter$GroupTitleVH_ViewBinding(BallChatRecordAdapter.GroupTitleVH target,
      View source) {
    this.target = target;

    target.groupTitleTv = Utils.findRequiredViewAsType(source, R.id.groupTitleTv, "field 'groupTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallChatRecordAdapter.GroupTitleVH target = this.target;
    // Clearing the target before the fields means any later unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitleTv = null;
  }
}
