/*
 * Assigns the two views of CirclesFragment from the inflated view by id and class in the
 * constructor, and nulls them in unbind. A binding can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.evratro.garlarel.ui.circles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evratro.garlarel.R;

/**
 * Binds the circles tab strip and its pager. Both are required.
 */
public class CirclesFragment_ViewBinding implements Unbinder {
    private CirclesFragment target;

    public CirclesFragment_ViewBinding(CirclesFragment target, View source) {
        this.target = target;

        target.circlesTopTabs = Utils.findRequiredViewAsType(source, R.id.circles_top_tabs, "field 'circlesTopTabs'", SlidingTabLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CirclesFragment target = this.target;
        // target is cleared just below, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circlesTopTabs = null;
        target.contentVp = null;
    }
}
