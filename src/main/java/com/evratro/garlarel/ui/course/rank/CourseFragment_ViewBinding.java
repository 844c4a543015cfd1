/*
 * Connects CourseFragment's annotated fields to views in the given layout and sends clicks on the
 * round label and the previous and next buttons to onViewClicked. The constructor finds every view
 * at once, so each required id must exist in the source view. unbind then clears the fields and
 * listeners, and it may run only once.
 */
package com.evratro.garlarel.ui.course.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Each clicked view is kept so that unbind can detach its listener later.
   */
  private View view2131362246;

  private View view2131363263;

  private View view2131363631;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup fails with a message built from the
    // description string.
    target.listviewCourse = Utils.findRequiredViewAsType(source, R.id.listview_course, "field 'listviewCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.eldebex.R.id.chosePoint, "field 'chosePoint' and method 'onViewClicked'");
    target.chosePoint = Utils.castView(view, com.eldebex.R.id.chosePoint, "field 'chosePoint'", TextView.class);
    view2131362246 = view;
    // A debouncing listener drops rapid repeated taps before they reach onViewClicked, which keeps
    // a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
    view = Utils.findRequiredView(source, com.eldebex.R.id.lastPoint, "method 'onViewClicked'");
    view2131363263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.eldebex.R.id.nextPoint, "method 'onViewClicked'");
    view2131363631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the fragment.
    this.target = null;

    target.listviewCourse = null;
    target.chosePoint = null;
    target.refreshLayout = null;
    target.notView = null;

    // Removing the listeners drops the click callbacks that point back to the fragment.
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131363263.setOnClickListener(null);
    view2131363263 = null;
    view2131363631.setOnClickListener(null);
    view2131363631 = null;
  }
}
