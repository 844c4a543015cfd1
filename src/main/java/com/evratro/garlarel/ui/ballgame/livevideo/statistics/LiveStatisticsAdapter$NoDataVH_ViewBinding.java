/*
 * Binds the message view of the no-data child row into LiveStatisticsAdapter.NoDataVH and nulls it
 * on unbind; a second unbind throws.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class LiveStatisticsAdapter$NoDataVH_ViewBinding implements Unbinder {
  private LiveStatisticsAdapter.NoDataVH target;

  public LiveStatisticsAdapter$NoDataVH_ViewBinding(LiveStatisticsAdapter.NoDataVH target,
      View source) {
    this.target = target;

    // The adapter writes the localized no-data text into this view on every full bind.
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodataTv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveStatisticsAdapter.NoDataVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataTv = null;
  }
}
