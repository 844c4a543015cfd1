/*
 * Binds ModifyPasswordActivity's annotated fields to its layout and routes clicks on six views to
 * onViewClicked. Four of the clickable views are also fields, while line_layout and show_layout
 * are kept only in this binder. Every clickable view is remembered here so unbind can detach its
 * listener after clearing the activity's fields.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.ClearEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners; they are
   * null after unbind.
   */
  private View showPasswordView;
  private View showNewPasswordView;
  private View updataButtonView;
  private View reviseButtonView;
  private View lineLayoutView;
  private View showLayoutView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.primaryPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.primaryPassword, "field 'primaryPassword'", ClearEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.newPassword, "field 'newPassword'", ClearEditText.class);
    // For views with a click handler, the view is found once, cast for the field and then given a
    // listener, rather than looked up with findRequiredViewAsType.
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.showPassword, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, com.evratro.garlarel.R.id.showPassword, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap reaches onViewClicked once. The clicked view is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.showNewPassword, "field 'showNewPassword' and method 'onViewClicked'");
    target.showNewPassword = Utils.castView(view, com.evratro.garlarel.R.id.showNewPassword, "field 'showNewPassword'", ImageView.class);
    showNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texttips = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.texttips, "field 'texttips'", TextView.class);
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.updata_button, "field 'updata_button' and method 'onViewClicked'");
    target.updata_button = Utils.castView(view, com.evratro.garlarel.R.id.updata_button, "field 'updata_button'", Button.class);
    updataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.bt_revise, "field 'bt_revise' and method 'onViewClicked'");
    target.bt_revise = Utils.castView(view, com.evratro.garlarel.R.id.bt_revise, "field 'bt_revise'", Button.class);
    reviseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_layout has no field in the activity; the view is looked up only to attach the click
    // listener, and a missing view still throws.
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.line_layout, "method 'onViewClicked'");
    lineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.show_layout, "method 'onViewClicked'");
    showLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.primaryPassword = null;
    target.newPassword = null;
    target.showPassword = null;
    target.showNewPassword = null;
    target.texttips = null;
    target.updata_button = null;
    target.bt_revise = null;

    // Each listener is removed because its anonymous handler holds the activity as target; after
    // this, the views no longer reference it through click handling.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    showNewPasswordView.setOnClickListener(null);
    showNewPasswordView = null;
    updataButtonView.setOnClickListener(null);
    updataButtonView = null;
    reviseButtonView.setOnClickListener(null);
    reviseButtonView = null;
    lineLayoutView.setOnClickListener(null);
    lineLayoutView = null;
    showLayoutView.setOnClickListener(null);
    showLayoutView = null;
  }
}
