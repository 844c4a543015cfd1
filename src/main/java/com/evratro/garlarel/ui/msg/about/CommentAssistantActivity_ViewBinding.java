/*
 * Binds CommentAssistantActivity's views by id and forwards clicks on four views to its
 * onViewClicked, in the form ButterKnife generates for @BindView and @OnClick. The constructor
 * looks up each required view, casts it into the activity's field and attaches a
 * DebouncingOnClickListener. unbind later clears those fields and detaches the listeners.
 */
package com.evratro.garlarel.ui.msg.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class CommentAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CommentAssistantActivity target;

  /**
   * The click views are kept here because search_edit and img_cancel have no field in the
   * activity, so unbind can still remove their listeners.
   */
  private View rightTextClickView;
  private View remindLayClickView;
  private View searchEditClickView;
  private View imgCancelClickView;

  /**
   * Binds against the activity's whole decor view, so ids from any part of its window can be
   * found.
   */
  public CommentAssistantActivity_ViewBinding(CommentAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentAssistantActivity_ViewBinding(CommentAssistantActivity target, View source) {
    this.target = target;

    // The unqualified R here is the com.garlarel.h5 resource class; other ids are fully qualified
    // to their own module's R.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then forwards to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.eldebex.R.id.remind_lay, "field 'remindLay' and method 'onViewClicked'");
    target.remindLay = Utils.castView(view, com.eldebex.R.id.remind_lay, "field 'remindLay'", RelativeLayout.class);
    remindLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
    // Only the click handler is bound for search_edit; the activity keeps no field for it.
    view = Utils.findRequiredView(source, com.eldebex.R.id.search_edit, "method 'onViewClicked'");
    searchEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.img_cancel, "method 'onViewClicked'");
    imgCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rightText = null;
    target.commentRecyclerview = null;
    target.refreshLayout = null;
    target.remindLay = null;
    target.notView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    remindLayClickView.setOnClickListener(null);
    remindLayClickView = null;
    searchEditClickView.setOnClickListener(null);
    searchEditClickView = null;
    imgCancelClickView.setOnClickListener(null);
    imgCancelClickView = null;
  }
}
