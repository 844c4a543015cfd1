/*
 * Connects the views of a criticism screen to fields of a CriticismActivity and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * so it only works after the activity's layout has been set; the two-argument form accepts any
 * root view. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is not
 * found or the view has a different type. unbind drops the stored target before clearing the
 * fields, so a second call throws.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class CriticismActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  private CriticismActivity target;

  public CriticismActivity_ViewBinding(CriticismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CriticismActivity_ViewBinding(CriticismActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    // The remaining ids come from com.eldebex.R, not com.garlarel.h5.R, but must still resolve
    // inside source.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
    target.fansnum = Utils.findRequiredViewAsType(source, com.eldebex.R.id.fansnum, "field 'fansnum'", TextView.class);
  }

  @Override
  public void unbind() {
    CriticismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.right_img = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.notView = null;
    target.fansnum = null;
  }
}
