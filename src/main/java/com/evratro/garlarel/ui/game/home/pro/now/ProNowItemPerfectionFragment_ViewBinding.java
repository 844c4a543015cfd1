/*
 * Binds the views of a layout to the fields of a ProNowItemPerfectionFragment, then releases them
 * later through the ButterKnife Unbinder contract. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target. unbind nulls those same fields
 * and drops the target. There are eighteen fields: three list-area views, then three matching
 * groups named complete, Ing and future. Each group holds a RelativeLayout, two ImageViews, a type
 * TextView and a count TextView.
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

public class ProNowItemPerfectionFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; null afterwards marks the binding as already
   * cleared.
   */
  private ProNowItemPerfectionFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view has another type, so
   * the layout must contain every id below; the quoted field name only labels that error.
   */
  public ProNowItemPerfectionFragment_ViewBinding(ProNowItemPerfectionFragment target,
      View source) {
    this.target = target;

    // The unqualified R here is com.eldebex.R. The lines that spell out com.evratro.garlarel.R take
    // their ids from that class, so moving a view id between the two modules means changing the
    // class named on its line.
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listviewAttention = Utils.findRequiredViewAsType(source, R.id.listview_attention, "field 'listviewAttention'", DockingExpandableListView.class);
    target.completeLay = Utils.findRequiredViewAsType(source, R.id.completeLay, "field 'completeLay'", RelativeLayout.class);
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
    ProNowItemPerfectionFragment target = this.target;
    // unbind works once per binding; a second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referring to the fragment even
    // though the fields are still being visited.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to one list needs a
    // matching line in the other.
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
