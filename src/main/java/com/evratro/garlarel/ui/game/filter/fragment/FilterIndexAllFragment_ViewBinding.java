/*
 * Wires FilterIndexAllFragment's annotated fields to views found in its inflated layout and routes
 * clicks on the select-all, select-none and ok views to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The three clickable views are also
 * kept in fields. unbind nulls the fragment's fields, removes those listeners and refuses a second
 * call.
 */
package com.evratro.garlarel.ui.game.filter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class FilterIndexAllFragment_ViewBinding implements Unbinder {
  private FilterIndexAllFragment target;

  private View allChoseTvView;

  private View allNoChoseTvView;

  private View okTvView;

  /**
   * Each findRequired call throws if the id is missing from the layout or the view has the wrong
   * type.
   */
  public FilterIndexAllFragment_ViewBinding(final FilterIndexAllFragment target, View source) {
    this.target = target;

    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    target.listviewFilter = Utils.findRequiredViewAsType(source, R.id.listview_filter, "field 'listviewFilter'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.allChoseTv, "field 'allChoseTv' and method 'onViewClicked'");
    target.allChoseTv = Utils.castView(view, R.id.allChoseTv, "field 'allChoseTv'", ImageView.class);
    // Kept so unbind can remove the listener after the fragment's own field has been nulled.
    allChoseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allNoChoseTv, "field 'allNoChoseTv' and method 'onViewClicked'");
    target.allNoChoseTv = Utils.castView(view, R.id.allNoChoseTv, "field 'allNoChoseTv'", ImageView.class);
    allNoChoseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.choseShowTv = Utils.findRequiredViewAsType(source, R.id.choseShowTv, "field 'choseShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilterIndexAllFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notView = null;
    target.listviewFilter = null;
    target.refreshLayout = null;
    target.allChoseTv = null;
    target.allNoChoseTv = null;
    target.choseShowTv = null;
    target.okTv = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    allChoseTvView.setOnClickListener(null);
    allChoseTvView = null;
    allNoChoseTvView.setOnClickListener(null);
    allNoChoseTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
