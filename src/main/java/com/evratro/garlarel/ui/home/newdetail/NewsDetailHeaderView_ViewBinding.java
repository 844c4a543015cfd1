/*
 * Holds the Unbinder that ButterKnife.bind returns for NewsDetailHeaderView. The constructor finds
 * each required child by id in source, casts it, and assigns it to the target's field. It also
 * attaches debouncing click listeners to the avatar and report views, and these call the target's
 * onViewClicked. unbind nulls those fields, removes the listeners, and can succeed only once.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.XCFlowLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailHeaderView_ViewBinding implements Unbinder {
  private NewsDetailHeaderView target;

  private View authorHeadView;

  private View commentReportView;

  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target) {
    // With one argument, the target view itself is the source that the ids are searched in.
    this(target, target);
  }

  public NewsDetailHeaderView_ViewBinding(final NewsDetailHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has a different type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDetailAuthorRl = Utils.findRequiredViewAsType(source, R.id.detail_author_rl, "field 'mDetailAuthorRl'", RelativeLayout.class);
    // The lookup and the cast are separate steps because the raw view is also kept for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.author_head_iv, "field 'mAuthorHeadIv' and method 'onViewClicked'");
    target.mAuthorHeadIv = Utils.castView(view, R.id.author_head_iv, "field 'mAuthorHeadIv'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    authorHeadView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'mUpdateTimeTv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", XCFlowLayout.class);
    target.followCbx = Utils.findRequiredViewAsType(source, R.id.follow_cbx, "field 'followCbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.comment_report_tv, "field 'mCommentReportTv' and method 'onViewClicked'");
    target.mCommentReportTv = Utils.castView(view, R.id.comment_report_tv, "field 'mCommentReportTv'", TextView.class);
    commentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHtmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'mHtmlTextView'", HtmlTextView.class);
    target.mHeadBottomLly = Utils.findRequiredViewAsType(source, R.id.head_bottom_lly, "field 'mHeadBottomLly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailHeaderView target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other cleanup, so a repeated or nested unbind is caught by
    // the guard above.
    this.target = null;

    target.mTitleTv = null;
    target.mDetailAuthorRl = null;
    target.mAuthorHeadIv = null;
    target.mAuthorTv = null;
    target.mUpdateTimeTv = null;
    target.mFlowLayout = null;
    target.followCbx = null;
    target.mCommentReportTv = null;
    target.mHtmlTextView = null;
    target.mHeadBottomLly = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding
    // the header view reachable after unbinding.
    authorHeadView.setOnClickListener(null);
    authorHeadView = null;
    commentReportView.setOnClickListener(null);
    commentReportView = null;
  }
}
