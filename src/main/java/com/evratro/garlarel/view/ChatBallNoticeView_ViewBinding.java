/*
 * Fills ChatBallNoticeView's marquee field from the view with id msgNoticeMarqueeV in the source,
 * throwing if it is missing or of another type, and unbind sets the field back to null.
 */
package com.evratro.garlarel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class ChatBallNoticeView_ViewBinding implements Unbinder {
  private ChatBallNoticeView target;

  public ChatBallNoticeView_ViewBinding(ChatBallNoticeView target) {
    this(target, target);
  }

  public ChatBallNoticeView_ViewBinding(ChatBallNoticeView target, View source) {
    this.target = target;

    target.msgNoticeMarqueeV = Utils.findRequiredViewAsType(source, R.id.msgNoticeMarqueeV, "field 'msgNoticeMarqueeV'", UPMarqueeView.class);
  }

  @Override
  public void unbind() {
    ChatBallNoticeView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgNoticeMarqueeV = null;
  }
}
