/*
 * Binds ChatActivity's five view fields from a view tree and clears them again. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time. unbind can run only once per
 * binding.
 */
package com.evratro.garlarel.ui.msg.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.inputbar.InputPanelLayout;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mMessageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'mMessageRecycler'", RecyclerView.class);
    target.mInputPanelLayout = Utils.findRequiredViewAsType(source, R.id.input_panel_layout, "field 'mInputPanelLayout'", InputPanelLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, com.nn.guide.R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // mNoDataView is bound as a plain View, with no type check.
    target.mNoDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataView'");
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // target is set to null first, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRecycler = null;
    target.mInputPanelLayout = null;
    target.mRefreshLayout = null;
    target.mTitleBar = null;
    target.mNoDataView = null;
  }
}
