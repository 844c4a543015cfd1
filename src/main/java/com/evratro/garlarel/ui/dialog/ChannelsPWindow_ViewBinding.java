/*
 * Fills the popup's two grid fields and alphaV from the given content view, and clears them on
 * unbind.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.XRecycleView;

public class ChannelsPWindow_ViewBinding implements Unbinder {
  private ChannelsPWindow target;

  /**
   * Throws if any of the three views is missing, or if a grid is not an XRecycleView.
   */
  public ChannelsPWindow_ViewBinding(ChannelsPWindow target, View source) {
    this.target = target;

    target.historyChanelsXR = Utils.findRequiredViewAsType(source, R.id.historyChanelsXR, "field 'historyChanelsXR'", XRecycleView.class);
    target.allChanelsXR = Utils.findRequiredViewAsType(source, R.id.allChanelsXR, "field 'allChanelsXR'", XRecycleView.class);
    target.alphaV = Utils.findRequiredView(source, R.id.alphaV, "field 'alphaV'");
  }

  /**
   * A second call throws IllegalStateException, so onDestroy must run only once per bind.
   */
  @Override
  public void unbind() {
    ChannelsPWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyChanelsXR = null;
    target.allChanelsXR = null;
    target.alphaV = null;
  }
}
