/*
 * Binds the info page's tab strip and view pager from its inflated layout and clears both on
 * unbind.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evratro.garlarel.R;

public class GameInfoFragment_ViewBinding implements Unbinder {
  private GameInfoFragment target;

  public GameInfoFragment_ViewBinding(GameInfoFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here rather than leaving the field null.
    target.ballgameTopTabs = Utils.findRequiredViewAsType(source, R.id.gameinfo_top_tabs, "field 'ballgameTopTabs'", SlidingTabLayout.class);
    // Both views are required. content_vp comes from com.eldebex.R, and the tabs come from
    // com.evratro.garlarel.R.
    target.contentVp = Utils.findRequiredViewAsType(source, com.eldebex.R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameInfoFragment target = this.target;
    // unbind works once; after target is nulled, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballgameTopTabs = null;
    target.contentVp = null;
  }
}
