/*
 * Connects ModifyPhoneActivity to its layout: finds each required view in the given root, stores
 * the six typed widgets in the activity's fields, and sends clicks on tv_verification, layoutBack,
 * button_next and button_logint to onViewClicked. The four clickable views are also kept here so
 * that unbind can detach their listeners and clear every reference, and unbind may be called only
 * once.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.ClearEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyPhoneActivity target;

  /**
   * The click-only views are kept in these fields only so that unbind can remove their listeners.
   */
  private View view2131362174;

  private View view2131364787;

  private View view2131362172;

  private View view2131363281;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view has a
    // different type, instead of leaving a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.new_phone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'new_phone'", ClearEditText.class);
    target.original_phone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'original_phone'", ClearEditText.class);
    // tv_verification is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tv_verification' and method 'onViewClicked'");
    target.tv_verification = Utils.castView(view, R.id.tv_verification, "field 'tv_verification'", Button.class);
    view2131364787 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked; the raw
    // view is passed on so the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verification_code = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", ClearEditText.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    // layoutBack has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    view2131363281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onViewClicked'");
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_logint, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the old layout.
    target.textTitle = null;
    target.new_phone = null;
    target.original_phone = null;
    target.tv_verification = null;
    target.verification_code = null;
    target.tvphone = null;

    // Listeners are removed before the stored views are released, so none of them can call into
    // the activity after unbind.
    view2131364787.setOnClickListener(null);
    view2131364787 = null;
    view2131363281.setOnClickListener(null);
    view2131363281 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
  }
}
