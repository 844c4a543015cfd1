/*
 * Binds IntegralActivity's optional banner and routes clicks on right_text and daka_button to the
 * activity's onViewClicked. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind may run once, and a second call throws IllegalStateException.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view7f0a0913;

  private View view7f0a02a7;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the layout has no mz_banner, so myBanner can be
    // null in the activity.
    target.myBanner = Utils.findOptionalViewAsType(source, R.id.mz_banner, "field 'myBanner'", MZBannerView.class);
    View view;
    view = Utils.findRequiredView(source, com.garlarel.h5.R.id.right_text, "method 'onViewClicked'");
    view7f0a0913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.eldebex.R.id.daka_button, "method 'onViewClicked'");
    view7f0a02a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A cleared target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBanner = null;

    view7f0a0913.setOnClickListener(null);
    view7f0a0913 = null;
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
  }
}
