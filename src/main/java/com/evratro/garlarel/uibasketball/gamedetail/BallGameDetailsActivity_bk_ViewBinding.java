/*
 * Looks up each view of the basketball game detail screen, stores it in the matching field of the
 * activity, and clears those fields again on unbind. The one-argument constructor searches from
 * the activity window's decor view, so it only works once the content view is in place; the
 * two-argument form accepts any root. Each lookup goes through ButterKnife's Utils, which throws
 * an exception naming the field when an id is missing or the view has the wrong class. A layout
 * change that drops or retypes one of these ids therefore fails at bind time rather than later.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;
import com.garlarel.ad.view.AdGameDetailView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.view.GameDetailFanBar;
import com.evratro.garlarel.uibasketball.gamedetail.view.BallGameTimeTextView_bk;
import com.evratro.garlarel.view.JudgeNestedScrollView;
import com.evratro.garlarel.view.VerticalCommonView;

public class BallGameDetailsActivity_bk_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null so that a second unbind call can
   * be detected.
   */
  private BallGameDetailsActivity_bk target;

  public BallGameDetailsActivity_bk_ViewBinding(BallGameDetailsActivity_bk target) {
    // The decor view contains the whole window content, so any id inflated by setContentView
    // resolves from here.
    this(target, target.getWindow().getDecorView());
  }

  public BallGameDetailsActivity_bk_ViewBinding(BallGameDetailsActivity_bk target, View source) {
    this.target = target;

    // Each line finds one id under source, casts it to the given class and assigns it to the
    // field. The quoted text only appears in the error message when the lookup fails.
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.topBgIv, "field 'topBgIv'", ImageView.class);
    // Some ids come from com.eldebex.R rather than the app's R. They must still resolve to views
    // inside this same layout.
    target.teamA = Utils.findRequiredViewAsType(source, com.eldebex.R.id.teamA, "field 'teamA'", VerticalCommonView.class);
    target.gameTitleTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.gameTitleTv, "field 'gameTitleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.VS = Utils.findRequiredViewAsType(source, R.id.VS, "field 'VS'", TextView.class);
    target.gameStatuTv = Utils.findRequiredViewAsType(source, R.id.gameStatuTv, "field 'gameStatuTv'", BallGameTimeTextView_bk.class);
    target.teamB = Utils.findRequiredViewAsType(source, com.eldebex.R.id.teamB, "field 'teamB'", VerticalCommonView.class);
    target.liveVideoTv = Utils.findRequiredViewAsType(source, R.id.liveVideoTv, "field 'liveVideoTv'", TextView.class);
    target.threeDTv = Utils.findRequiredViewAsType(source, R.id.threeDTv, "field 'threeDTv'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
    target.game_detail_vp = Utils.findRequiredViewAsType(source, R.id.game_detail_vp, "field 'game_detail_vp'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.nestedScrollView, "field 'nestedScrollView'", JudgeNestedScrollView.class);
    // The view with id ballGameTop goes into the field ballBow, and a lookup failure reports it as
    // 'ballGameTop'.
    target.ballBow = Utils.findRequiredViewAsType(source, R.id.ballGameTop, "field 'ballGameTop'", CoordinatorLayout.class);
    target.ballgameTopTabs = Utils.findRequiredViewAsType(source, com.eldebex.R.id.ballgame_top_tabs, "field 'ballgameTopTabs'", SkinSlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", QMUIAppBarLayout.class);
    target.scoreATv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreATv, "field 'scoreATv'", TextView.class);
    target.scoreBTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreBTv, "field 'scoreBTv'", TextView.class);
    target.score1Tv = Utils.findRequiredViewAsType(source, R.id.score1Tv, "field 'score1Tv'", TextView.class);
    target.score2Tv = Utils.findRequiredViewAsType(source, R.id.score2Tv, "field 'score2Tv'", TextView.class);
    target.contrastRl = Utils.findRequiredViewAsType(source, R.id.contrastRl, "field 'contrastRl'", RelativeLayout.class);
    target.gameStatuLL = Utils.findRequiredViewAsType(source, R.id.gameStatuLL, "field 'gameStatuLL'", LinearLayout.class);
    // findRequiredView returns the view without a cast, as is also done for live3DLL and midV
    // below.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.webFragRl = Utils.findRequiredViewAsType(source, R.id.webFragRl, "field 'webFragRl'", RelativeLayout.class);
    target.animIv = Utils.findRequiredViewAsType(source, R.id.animIv, "field 'animIv'", ImageView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", TextView.class);
    target.fanBar = Utils.findRequiredViewAsType(source, R.id.fanBar, "field 'fanBar'", GameDetailFanBar.class);
    target.teamAscoreTv = Utils.findRequiredViewAsType(source, R.id.teamAscoreTv, "field 'teamAscoreTv'", TextView.class);
    target.teamBscoreTv = Utils.findRequiredViewAsType(source, R.id.teamBscoreTv, "field 'teamBscoreTv'", TextView.class);
    target.show_Live = Utils.findRequiredViewAsType(source, com.eldebex.R.id.show_Live, "field 'show_Live'", ImageView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.live3DLL = Utils.findRequiredView(source, R.id.live3DLL, "field 'live3DLL'");
    target.midV = Utils.findRequiredView(source, R.id.midV, "field 'midV'");
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdGameDetailView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before any fields are cleared. A second call finds null
    // and throws, so each binding can be unbound only once.
    BallGameDetailsActivity_bk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references the view tree, and any use of these fields
    // sees null.
    target.topBgIv = null;
    target.teamA = null;
    target.gameTitleTv = null;
    target.timeTv = null;
    target.VS = null;
    target.gameStatuTv = null;
    target.teamB = null;
    target.liveVideoTv = null;
    target.threeDTv = null;
    target.topbar = null;
    target.collapsingTopbarLayout = null;
    target.game_detail_vp = null;
    target.nestedScrollView = null;
    target.ballBow = null;
    target.ballgameTopTabs = null;
    target.appBarLayout = null;
    target.scoreATv = null;
    target.scoreBTv = null;
    target.score1Tv = null;
    target.score2Tv = null;
    target.contrastRl = null;
    target.gameStatuLL = null;
    target.line2 = null;
    target.webFragRl = null;
    target.animIv = null;
    target.errorTv = null;
    target.fanBar = null;
    target.teamAscoreTv = null;
    target.teamBscoreTv = null;
    target.show_Live = null;
    target.video_rl = null;
    target.live3DLL = null;
    target.midV = null;
    target.ad2 = null;
  }
}
