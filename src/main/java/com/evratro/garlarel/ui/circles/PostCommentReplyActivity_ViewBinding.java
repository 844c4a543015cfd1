/*
 * Looks up each bound view of PostCommentReplyActivity by id and assigns it to the matching field.
 * ButterKnife's findRequired calls throw if a view is missing or has the wrong type. The back
 * title view gets a debounced click listener that calls onViewClicked. unbind clears every field
 * and that listener, and a second unbind throws.
 */
package com.evratro.garlarel.ui.circles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.inputbar.PostCommentPanelLayout;
import com.evratro.garlarel.view.StateView;

public class PostCommentReplyActivity_ViewBinding implements Unbinder {
  private PostCommentReplyActivity target;

  private View titleBackView;

  @UiThread
  public PostCommentReplyActivity_ViewBinding(PostCommentReplyActivity target) {
    // Searches the activity's whole window by using the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentReplyActivity_ViewBinding(final PostCommentReplyActivity target, View source) {
    this.target = target;

    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.mTopTitleRly = Utils.findRequiredViewAsType(source, R.id.top_title_rly, "field 'mTopTitleRly'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'mTitleBackTv' and method 'onViewClicked'");
    target.mTitleBackTv = Utils.castView(view, R.id.title_back_tv, "field 'mTitleBackTv'", TextView.class);
    // Kept so unbind can remove the click listener after the activity's field is cleared.
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked, and with it finish,
    // is not called twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'mCommentTitleTv'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
    target.commentPanelLayout = Utils.findRequiredViewAsType(source, R.id.comment_panel_layout, "field 'commentPanelLayout'", PostCommentPanelLayout.class);
  }

  @Override
  public void unbind() {
    PostCommentReplyActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRecycler = null;
    target.mTopTitleRly = null;
    target.mRefreshLayout = null;
    target.mTitleBackTv = null;
    target.mCommentTitleTv = null;
    target.stateView = null;
    target.commentPanelLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
