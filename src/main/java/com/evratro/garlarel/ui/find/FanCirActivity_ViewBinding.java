/*
 * Looks up FanCirActivity's four views by id in a root view and assigns them to its fields, then
 * clears those fields on unbind.
 */
package com.evratro.garlarel.ui.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.evratro.garlarel.view.CommentInputBar;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class FanCirActivity_ViewBinding implements Unbinder {
  private FanCirActivity target;

  public FanCirActivity_ViewBinding(FanCirActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FanCirActivity_ViewBinding(FanCirActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so a layout
    // missing a view breaks binding rather than leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.newslistRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.newslistRv, "field 'newslistRv'", XRecycleView.class);
    target.inputBar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.inputBar, "field 'inputBar'", CommentInputBar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    FanCirActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.newslistRv = null;
    target.inputBar = null;
    target.mStateView = null;
  }
}
