/*
 * Wires FootballMatchActivity's annotated fields to views from its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor resolves each id and casts the view to the field's type.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class FootballMatchActivity_ViewBinding implements Unbinder {
  private FootballMatchActivity target;

  public FootballMatchActivity_ViewBinding(FootballMatchActivity target) {
    // The decor view is only useful once the content view has been set; otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FootballMatchActivity_ViewBinding(FootballMatchActivity target, View source) {
    this.target = target;

    // The title id comes from the com.garlarel.h5 R class while the check boxes use the app's own
    // R, matching the activity's @BindView ids. A missing view or a wrong type makes these calls
    // throw.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.open_push = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.open_push, "field 'open_push'", CheckBox.class);
    target.starting_lineup = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.starting_lineup, "field 'starting_lineup'", CheckBox.class);
    target.kick_off = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.kick_off, "field 'kick_off'", CheckBox.class);
    target.end = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.end, "field 'end'", CheckBox.class);
    target.goal = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.goal, "field 'goal'", CheckBox.class);
    target.red_card = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.red_card, "field 'red_card'", CheckBox.class);
    target.yellow_card = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.yellow_card, "field 'yellow_card'", CheckBox.class);
    target.corner_kick = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.corner_kick, "field 'corner_kick'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FootballMatchActivity target = this.target;
    // A second unbind throws instead of running again on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.open_push = null;
    target.starting_lineup = null;
    target.kick_off = null;
    target.end = null;
    target.goal = null;
    target.red_card = null;
    target.yellow_card = null;
    target.corner_kick = null;
  }
}
