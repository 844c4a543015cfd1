/*
 * Fills the placeholder text field of WithdrawalRecordAdapter's no-data holder from its row view
 * and nulls it on unbind(). A row lacking a nodataTv TextView makes construction throw, and a
 * repeated unbind() throws IllegalStateException.
 */
package com.evratro.garlarel.ui.withdrawal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class WithdrawalRecordAdapter$NoDataVH_ViewBinding implements Unbinder {
  private WithdrawalRecordAdapter.NoDataVH target;

  public WithdrawalRecordAdapter$NoDataVH_ViewBinding(WithdrawalRecordAdapter.NoDataVH target,
      View source) {
    this.target = target;

    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodataTv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordAdapter.NoDataVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataTv = null;
  }
}
