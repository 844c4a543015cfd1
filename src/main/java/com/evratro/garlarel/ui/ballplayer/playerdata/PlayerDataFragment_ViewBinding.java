/*
 * Butter Knife binding for PlayerDataFragment. The constructor finds three required views by id,
 * checks their types and assigns them to the fragment's fields. unbind clears the stored target
 * first and then nulls those fields, so a second unbind throws IllegalStateException.
 */
package com.evratro.garlarel.ui.ballplayer.playerdata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;

public class PlayerDataFragment_ViewBinding implements Unbinder {
  private PlayerDataFragment target;

  @UiThread
  public PlayerDataFragment_ViewBinding(PlayerDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The quoted field
    // description appears in that error message.
    target.commonXR = Utils.findRequiredViewAsType(source, R.id.commonXR, "field 'commonXR'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDataFragment target = this.target;
    // The target is cleared before the fields, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonXR = null;
    target.mStateView = null;
    target.refreshLayout = null;
  }
}
