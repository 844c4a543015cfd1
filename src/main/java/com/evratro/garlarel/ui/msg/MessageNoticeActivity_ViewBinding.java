/*
 * ButterKnife binding for MessageNoticeActivity. The constructor finds the title bar, title, time
 * and web view in the source view, by default the window's decor view, and assigns them to the
 * activity's fields. It throws if any view is missing or of the wrong type. unbind clears those
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.evratro.garlarel.ui.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.evratro.garlarel.ui.home.common.NewsWebView;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
  private MessageNoticeActivity target;

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target, View source) {
    this.target = target;

    // The title bar id comes from a different R class than the other three views.
    target.mTitleBars = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBars'", TitleBar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentWebview = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.content_webview, "field 'mContentWebview'", NewsWebView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBars = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mContentWebview = null;
  }
}
