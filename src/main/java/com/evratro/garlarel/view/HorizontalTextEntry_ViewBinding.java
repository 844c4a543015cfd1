/*
 * Binds the two required text views of a HorizontalTextEntry to its fields in the ButterKnife way,
 * and unbind clears them again. Binding to a missing or wrongly typed view throws at once; a
 * second unbind throws IllegalStateException.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

/**
 * Binds the tag-name and value text views of v_horizontal_text, which HorizontalTextEntry
 * inflates into itself before ButterKnife.bind(this).
 */
public class HorizontalTextEntry_ViewBinding implements Unbinder {
  private HorizontalTextEntry target;

  @UiThread
  public HorizontalTextEntry_ViewBinding(HorizontalTextEntry target) {
    // The target itself is the view searched, which is why its layout must be inflated before
    // binding.
    this(target, target);
  }

  @UiThread
  public HorizontalTextEntry_ViewBinding(HorizontalTextEntry target, View source) {
    this.target = target;

    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tagNameTv, "field 'tagNameTv'", TextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalTextEntry target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagNameTv = null;
    target.textTv = null;
  }
}
