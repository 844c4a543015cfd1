/*
 * Connects CirPostDetailHeaderView's fields to the views with matching ids inside the source view,
 * casting each to the field's type and throwing when a view is missing or of the wrong type. Seven
 * views get a debouncing click listener that forwards to onViewClicked: the report, delete, logo,
 * to-circle, like, share and comment views. The binding keeps its own reference to each of these
 * so unbind can remove the listeners. unbind nulls the header's fields, detaches those listeners
 * and may run only once.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evratro.garlarel.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CirPostDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Header whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CirPostDetailHeaderView target;

  /**
   * The seven views that get click listeners. Three of them, like, share and comment, have no
   * field on the header, so these references are the only way to detach them.
   */
  private View commentReportView;
  private View deleteView;
  private View logoView;
  private View toCirView;
  private View zanView;
  private View shareView;
  private View commentView;

  /**
   * Searches for the views inside the header itself.
   */
  public CirPostDetailHeaderView_ViewBinding(CirPostDetailHeaderView target) {
    this(target, target);
  }

  public CirPostDetailHeaderView_ViewBinding(final CirPostDetailHeaderView target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, or only a listener.
    View view;
    target.mDetailAuthorRl = Utils.findRequiredViewAsType(source, R.id.detail_author_rl, "field 'mDetailAuthorRl'", RelativeLayout.class);
    target.mAuthorHeadIv = Utils.findRequiredViewAsType(source, R.id.author_head_iv, "field 'mAuthorHeadIv'", ImageView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'mUpdateTimeTv'", TextView.class);
    target.followCbx = Utils.findRequiredViewAsType(source, R.id.follow_cbx, "field 'followCbx'", CheckBox.class);
    // One lookup serves both the field and the click handler, and castView then checks the type.
    // The description string names both, so an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.comment_report_tv, "field 'mCommentReportTv' and method 'onViewClicked'");
    target.mCommentReportTv = Utils.castView(view, R.id.comment_report_tv, "field 'mCommentReportTv'", TextView.class);
    commentReportView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until the main
    // thread re-enables clicking after the first one, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHtmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'mHtmlTextView'", HtmlTextView.class);
    target.mHeadBottomLly = Utils.findRequiredViewAsType(source, R.id.head_bottom_lly, "field 'mHeadBottomLly'", LinearLayout.class);
    target.imgsRv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.imgsRv, "field 'imgsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.eldebex.R.id.deleteIv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, com.eldebex.R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoIv, "field 'logoIv' and method 'onViewClicked'");
    target.logoIv = Utils.castView(view, R.id.logoIv, "field 'logoIv'", RoundedImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cirNameTv = Utils.findRequiredViewAsType(source, R.id.cirNameTv, "field 'cirNameTv'", TextView.class);
    target.profileTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.profileTv, "field 'profileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toCirTv, "field 'toCirTv' and method 'onViewClicked'");
    target.toCirTv = Utils.castView(view, R.id.toCirTv, "field 'toCirTv'", TextView.class);
    toCirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionsV = Utils.findRequiredViewAsType(source, R.id.actionsV, "field 'actionsV'", PostActionsView.class);
    target.aboutRecRv = Utils.findRequiredViewAsType(source, R.id.aboutRecRv, "field 'aboutRecRv'", RecyclerView.class);
    target.cirRl = Utils.findRequiredViewAsType(source, R.id.cirRl, "field 'cirRl'", RelativeLayout.class);
    target.aboutRecTv = Utils.findRequiredViewAsType(source, R.id.aboutRecTv, "field 'aboutRecTv'", TextView.class);
    // line3 is only used for visibility, so it is looked up as a plain View with no cast.
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // Like, share and comment need only the click handler, so their description names just the
    // method and no field.
    view = Utils.findRequiredView(source, R.id.zanTv, "method 'onViewClicked'");
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTv, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentTv, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CirPostDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    // Fields are nulled so the header stops referring to its views after unbinding; calling its
    // fill methods afterwards fails on these nulls.
    target.mDetailAuthorRl = null;
    target.mAuthorHeadIv = null;
    target.mAuthorTv = null;
    target.mUpdateTimeTv = null;
    target.followCbx = null;
    target.mCommentReportTv = null;
    target.mHtmlTextView = null;
    target.mHeadBottomLly = null;
    target.imgsRv = null;
    target.deleteIv = null;
    target.logoIv = null;
    target.cirNameTv = null;
    target.profileTv = null;
    target.toCirTv = null;
    target.actionsV = null;
    target.aboutRecRv = null;
    target.cirRl = null;
    target.aboutRecTv = null;
    target.line3 = null;

    // Listeners are detached through the binding's own references, since the header fields were
    // just nulled and three of these views never had a field.
    commentReportView.setOnClickListener(null);
    commentReportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    toCirView.setOnClickListener(null);
    toCirView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
