/*
 * Fills GameFilterActivity's three view fields from its layout by id and sets them back to null
 * when unbind is called.
 */
package com.evratro.garlarel.ui.game.filter;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;

public class GameFilterActivity_ViewBinding implements Unbinder {
  private GameFilterActivity target;

  public GameFilterActivity_ViewBinding(GameFilterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window, because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public GameFilterActivity_ViewBinding(GameFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted string
    // names the field in that error.
    target.viewpagerGameFilter = Utils.findRequiredViewAsType(source, R.id.viewpager_game_filter, "field 'viewpagerGameFilter'", ViewPager.class);
    target.gameTablayout = Utils.findRequiredViewAsType(source, R.id.game_tablayout, "field 'gameTablayout'", SlidingTabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GameFilterActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields so that any later call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerGameFilter = null;
    target.gameTablayout = null;
    target.titleTv = null;
  }
}
