/*
 * Binds the six TextViews of a chat-record child row from the inflated row view into the holder's
 * fields, and clears them again on unbind. The constructor fills every field at once, so the
 * holder can be used as soon as it is built. Unbind works only once, because it nulls the stored
 * target first.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public class BallChatRecordAdapter$ChildDataVH_ViewBinding implements Unbinder {
  private BallChatRecordAdapter.ChildDataVH target;

  public BallChatRecordAdapter$ChildDataVH_ViewBinding(BallChatRecordAdapter.ChildDataVH target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row layout
    // or the view is not a TextView, so a layout mismatch fails here rather than later in binding.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.cmpTv = Utils.findRequiredViewAsType(source, R.id.cmpTv, "field 'cmpTv'", TextView.class);
    // dateTimeTv comes from com.evratro.garlarel.R while the others come from com.eldebex.R, matching
    // the annotations.
    target.dateTimeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.dateTimeTv, "field 'dateTimeTv'", TextView.class);
    target.teamATv = Utils.findRequiredViewAsType(source, R.id.teamATv, "field 'teamATv'", TextView.class);
    target.teamBTv = Utils.findRequiredViewAsType(source, R.id.teamBTv, "field 'teamBTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallChatRecordAdapter.ChildDataVH target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.numTv = null;
    target.cmpTv = null;
    target.dateTimeTv = null;
    target.teamATv = null;
    target.teamBTv = null;
  }
}
