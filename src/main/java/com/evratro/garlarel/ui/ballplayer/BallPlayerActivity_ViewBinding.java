/*
 * Connects each view field of BallPlayerActivity to the view with the matching id, finding each
 * one under a root view and checking its type. Construction performs the binding. unbind undoes it
 * once, after which the activity's view fields are null.
 */
package com.evratro.garlarel.ui.ballplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.garlarel.R;

public class BallPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it to mark the binding as released.
   */
  private BallPlayerActivity target;

  public BallPlayerActivity_ViewBinding(BallPlayerActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BallPlayerActivity_ViewBinding(BallPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message. A layout mismatch therefore shows up as soon as the
    // activity binds rather than at first use.
    target.ballGameTop = Utils.findRequiredViewAsType(source, R.id.ballGameTop, "field 'ballGameTop'", CoordinatorLayout.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.topBgIv, "field 'topBgIv'", ImageView.class);
    target.playerLogoIv = Utils.findRequiredViewAsType(source, R.id.playerLogoIv, "field 'playerLogoIv'", RoundedImageView.class);
    target.playerNameEnTv = Utils.findRequiredViewAsType(source, R.id.playerNameEnTv, "field 'playerNameEnTv'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'countryTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", TextView.class);
    target.playerInfoLL = Utils.findRequiredViewAsType(source, R.id.playerInfoLL, "field 'playerInfoLL'", LinearLayout.class);
    // Some ids come from com.eldebex.R rather than the app's own R, matching the ids the activity
    // declares for these fields.
    target.teamTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.teamTv, "field 'teamTv'", TextView.class);
    target.NoTv = Utils.findRequiredViewAsType(source, R.id.NoTv, "field 'NoTv'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.roleTv, "field 'roleTv'", TextView.class);
    target.infoBottomLL = Utils.findRequiredViewAsType(source, R.id.infoBottomLL, "field 'infoBottomLL'", LinearLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
    target.ballgameTopTabs = Utils.findRequiredViewAsType(source, com.eldebex.R.id.ballgame_top_tabs, "field 'ballgameTopTabs'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, com.eldebex.R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BallPlayerActivity target = this.target;
    // A second call to unbind fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulls every bound field, so activity code that touches these views after unbind throws
    // NullPointerException.
    target.ballGameTop = null;
    target.topBgIv = null;
    target.playerLogoIv = null;
    target.playerNameEnTv = null;
    target.countryTv = null;
    target.ageTv = null;
    target.heightTv = null;
    target.weightTv = null;
    target.playerInfoLL = null;
    target.teamTv = null;
    target.NoTv = null;
    target.roleTv = null;
    target.infoBottomLL = null;
    target.topbar = null;
    target.collapsingTopbarLayout = null;
    target.ballgameTopTabs = null;
    target.contentVp = null;
  }
}
