/*
 * Binds the views of the HistoryFightDialog_bk layout to that dialog's fields and releases them
 * again through ButterKnife's Unbinder contract. The constructor looks up every view under the
 * given source view and stores it on the target. unbind() then nulls the same fields in the same
 * order. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class HistoryFightDialog_bk_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null here means the bindings were already
   * released.
   */
  private HistoryFightDialog_bk target;

  /**
   * Each findRequiredViewAsType call fails with an exception if the id is absent from source or
   * the view is not of the given class, so the layout must contain all fifteen views.
   */
  public HistoryFightDialog_bk_ViewBinding(HistoryFightDialog_bk target, View source) {
    this.target = target;

    target.nearLL = Utils.findRequiredViewAsType(source, R.id.nearLL, "field 'nearLL'", LinearLayout.class);
    target.placeLL = Utils.findRequiredViewAsType(source, R.id.placeLL, "field 'placeLL'", LinearLayout.class);
    // The three line views are bound as plain View because no cast type is requested.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // confirmTv, titleTv and near10Tv use ids from com.eldebex.R; those ids must exist in the
    // layout the dialog inflates, or this lookup throws.
    target.confirmTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.titleTv, "field 'titleTv'", TextView.class);
    // These fields are named with a Tv suffix but must be CheckBox views in the layout, or the
    // typed lookup throws.
    target.gameAllTv = Utils.findRequiredViewAsType(source, R.id.gameAllTv, "field 'gameAllTv'", CheckBox.class);
    target.thisGameTv = Utils.findRequiredViewAsType(source, R.id.thisGameTv, "field 'thisGameTv'", CheckBox.class);
    target.placeAllTv = Utils.findRequiredViewAsType(source, R.id.placeAllTv, "field 'placeAllTv'", CheckBox.class);
    target.sameMainAndCustTv = Utils.findRequiredViewAsType(source, R.id.sameMainAndCustTv, "field 'sameMainAndCustTv'", CheckBox.class);
    target.near10Tv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.near10Tv, "field 'near10Tv'", CheckBox.class);
    target.near15Tv = Utils.findRequiredViewAsType(source, R.id.near15Tv, "field 'near15Tv'", CheckBox.class);
    target.near20Tv = Utils.findRequiredViewAsType(source, R.id.near20Tv, "field 'near20Tv'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a second unbind() call hits the null check and throws instead of running twice.
    HistoryFightDialog_bk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the dialog's references to the inflated views; the dialog must
    // not touch these fields after unbind().
    target.nearLL = null;
    target.placeLL = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.confirmTv = null;
    target.cancelTv = null;
    target.titleTv = null;
    target.gameAllTv = null;
    target.thisGameTv = null;
    target.placeAllTv = null;
    target.sameMainAndCustTv = null;
    target.near10Tv = null;
    target.near15Tv = null;
    target.near20Tv = null;
  }
}
