/*
 * Binds the detail activity's views by id into its fields and routes back-button clicks to
 * onViewClicked. The constructor must run after the layout is set, because each lookup is required
 * and fails when the id is absent. unbind reverses the binding once: it clears the fields and
 * detaches the click listener, and a second call throws.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.inputbar.CommentPanelLayout;
import com.evratro.garlarel.view.StateView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View backIvView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // headIv and mStateView take their ids from other modules' R classes.
    target.headIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.headIv, "field 'headIv'", ImageView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
    target.followCbx = Utils.findRequiredViewAsType(source, R.id.follow_cbx, "field 'followCbx'", CheckBox.class);
    target.mCommentPanelLayout = Utils.findRequiredViewAsType(source, R.id.comment_panel_layout, "field 'mCommentPanelLayout'", CommentPanelLayout.class);
    // mCoverTv is bound as a plain View, with no type check.
    target.mCoverTv = Utils.findRequiredView(source, R.id.cover_tv, "field 'mCoverTv'");
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRecycler = null;
    target.backIv = null;
    target.headIv = null;
    target.authorTv = null;
    target.userInfoRl = null;
    target.followCbx = null;
    target.mCommentPanelLayout = null;
    target.mCoverTv = null;
    target.mStateView = null;

    // The listener is removed too, so the view stops referencing the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
