/*
 * Binds ForgetPasswordActivity's views from its layout and routes clicks on four views to
 * onViewClicked. unbind later clears those references and removes the listeners. The one-argument
 * constructor searches the activity window's decor view. Each clickable view is kept in its own
 * field so unbind can remove the listener set on it. unbind may run only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.evratro.garlarel.view.ClearEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View view7f0a05d1;

  private View view7f0a017e;

  private View view7f0a0bb3;

  private View view7f0a017c;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
    view7f0a05d1 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.textTitle, "field 'textTitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.eldebex.R.id.button_next, "field 'button_next' and method 'onViewClicked'");
    target.button_next = Utils.castView(view, com.eldebex.R.id.button_next, "field 'button_next'", Button.class);
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.tv_verification, "field 'tv_verification' and method 'onViewClicked'");
    target.tv_verification = Utils.castView(view, com.evratro.garlarel.R.id.tv_verification, "field 'tv_verification'", Button.class);
    view7f0a0bb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVerificationCode = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.verification_code, "field 'mVerificationCode'", ClearEditText.class);
    // button_logint is wired to the click handler only and is not stored in an activity field.
    view = Utils.findRequiredView(source, com.eldebex.R.id.button_logint, "method 'onViewClicked'");
    view7f0a017c = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching released
    // views.
    this.target = null;

    target.layoutBack = null;
    target.textTitle = null;
    target.et_phone = null;
    target.button_next = null;
    target.tv_verification = null;
    target.mVerificationCode = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    view7f0a05d1.setOnClickListener(null);
    view7f0a05d1 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0bb3.setOnClickListener(null);
    view7f0a0bb3 = null;
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
  }
}
