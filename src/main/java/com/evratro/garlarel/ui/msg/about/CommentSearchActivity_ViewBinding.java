/*
 * Connects CommentSearchActivity to its layout. The constructor assigns five view fields and wires
 * the search and back buttons to onViewClicked through debouncing listeners. unbind reverses all
 * of it once. The ids come from three different R classes, and each must resolve in the inflated
 * tree or findRequiredView throws.
 */
package com.evratro.garlarel.ui.msg.about;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

/**
 * Binds the search screen's views and sends the search and back clicks to onViewClicked.
 */
public class CommentSearchActivity_ViewBinding implements Unbinder {
  private CommentSearchActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View searchTvClickView;
  private View layoutBackClickView;

  public CommentSearchActivity_ViewBinding(CommentSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentSearchActivity_ViewBinding(CommentSearchActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.clearImg = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clearImg'", ImageView.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    View view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's frame has
    // passed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clicks go to the same onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, com.nn.guide.R.id.layoutBack, "method 'onViewClicked'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentSearchActivity target = this.target;
    // target is nulled first, so a second unbind call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.clearImg = null;
    target.commentRecyclerview = null;
    target.refreshLayout = null;
    target.notView = null;

    // Removing the listeners drops their references to the activity held by the click views.
    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
  }
}
