/*
 * Connects ConversationView's two @BindView fields to the views with the same ids in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType throws if a view is missing or
 * has a different type.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView2;
import com.evratro.garlarel.view.XRecycleView;

public class ConversationView_ViewBinding implements Unbinder {
  private ConversationView target;

  public ConversationView_ViewBinding(ConversationView target, View source) {
    this.target = target;

    target.conversationRv = Utils.findRequiredViewAsType(source, R.id.conversationRv, "field 'conversationRv'", XRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView2.class);
  }

  @Override
  public void unbind() {
    ConversationView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationRv = null;
    target.mStateView = null;
  }
}
