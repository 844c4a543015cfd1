/*
 * Binds the event fragment's list, goal-only checkbox and filter row from its inflated layout and
 * clears them on unbind.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.XRecycleView;

public class GameInfoEventFragment_ViewBinding implements Unbinder {
  private GameInfoEventFragment target;

  public GameInfoEventFragment_ViewBinding(GameInfoEventFragment target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has another type, so all
    // three fields are non-null once binding succeeds.
    target.ballGameInfoXR = Utils.findRequiredViewAsType(source, R.id.ballGameInfoXR, "field 'ballGameInfoXR'", XRecycleView.class);
    target.onlyGoalCb = Utils.findRequiredViewAsType(source, R.id.onlyGoalCb, "field 'onlyGoalCb'", CheckBox.class);
    // filterLL's id comes from com.evratro.garlarel.R while the other two use com.eldebex.R.
    target.filterLL = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.filterLL, "field 'filterLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameInfoEventFragment target = this.target;
    // A second unbind throws here because this.target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballGameInfoXR = null;
    target.onlyGoalCb = null;
    target.filterLL = null;
  }
}
