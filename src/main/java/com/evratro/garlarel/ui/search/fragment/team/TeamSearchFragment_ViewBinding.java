/*
 * Looks up the required notView in the inflated layout and assigns it to the fragment. unbind
 * clears it; because the first call nulls the target reference, a second call throws
 * IllegalStateException.
 */
package com.evratro.garlarel.ui.search.fragment.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.libbaseview.notdataview.NetDataView;

public class TeamSearchFragment_ViewBinding implements Unbinder {
  private TeamSearchFragment target;

  public TeamSearchFragment_ViewBinding(TeamSearchFragment target, View source) {
    this.target = target;

    target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
  }

  @Override
  public void unbind() {
    TeamSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notView = null;
  }
}
