/*
 * Looks up the title text and expand icon of a group header row and stores them in
 * LiveStatisticsAdapter.GroupTitleVH; unbind nulls both fields and allows only one call.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class LiveStatisticsAdapter$GroupTitleVH_ViewBinding implements Unbinder {
  private LiveStatisticsAdapter.GroupTitleVH target;

  public LiveStatisticsAdapter$GroupTitleVH_ViewBinding(LiveStatisticsAdapter.GroupTitleVH target,
      View source) {
    this.target = target;

    // Both ids come from the app's R, matching the holder's BindView annotations.
    target.groupTitleTv = Utils.findRequiredViewAsType(source, R.id.groupTitleTv, "field 'groupTitleTv'", TextView.class);
    target.groupSwitchIv = Utils.findRequiredViewAsType(source, R.id.groupSwitchIv, "field 'groupSwitchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveStatisticsAdapter.GroupTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.groupTitleTv = null;
    target.groupSwitchIv = null;
  }
}
