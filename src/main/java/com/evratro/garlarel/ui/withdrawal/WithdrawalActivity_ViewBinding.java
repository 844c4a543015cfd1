/*
 * Attaches the withdrawal screen's widgets to fields of a WithdrawalActivity, and later detaches
 * them. Construction finds each view by id under a root view, checks its type and writes it
 * straight into the activity's field. unbind() sets the same fields back to null. Each step is
 * meant to run once, in that order, because a second unbind() throws.
 */
package com.evratro.garlarel.ui.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.evratro.garlarel.view.ProportionBar;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets this reference to null, and that null is how a
   * repeated unbind is caught.
   */
  private WithdrawalActivity target;

  /**
   * Uses the window's decor view as the root, so the activity must already hold its layout or
   * every lookup below fails.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws if its id is missing under source or the view is not of the expected type, and
   * the error names the field from its quoted description. The layout must therefore hold all
   * seventeen views.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    // Ids come from three R classes: the imported one, com.evratro.garlarel.R and com.eldebex.R.
    // Each id must exist in the class it is read from.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.moneyTagTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.moneyTagTv, "field 'moneyTagTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.leftMoneyTagTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.leftMoneyTagTv, "field 'leftMoneyTagTv'", TextView.class);
    target.withdrawalTagTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.withdrawalTagTv, "field 'withdrawalTagTv'", TextView.class);
    target.leftMoneyTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.leftMoneyTv, "field 'leftMoneyTv'", TextView.class);
    target.withdrawalTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.withdrawalTv, "field 'withdrawalTv'", TextView.class);
    target.proportionBar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.proportionBar, "field 'proportionBar'", ProportionBar.class);
    target.bankCodeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.bankCodeTv, "field 'bankCodeTv'", TextView.class);
    target.withdrawalNumEt = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.withdrawalNumEt, "field 'withdrawalNumEt'", EditText.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.rmbTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.rmbTv, "field 'rmbTv'", TextView.class);
    target.bankBgRl = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.bankBgRl, "field 'bankBgRl'", RelativeLayout.class);
    target.tipsIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tipsIv, "field 'tipsIv'", ImageView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.taxAndFactTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.taxAndFactTv, "field 'taxAndFactTv'", TextView.class);
    target.taxAndFactRl = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.taxAndFactRl, "field 'taxAndFactRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before clearing the field lets the check and the resets below act on
    // the same activity.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that touches them after
    // unbind() gets a NullPointerException.
    target.titleBar = null;
    target.moneyTagTv = null;
    target.moneyTv = null;
    target.leftMoneyTagTv = null;
    target.withdrawalTagTv = null;
    target.leftMoneyTv = null;
    target.withdrawalTv = null;
    target.proportionBar = null;
    target.bankCodeTv = null;
    target.withdrawalNumEt = null;
    target.confirmTv = null;
    target.rmbTv = null;
    target.bankBgRl = null;
    target.tipsIv = null;
    target.noticeTv = null;
    target.taxAndFactTv = null;
    target.taxAndFactRl = null;
  }
}
