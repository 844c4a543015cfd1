/*
 * Fills the four text fields of DividendListAdapter's record holder from the child row view, then
 * nulls them on unbind(). After unbind() clears target, any further call throws.
 */
package com.evratro.garlarel.ui.withdrawal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class DividendListAdapter$RecordVH_ViewBinding implements Unbinder {
  private DividendListAdapter.RecordVH target;

  public DividendListAdapter$RecordVH_ViewBinding(DividendListAdapter.RecordVH target,
      View source) {
    this.target = target;

    // All four ids must be present as TextViews in the row, or construction throws and names the
    // missing field.
    target.dividendNameTv = Utils.findRequiredViewAsType(source, R.id.dividendNameTv, "field 'dividendNameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DividendListAdapter.RecordVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.dividendNameTv = null;
    target.amountTv = null;
    target.timeTv = null;
    target.balanceTv = null;
  }
}
