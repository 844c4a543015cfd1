/*
 * ButterKnife binding that fills and clears the stateView field of GuessYourLikesHeaderView.
 */
package com.evratro.garlarel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class GuessYourLikesHeaderView_ViewBinding implements Unbinder {
  private GuessYourLikesHeaderView target;

  public GuessYourLikesHeaderView_ViewBinding(GuessYourLikesHeaderView target) {
    this(target, target);
  }

  public GuessYourLikesHeaderView_ViewBinding(GuessYourLikesHeaderView target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or if the view is not a StateView2.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView2.class);
  }

  @Override
  public void unbind() {
    GuessYourLikesHeaderView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
  }
}
