/*
 * Binds the fragment's view fields by id from the inflated layout and routes a debounced click on
 * add_channel_img to onViewClicked; unbind undoes both.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;

import pl.droidsonroids.gif.GifImageView;

public class CourseViewPagerFragment_ViewBinding implements Unbinder {
  private CourseViewPagerFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener after the fragment's fields are
   * nulled.
   */
  private View add_channel_img;

  public CourseViewPagerFragment_ViewBinding(final CourseViewPagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.viewpagerCourse = Utils.findRequiredViewAsType(source, R.id.viewpager_course, "field 'viewpagerCourse'", ViewPager.class);
    target.courseTablayout = Utils.findRequiredViewAsType(source, R.id.course_tablayout, "field 'courseTablayout'", SkinSlidingTabLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.titleTv, "field 'titleTv'", TextView.class);
    target.imgRay = Utils.findRequiredViewAsType(source, R.id.imgRay, "field 'imgRay'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.nn.guide.R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.flProgress, "field 'flProgress'", GifImageView.class);
    target.team_main_imgV = Utils.findRequiredViewAsType(source, com.eldebex.R.id.team_main_imgV, "field 'team_main_imgV'", ImageView.class);
    // Looked up once and cast separately, since the same view serves both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.add_channel_img, "field 'add_channel_img' and method 'onViewClicked'");
    target.add_channel_img = Utils.castView(view, R.id.add_channel_img, "field 'add_channel_img'", ImageView.class);
    add_channel_img = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseViewPagerFragment target = this.target;
    // A second unbind throws; clearing target first makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerCourse = null;
    target.courseTablayout = null;
    target.notView = null;
    target.titleTv = null;
    target.imgRay = null;
    target.titleBar = null;
    target.flProgress = null;
    target.team_main_imgV = null;
    target.add_channel_img = null;

    // Uses the stored reference because target.add_channel_img is already null.
    add_channel_img.setOnClickListener(null);
    add_channel_img = null;
  }
}
