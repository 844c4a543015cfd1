/*
 * Connects CommentBarLayout's annotated fields to the views in its inflated layout and wires their
 * clicks. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the target; for the five clickable views it also keeps its own reference and installs a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind reverses this by clearing the
 * target fields, removing the click listeners and dropping the kept references, and it can run
 * only once per binding.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class CommentBarLayout_ViewBinding implements Unbinder {
  private CommentBarLayout target;

  private View inputbarEditView;

  private View prarseIvView;

  private View commentCollectIvView;

  private View commentMsgIvView;

  private View commentShareIvView;

  @UiThread
  public CommentBarLayout_ViewBinding(CommentBarLayout target) {
    // The layout is searched as its own root, since it holds its own view tree.
    this(target, target);
  }

  @UiThread
  public CommentBarLayout_ViewBinding(final CommentBarLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message including the given description if the id is missing,
    // so every id here must exist in the layout; castView likewise throws when the found view is
    // not the expected class.
    view = Utils.findRequiredView(source, R.id.inputbar_edit, "field 'mInputEdit' and method 'onViewClicked'");
    target.mInputEdit = Utils.castView(view, R.id.inputbar_edit, "field 'mInputEdit'", EditText.class);
    // The view is kept here so unbind can still remove its listener after the target field has
    // been cleared.
    inputbarEditView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prarse_iv, "field 'mPrarseIv' and method 'onViewClicked'");
    target.mPrarseIv = Utils.castView(view, R.id.prarse_iv, "field 'mPrarseIv'", CheckBox.class);
    prarseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_collect_iv, "field 'mCommentCollectIv' and method 'onViewClicked'");
    target.mCommentCollectIv = Utils.castView(view, R.id.comment_collect_iv, "field 'mCommentCollectIv'", CheckBox.class);
    commentCollectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_msg_iv, "field 'mCommentMsgIv' and method 'onViewClicked'");
    target.mCommentMsgIv = Utils.castView(view, R.id.comment_msg_iv, "field 'mCommentMsgIv'", ImageView.class);
    commentMsgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_share_iv, "field 'mCommentShareIv' and method 'onViewClicked'");
    target.mCommentShareIv = Utils.castView(view, R.id.comment_share_iv, "field 'mCommentShareIv'", ImageView.class);
    commentShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count labels take no clicks, so they are looked up and cast in one step and no reference
    // is kept.
    target.mPrarseCountTv = Utils.findRequiredViewAsType(source, R.id.prarse_count_tv, "field 'mPrarseCountTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBarLayout target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mPrarseIv = null;
    target.mCommentCollectIv = null;
    target.mCommentMsgIv = null;
    target.mCommentShareIv = null;
    target.mPrarseCountTv = null;
    target.mCommentCountTv = null;

    // Listeners are removed through the saved references because the target fields were nulled
    // above.
    inputbarEditView.setOnClickListener(null);
    inputbarEditView = null;
    prarseIvView.setOnClickListener(null);
    prarseIvView = null;
    commentCollectIvView.setOnClickListener(null);
    commentCollectIvView = null;
    commentMsgIvView.setOnClickListener(null);
    commentMsgIvView = null;
    commentShareIvView.setOnClickListener(null);
    commentShareIvView = null;
  }
}
