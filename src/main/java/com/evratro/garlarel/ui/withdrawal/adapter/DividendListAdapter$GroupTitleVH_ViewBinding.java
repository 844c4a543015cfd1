/*
 * Fills the title text field of DividendListAdapter's header holder from its row view and clears
 * it again on unbind(). A row without a titleTv TextView makes construction throw, and calling
 * unbind() twice throws IllegalStateException.
 */
package com.evratro.garlarel.ui.withdrawal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public class DividendListAdapter$GroupTitleVH_ViewBinding implements Unbinder {
  private DividendListAdapter.GroupTitleVH target;

  public DividendListAdapter$GroupTitleVH_ViewBinding(DividendListAdapter.GroupTitleVH target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DividendListAdapter.GroupTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
