/*
 * Looks up IntegralDetailsActivity's title, right_text, RecyclerView and refresh layout and
 * assigns them to its fields. No click listeners are set. unbind nulls the four fields once, and a
 * second call throws IllegalStateException.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  @UiThread
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
    this.target = target;

    // All four views are required, so a layout missing any of these ids fails at bind time, before
    // initData uses them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.integralRecyclerview = Utils.findRequiredViewAsType(source, com.eldebex.R.id.integral_recyclerview, "field 'integralRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    // target is null only after a previous unbind, so a repeat call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.right_text = null;
    target.integralRecyclerview = null;
    target.refreshLayout = null;
  }
}
