/*
 * Sets SearchResultFragment's two view fields from the inflated layout at construction and clears
 * them in unbind.
 */
package com.evratro.garlarel.ui.search.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;

/**
 * Binds the tab layout, whose id comes from com.eldebex.R, and the pager, whose id comes from
 * com.evratro.garlarel.R. Both are required.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        // Either lookup throws if its view is missing or has another type.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.mSearchViewPager = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.recording_vp, "field 'mSearchViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.mSearchViewPager = null;
    }
}
