/*
 * Connects the six views of the comment-search screen to the @BindView fields of
 * CriticismSearchActivity, resolving every id through com.eldebex.R, and sets those fields back to
 * null on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set. Each lookup throws rather than leave a field null when the id is missing or
 * the type differs. unbind clears the stored target first, so a second call throws.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.view.ClearEditText;

public class CriticismSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; it also guards against unbinding twice.
   */
  private CriticismSearchActivity target;

  public CriticismSearchActivity_ViewBinding(CriticismSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CriticismSearchActivity_ViewBinding(CriticismSearchActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", ClearEditText.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    target.fansnum = Utils.findRequiredViewAsType(source, R.id.fansnum, "field 'fansnum'", TextView.class);
  }

  @Override
  public void unbind() {
    CriticismSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.search_edit = null;
    target.search_tv = null;
    target.notView = null;
    target.fansnum = null;
  }
}
