/*
 * Fills the fragment's view fields from the inflated layout, looking each one up by id and casting
 * it to the field's type. Every view is required, so a missing or mistyped view fails binding at
 * once rather than leaving a null field. unbind clears the same fields and drops the fragment
 * reference, and a second unbind throws.
 */
package com.evratro.garlarel.ui.course.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class PointsKnockoutFragment_ViewBinding implements Unbinder {
  private PointsKnockoutFragment target;

  public PointsKnockoutFragment_ViewBinding(PointsKnockoutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // quoted field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    // These ids come from two R classes, com.eldebex.R and com.evratro.garlarel.R, matching the
    // fragment's annotations.
    target.listviewCourseKnockoutPoint = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.listview_course_knockout_point, "field 'listviewCourseKnockoutPoint'", MyListView.class);
    target.groupName = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.group_name, "field 'groupName'", TextView.class);
    target.groupLay = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.group_lay, "field 'groupLay'", RelativeLayout.class);
    target.fenzusaiGroupNameTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fenzusai_group_name_tv, "field 'fenzusaiGroupNameTv'", TextView.class);
    target.fenzusaiGroupLayout = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fenzusai_group_layout, "field 'fenzusaiGroupLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsKnockoutFragment target = this.target;
    // A second unbind is treated as a misuse and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on; fragment code
    // that runs later has to null-check them, as onFailt does.
    target.refreshLayout = null;
    target.notView = null;
    target.listviewCourseKnockoutPoint = null;
    target.groupName = null;
    target.groupLay = null;
    target.fenzusaiGroupNameTv = null;
    target.fenzusaiGroupLayout = null;
  }
}
