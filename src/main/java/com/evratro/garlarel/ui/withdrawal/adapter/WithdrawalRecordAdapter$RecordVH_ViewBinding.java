/*
 * Fills the four text fields of WithdrawalRecordAdapter's record holder from the child row view
 * and nulls them on unbind(). A second unbind() finds target already cleared and throws.
 */
package com.evratro.garlarel.ui.withdrawal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class WithdrawalRecordAdapter$RecordVH_ViewBinding implements Unbinder {
  private WithdrawalRecordAdapter.RecordVH target;

  public WithdrawalRecordAdapter$RecordVH_ViewBinding(WithdrawalRecordAdapter.RecordVH target,
      View source) {
    this.target = target;

    // Each id must be present as a TextView in the row, or construction throws and names the field
    // from its quoted description.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.bankCodeTv = Utils.findRequiredViewAsType(source, R.id.bankCodeTv, "field 'bankCodeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statuTv = Utils.findRequiredViewAsType(source, R.id.statuTv, "field 'statuTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordAdapter.RecordVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.bankCodeTv = null;
    target.timeTv = null;
    target.statuTv = null;
  }
}
