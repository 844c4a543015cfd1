/*
 * Connects PostActivity's tab strip, edit icon and pager fields to views found by id under a
 * source view, routes edit icon clicks to onViewClicked, and undoes both in unbind.
 */
package com.evratro.garlarel.ui.personal.write;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evratro.garlarel.R;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View editImgView;

  /**
   * Uses the activity window's decor view as the root to search, so the content view must already
   * be set or the required lookups throw.
   */
  public PostActivity_ViewBinding(PostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    target.postTablayout = Utils.findRequiredViewAsType(source, R.id.post_tablayout, "field 'postTablayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_img, "field 'editImg' and method 'onViewClicked'");
    target.editImg = Utils.castView(view, R.id.edit_img, "field 'editImg'", ImageView.class);
    editImgView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tieziViewpager = Utils.findRequiredViewAsType(source, R.id.tiezi_viewpager, "field 'tieziViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PostActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTablayout = null;
    target.editImg = null;
    target.tieziViewpager = null;

    editImgView.setOnClickListener(null);
    editImgView = null;
  }
}
