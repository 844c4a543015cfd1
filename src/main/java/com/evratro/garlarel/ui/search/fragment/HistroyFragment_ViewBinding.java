/*
 * Wires HistroyFragment to its layout. Five view fields are looked up as required views of the
 * expected types, and clicks on delete_img reach onViewClicked through a debouncing listener. The
 * clicked view is kept in view7f0a02c6 so that unbind can remove its listener.
 */
package com.evratro.garlarel.ui.search.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;

public class HistroyFragment_ViewBinding implements Unbinder {
    private HistroyFragment target;

    private View view7f0a02c6;

    public HistroyFragment_ViewBinding(final HistroyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its view is missing or has another type, so binding fails instead
        // of leaving a field null.
        target.historyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refreshLayout, "field 'historyRefreshLayout'", SmartRefreshLayout.class);
        target.clearSearchLay = Utils.findRequiredViewAsType(source, R.id.clear_search_lay, "field 'clearSearchLay'", LinearLayout.class);
        target.historyRecyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'historyRecyclerview'", RecyclerView.class);
        target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
        target.notSearchLay = Utils.findRequiredViewAsType(source, R.id.not_search_lay, "field 'notSearchLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_img, "method 'onViewClicked'");
        view7f0a02c6 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the
        // clear-history path only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HistroyFragment target = this.target;
        // unbind works only once; a second call throws because target was set to null the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyRefreshLayout = null;
        target.clearSearchLay = null;
        target.historyRecyclerview = null;
        target.searchRecyclerview = null;
        target.notSearchLay = null;

        // Removing the listener stops the delete view from keeping a reference to the fragment
        // after unbind.
        view7f0a02c6.setOnClickListener(null);
        view7f0a02c6 = null;
    }
}
