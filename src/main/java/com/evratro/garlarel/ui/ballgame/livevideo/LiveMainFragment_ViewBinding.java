/*
 * Butter Knife binding for LiveMainFragment. The constructor looks up the tab strip and the pager
 * in the inflated view and assigns them to the fragment's fields, failing if either is missing.
 * unbind clears those fields and drops the target, so it may be called only once.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;

public class LiveMainFragment_ViewBinding implements Unbinder {
  private LiveMainFragment target;

  public LiveMainFragment_ViewBinding(LiveMainFragment target, View source) {
    this.target = target;

    target.gamedataTopTabs = Utils.findRequiredViewAsType(source, R.id.gamedata_top_tabs, "field 'gamedataTopTabs'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveMainFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamedataTopTabs = null;
    target.contentVp = null;
  }
}
