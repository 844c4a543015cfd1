/*
 * Connects SetPasswordActivity's two password fields and two eye icons to their views. It also
 * attaches a debounced click listener to five views that all call onViewClicked, which tells them
 * apart by id. Each clickable view is stored in its own field so unbind can detach it. unbind
 * clears the bound fields and listeners and may run only once.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Null marks that unbind has already run.
   */
  private SetPasswordActivity target;

  /**
   * This field and the four below each exist only so unbind can remove the listener from that
   * view.
   */
  private View buttonSaveView;

  private View lineLayoutView;

  private View lineLayoutTwoView;

  private View ivBackView;

  private View jumpView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or not an EditText.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.towPassword = Utils.findRequiredViewAsType(source, R.id.towPassword, "field 'towPassword'", EditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.showPassword, "field 'showPassword'", ImageView.class);
    target.showtowPassword = Utils.findRequiredViewAsType(source, R.id.showtowPassword, "field 'showtowPassword'", ImageView.class);
    View view;
    // Views used only for clicks are fetched without a cast. The description string appears only
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    buttonSaveView = view;
    // Drops a repeated tap until the previous one has been handled on the main thread, so one tap
    // on save triggers one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_layout, "method 'onViewClicked'");
    lineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_layout_two, "method 'onViewClicked'");
    lineLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from com.eldebex.R, not the app's R, and must exist in the inflated layout.
    view = Utils.findRequiredView(source, com.eldebex.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onViewClicked'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound fields so the activity holds no view references afterwards.
    target.password = null;
    target.towPassword = null;
    target.showPassword = null;
    target.showtowPassword = null;

    // Each anonymous listener captures the activity, so every listener is removed before its view
    // reference is dropped.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    lineLayoutView.setOnClickListener(null);
    lineLayoutView = null;
    lineLayoutTwoView.setOnClickListener(null);
    lineLayoutTwoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
