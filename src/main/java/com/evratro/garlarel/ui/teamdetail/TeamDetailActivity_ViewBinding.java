/*
 * Binds the team detail screen's views to fields of TeamDetailActivity and clears them again. A
 * constructor looks up each view by id under a root view and writes it straight into the
 * activity's fields, so those fields cannot be private to the activity. Construction must come
 * after the activity's layout is set, because every lookup happens at once. unbind nulls the same
 * fields and drops the activity reference, and it may be called only once.
 */
package com.evratro.garlarel.ui.teamdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.JudgeNestedScrollView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private TeamDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", JudgeNestedScrollView.class);
    target.ballGameTop = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.ballGameTop, "field 'ballGameTop'", CoordinatorLayout.class);
    target.teamNameEnTv = Utils.findRequiredViewAsType(source, R.id.teamNameEnTv, "field 'teamNameEnTv'", TextView.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.topBgIv, "field 'topBgIv'", ImageView.class);
    target.teamVCV = Utils.findRequiredViewAsType(source, R.id.teamVCV, "field 'teamVCV'", ImageView.class);
    // The divider is bound as a plain View, so no type check is applied to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.sortTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.sortTv, "field 'sortTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
    target.ballgameTopTabs = Utils.findRequiredViewAsType(source, R.id.ballgame_top_tabs, "field 'ballgameTopTabs'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.actionTv, "field 'actionTv'", FollowTextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the reference can be dropped before the fields are cleared;
    // a second call finds null and throws.
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer holds them after its layout
    // is gone.
    target.nestedScrollView = null;
    target.ballGameTop = null;
    target.teamNameEnTv = null;
    target.topBgIv = null;
    target.teamVCV = null;
    target.line = null;
    target.sortTv = null;
    target.scoreTv = null;
    target.topbar = null;
    target.collapsingTopbarLayout = null;
    target.ballgameTopTabs = null;
    target.contentVp = null;
    target.actionTv = null;
  }
}
