/*
 * Connects a ProNowItemFragment to the views of an already inflated layout, then later releases
 * them. The constructor looks up each view by id under the given source view, checks its type and
 * stores it in a field of the fragment, and unbind nulls those same fields. The fields are a
 * NetDataView, a refresh layout and a docking expandable list. They also include three matching
 * groups, named complete, Ing and future, each with a layout, two images and two text views.
 * Construct a binding once per inflated view and call unbind at most once after that.
 */
package com.evratro.garlarel.ui.game.home.pro.now;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;

public class ProNowItemFragment_ViewBinding implements Unbinder {
  private ProNowItemFragment target;

  /**
   * Run this only after a layout holding every id below is inflated. Butter Knife's
   * findRequiredViewAsType throws if an id is absent under source or its view has another class,
   * and the quoted field text appears in that error. Assignments run in order, so a failed lookup
   * leaves the earlier fields already set on target.
   */
  public ProNowItemFragment_ViewBinding(ProNowItemFragment target, View source) {
    this.target = target;

    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listviewAttention = Utils.findRequiredViewAsType(source, R.id.listview_attention, "field 'listviewAttention'", DockingExpandableListView.class);
    target.completeLay = Utils.findRequiredViewAsType(source, R.id.completeLay, "field 'completeLay'", RelativeLayout.class);
    // Some ids come from com.evratro.garlarel.R and others from the imported com.eldebex.R. When
    // moving or renaming an id, update the class named on its line too.
    target.completeImg = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.completeImg, "field 'completeImg'", ImageView.class);
    target.completeImgIndicator = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.completeImgIndicator, "field 'completeImgIndicator'", ImageView.class);
    target.completeChoseTypeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.completeChoseTypeTv, "field 'completeChoseTypeTv'", TextView.class);
    target.completeCountTv = Utils.findRequiredViewAsType(source, R.id.completeCountTv, "field 'completeCountTv'", TextView.class);
    target.IngLay = Utils.findRequiredViewAsType(source, R.id.IngLay, "field 'IngLay'", RelativeLayout.class);
    target.IngImg = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.IngImg, "field 'IngImg'", ImageView.class);
    target.IngIndicator = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.IngIndicator, "field 'IngIndicator'", ImageView.class);
    target.IngChoseTypeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.IngChoseTypeTv, "field 'IngChoseTypeTv'", TextView.class);
    target.IngCountTv = Utils.findRequiredViewAsType(source, R.id.IngCountTv, "field 'IngCountTv'", TextView.class);
    target.futureLay = Utils.findRequiredViewAsType(source, R.id.futureLay, "field 'futureLay'", RelativeLayout.class);
    target.futureImg = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.futureImg, "field 'futureImg'", ImageView.class);
    target.futureImgIndicator = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.futureImgIndicator, "field 'futureImgIndicator'", ImageView.class);
    target.futureChoseTypeTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.futureChoseTypeTv, "field 'futureChoseTypeTv'", TextView.class);
    target.futureCountTv = Utils.findRequiredViewAsType(source, R.id.futureCountTv, "field 'futureCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is read and nulled before any field is cleared. A second unbind then finds
    // null and throws instead of clearing again, and this binding no longer holds the fragment.
    ProNowItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding field must be added to both
    // lists, or the fragment keeps a reference to its old view after unbind.
    target.notView = null;
    target.refreshLayout = null;
    target.listviewAttention = null;
    target.completeLay = null;
    target.completeImg = null;
    target.completeImgIndicator = null;
    target.completeChoseTypeTv = null;
    target.completeCountTv = null;
    target.IngLay = null;
    target.IngImg = null;
    target.IngIndicator = null;
    target.IngChoseTypeTv = null;
    target.IngCountTv = null;
    target.futureLay = null;
    target.futureImg = null;
    target.futureImgIndicator = null;
    target.futureChoseTypeTv = null;
    target.futureCountTv = null;
  }
}
