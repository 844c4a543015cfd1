package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evratro.garlarel.R;

/**
 * Binds the tab strip and the pager. content_vp is looked up through com.eldebex.R, not the app's
 * own R.
 */
public final class PersonalRecommendView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; while it is null, the binding counts as cleared.
   */
  private PersonalRecommendView target;

  public PersonalRecommendView_ViewBinding(PersonalRecommendView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type.
    target.recommand_top_tabs = Utils.findRequiredViewAsType(source, R.id.recommand_top_tabs, "field 'recommand_top_tabs'", SlidingTabLayout.class);
    target.content_vp = Utils.findRequiredViewAsType(source, com.eldebex.R.id.content_vp, "field 'content_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalRecommendView target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's fields no longer point at the tab strip or the pager.
    target.recommand_top_tabs = null;
    target.content_vp = null;
  }
}
