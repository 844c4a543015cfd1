/*
 * Fills PersonalArticleView's state view and list from an inflated layout into its fields, and
 * clears both on unbind.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

/**
 * Here R is com.garlarel.h5.R, so listRv names the app's R in full. Both ids are required.
 */
public final class PersonalArticleView_ViewBinding implements Unbinder {
  private PersonalArticleView target;

  public PersonalArticleView_ViewBinding(PersonalArticleView target, View source) {
    this.target = target;

    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.listRv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.listRv, "field 'listRv'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    PersonalArticleView target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
    target.listRv = null;
  }
}
