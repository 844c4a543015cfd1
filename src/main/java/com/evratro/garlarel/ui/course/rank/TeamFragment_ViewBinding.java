/*
 * Binds TeamFragment's single title view. Because the lookup is optional, teamTitleName stays null
 * when the layout lacks that id, and unbind clears it again.
 */
package com.evratro.garlarel.ui.course.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

public final class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.teamTitleName = Utils.findOptionalViewAsType(source, R.id.teamTitleName, "field 'teamTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // The same double-unbind guard as the knockout binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTitleName = null;
  }
}
