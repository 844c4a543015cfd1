/*
 * Finds six views in an InputPayPwdDialogFm's content by id and stores them in the fragment's
 * fields, then clears those fields on unbind. The ids come from two resource classes, and every
 * one of them must resolve to a view inside source.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.pay.PwdEditText;

public class InputPayPwdDialogFm_ViewBinding implements Unbinder {
  private InputPayPwdDialogFm target;

  public InputPayPwdDialogFm_ViewBinding(InputPayPwdDialogFm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id has no view in source or the view has the wrong
    // type, so a layout mismatch fails here rather than at first use.
    target.payEt = Utils.findRequiredViewAsType(source, R.id.pay_et, "field 'payEt'", PwdEditText.class);
    target.errorTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.errorTv, "field 'errorTv'", TextView.class);
    target.forgotPwdTv = Utils.findRequiredViewAsType(source, R.id.forgotPwdTv, "field 'forgotPwdTv'", TextView.class);
    target.moneyNumTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.moneyNumTv, "field 'moneyNumTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.amountTv, "field 'amountTv'", TextView.class);
    target.taxTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.taxTv, "field 'taxTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InputPayPwdDialogFm target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payEt = null;
    target.errorTv = null;
    target.forgotPwdTv = null;
    target.moneyNumTv = null;
    target.amountTv = null;
    target.taxTv = null;
  }
}
