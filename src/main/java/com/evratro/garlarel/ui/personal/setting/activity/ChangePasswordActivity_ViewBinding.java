/*
 * Wires ChangePasswordActivity's six view fields and its three clickable views (the save button
 * and the two visibility toggles) to the layout. Each click goes through a
 * DebouncingOnClickListener to target.onViewClicked, which switches on the view id. unbind nulls
 * the fields, detaches the three listeners and throws if called a second time.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses this to refuse a second call.
   */
  private ChangePasswordActivity target;

  /**
   * The three clickable views have no field in the activity, so these references are what unbind
   * uses to remove their listeners.
   */
  private View buttonSave;

  private View lineLayout;

  private View lineLayoutTwo;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // R here is the h5 module's; every other id is qualified with com.evratro.garlarel.R.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.password, "field 'password'", EditText.class);
    target.towPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.towPassword, "field 'towPassword'", EditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.showPassword, "field 'showPassword'", ImageView.class);
    target.showtowPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.showtowPassword, "field 'showtowPassword'", ImageView.class);
    target.texttips = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.texttips, "field 'texttips'", TextView.class);
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain button_save, line_layout and line_layout_two.
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.button_save, "method 'onViewClicked'");
    buttonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.line_layout, "method 'onViewClicked'");
    lineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.line_layout_two, "method 'onViewClicked'");
    lineLayoutTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Saved in a local before this.target is cleared, so the fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.password = null;
    target.towPassword = null;
    target.showPassword = null;
    target.showtowPassword = null;
    target.texttips = null;

    buttonSave.setOnClickListener(null);
    buttonSave = null;
    lineLayout.setOnClickListener(null);
    lineLayout = null;
    lineLayoutTwo.setOnClickListener(null);
    lineLayoutTwo = null;
  }
}
