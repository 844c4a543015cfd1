/*
 * Binds the three views of GameIndexFragment_bk from its inflated layout into the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;
import com.evratro.garlarel.view.StateView;

public class GameIndexFragment_bk_ViewBinding implements Unbinder {
    private GameIndexFragment_bk target;

    public GameIndexFragment_bk_ViewBinding(GameIndexFragment_bk target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the string names the field in that error.
        target.indexTopTabs = Utils.findRequiredViewAsType(source, R.id.index_top_tabs, "field 'indexTopTabs'", SlidingTabLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
        target.stateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        GameIndexFragment_bk target = this.target;
        // target is nulled after the first unbind, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexTopTabs = null;
        target.contentVp = null;
        target.stateView = null;
    }
}
