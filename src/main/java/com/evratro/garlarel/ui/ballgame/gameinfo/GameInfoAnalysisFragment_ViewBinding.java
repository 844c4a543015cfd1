/*
 * Binds the analysis fragment's list and state views from its inflated layout and clears them
 * again on unbind.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;

public final class GameInfoAnalysisFragment_ViewBinding implements Unbinder {
  private GameInfoAnalysisFragment target;

  public GameInfoAnalysisFragment_ViewBinding(GameInfoAnalysisFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of throwing when the layout lacks the id,
    // so analysisXR and mStateView may be null after binding.
    target.analysisXR = Utils.findOptionalViewAsType(source, R.id.analysisXR, "field 'analysisXR'", XRecycleView.class);
    // This id comes from com.garlarel.h5.R, not this module's R class.
    target.mStateView = Utils.findOptionalViewAsType(source, com.garlarel.h5.R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    GameInfoAnalysisFragment target = this.target;
    // unbind works only once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysisXR = null;
    target.mStateView = null;
  }
}
