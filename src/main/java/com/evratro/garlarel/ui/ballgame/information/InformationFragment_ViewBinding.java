/*
 * Connects the tab strip and view pager fields of InformationFragment to views found by id in the
 * inflated layout, and clears them again on unbind. Binding fails if either view is missing or has
 * another type.
 */
package com.evratro.garlarel.ui.ballgame.information;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.indexTopTabs = Utils.findRequiredViewAsType(source, R.id.index_top_tabs, "field 'indexTopTabs'", SlidingTabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind is rejected, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTopTabs = null;
    target.contentVp = null;
  }
}
