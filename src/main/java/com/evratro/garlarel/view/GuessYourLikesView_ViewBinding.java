/*
 * ButterKnife binding that fills the list, header row and line fields of GuessYourLikesView, and
 * nulls them on unbind.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class GuessYourLikesView_ViewBinding implements Unbinder {
  private GuessYourLikesView target;

  public GuessYourLikesView_ViewBinding(GuessYourLikesView target) {
    this(target, target);
  }

  public GuessYourLikesView_ViewBinding(GuessYourLikesView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; line is taken as a plain View, with no type check.
    target.datasXrv = Utils.findRequiredViewAsType(source, R.id.datasXrv, "field 'datasXrv'", XRecycleView.class);
    target.guessLL = Utils.findRequiredViewAsType(source, R.id.guessLL, "field 'guessLL'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, com.eldebex.R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    GuessYourLikesView target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datasXrv = null;
    target.guessLL = null;
    target.line = null;
  }
}
