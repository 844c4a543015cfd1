/*
 * Binds the dialog's view fields to the views in its inflated layout and later clears them. The
 * constructor looks each id up in source and casts it to the field's type, so a missing view or a
 * wrong type fails at bind time. unbind nulls every field and refuses a second call.
 */
package com.evratro.garlarel.ui.personal.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class SelWritingStyleDialogFm_ViewBinding implements Unbinder {
  private SelWritingStyleDialogFm target;

  /**
   * Created when initData calls ButterKnife.bind; confirmTv and tipTv are looked up by ids from
   * another R class.
   */
  public SelWritingStyleDialogFm_ViewBinding(SelWritingStyleDialogFm target, View source) {
    this.target = target;

    target.styleB1l = Utils.findRequiredViewAsType(source, R.id.style_b1l, "field 'styleB1l'", CheckBox.class);
    target.styleB1b = Utils.findRequiredViewAsType(source, R.id.style_b1b, "field 'styleB1b'", CheckBox.class);
    target.styleB3l = Utils.findRequiredViewAsType(source, R.id.style_b3l, "field 'styleB3l'", CheckBox.class);
    target.styleText = Utils.findRequiredViewAsType(source, R.id.style_text, "field 'styleText'", CheckBox.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.styleContainerLL = Utils.findRequiredViewAsType(source, R.id.styleContainerLL, "field 'styleContainerLL'", ViewGroup.class);
    target.tipTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.tipTv, "field 'tipTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelWritingStyleDialogFm target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleB1l = null;
    target.styleB1b = null;
    target.styleB3l = null;
    target.styleText = null;
    target.confirmTv = null;
    target.styleContainerLL = null;
    target.tipTv = null;
    target.cancelTv = null;
  }
}
