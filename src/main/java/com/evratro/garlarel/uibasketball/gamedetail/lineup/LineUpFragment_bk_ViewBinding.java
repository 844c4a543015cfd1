/*
 * Binds the fragment's required XRecycleView by id from the root view into its field. unbind
 * clears that field once; a second call throws IllegalStateException.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.XRecycleView;

public class LineUpFragment_bk_ViewBinding implements Unbinder {
  private LineUpFragment_bk target;

  public LineUpFragment_bk_ViewBinding(LineUpFragment_bk target, View source) {
    this.target = target;

    target.ballLineUpXR = Utils.findRequiredViewAsType(source, R.id.ballLineUpXR, "field 'ballLineUpXR'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    LineUpFragment_bk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballLineUpXR = null;
  }
}
