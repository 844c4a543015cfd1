/*
 * Fills the two view fields of GameDataFragment from a root view by id and sets them back to null
 * on unbind. The constructor fails if either view is missing or has the wrong type.
 */
package com.evratro.garlarel.ui.ballgame.gamedata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;

public class GameDataFragment_ViewBinding implements Unbinder {
  private GameDataFragment target;

  @UiThread
  public GameDataFragment_ViewBinding(GameDataFragment target, View source) {
    this.target = target;

    target.gamedataTopTabs = Utils.findRequiredViewAsType(source, R.id.gamedata_top_tabs, "field 'gamedataTopTabs'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDataFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamedataTopTabs = null;
    target.contentVp = null;
  }
}
