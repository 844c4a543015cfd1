/*
 * Wires the four views of an event-list child row into LiveStatisticsAdapter.EventDataVH and
 * clears them again. The constructor looks up and casts each id under the row's root, and unbind
 * nulls the fields so the holder no longer points at views.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.MyInnerRecyclerView;

public class LiveStatisticsAdapter$EventDataVH_ViewBinding implements Unbinder {
  private LiveStatisticsAdapter.EventDataVH target;

  public LiveStatisticsAdapter$EventDataVH_ViewBinding(LiveStatisticsAdapter.EventDataVH target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw, naming the field from the
    // description string.
    target.ballGameInfoXR = Utils.findRequiredViewAsType(source, R.id.ballGameInfoXR, "field 'ballGameInfoXR'", MyInnerRecyclerView.class);
    target.onlyGoalCb = Utils.findRequiredViewAsType(source, R.id.onlyGoalCb, "field 'onlyGoalCb'", CheckBox.class);
    target.only_goal_tv = Utils.findRequiredViewAsType(source, R.id.only_goal_tv, "field 'only_goal_tv'", TextView.class);
    target.filterLL = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.filterLL, "field 'filterLL'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LiveStatisticsAdapter.EventDataVH target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballGameInfoXR = null;
    target.onlyGoalCb = null;
    target.only_goal_tv = null;
    target.filterLL = null;
  }
}
