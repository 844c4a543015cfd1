/*
 * Ties each view field of SelectCirActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. The ids come from several R classes, and each lookup must find a view
 * of the stated type.
 */
package com.evratro.garlarel.ui.circles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nn.guide.R;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.view.SearchBar;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class SelectCirActivity_ViewBinding implements Unbinder {
  private SelectCirActivity target;

  public SelectCirActivity_ViewBinding(SelectCirActivity target) {
    // The decor view is read here, so the activity's content must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCirActivity_ViewBinding(SelectCirActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType looks up the id under source and casts the view to the
    // given class. The quoted field name appears in the exception raised when the view is missing
    // or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.leftMenuRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.leftMenuRv, "field 'leftMenuRv'", XRecycleView.class);
    target.rightMenuRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.rightMenuRv, "field 'rightMenuRv'", XRecycleView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.logoIv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.logoIv, "field 'logoIv'", RoundedImageView.class);
    target.seclectTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.seclectTv, "field 'seclectTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    target.noSeleteTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.noSeleteTv, "field 'noSeleteTv'", TextView.class);
    target.noDataV = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.noDataV, "field 'noDataV'", NetDataView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tipsTv, "field 'tipsTv'", TextView.class);
    target.seclectLL = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.seclectLL, "field 'seclectLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCirActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views it bound.
    target.titleBar = null;
    target.leftMenuRv = null;
    target.rightMenuRv = null;
    target.searchBar = null;
    target.logoIv = null;
    target.seclectTv = null;
    target.deleteIv = null;
    target.noSeleteTv = null;
    target.noDataV = null;
    target.tipsTv = null;
    target.seclectLL = null;
  }
}
