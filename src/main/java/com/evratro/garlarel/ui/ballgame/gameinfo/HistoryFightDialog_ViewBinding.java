/*
 * Binds each view field of HistoryFightDialog to its view in the inflated layout, and clears them
 * again later. The constructor looks up every id in source and fails when a view is missing or has
 * the wrong type. unbind sets every field back to null and may run only once.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class HistoryFightDialog_ViewBinding implements Unbinder {
  private HistoryFightDialog target;

  public HistoryFightDialog_ViewBinding(HistoryFightDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.nearLL = Utils.findRequiredViewAsType(source, R.id.nearLL, "field 'nearLL'", LinearLayout.class);
    target.placeLL = Utils.findRequiredViewAsType(source, R.id.placeLL, "field 'placeLL'", LinearLayout.class);
    // Divider lines are kept as plain View, so no type check is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.filterCcTv = Utils.findRequiredViewAsType(source, R.id.filter_ccTv, "field 'filterCcTv'", TextView.class);
    target.filterSsTv = Utils.findRequiredViewAsType(source, R.id.filter_ssTv, "field 'filterSsTv'", TextView.class);
    target.filterCdTv = Utils.findRequiredViewAsType(source, R.id.filter_cdTv, "field 'filterCdTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.titleTv, "field 'titleTv'", TextView.class);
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
    HistoryFightDialog target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the dialog holds no views after its view is destroyed.
    target.nearLL = null;
    target.placeLL = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.filterCcTv = null;
    target.filterSsTv = null;
    target.filterCdTv = null;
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
