/*
 * Fills the five views of a live-index child row into LiveStatisticsAdapter.IndexDataVH: four
 * header labels and the nested list that shows the index rows. The constructor resolves and casts
 * each view and fails at once when one is absent, and unbind clears them so the holder drops its
 * view references.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.garlarel.view.MyInnerRecyclerView;

/**
 * ButterKnife binding for IndexDataVH. scoreTv resolves from com.eldebex.R and the other ids from
 * the app's R, as the holder declares.
 */
public class LiveStatisticsAdapter$IndexDataVH_ViewBinding implements Unbinder {
  private LiveStatisticsAdapter.IndexDataVH target;

  public LiveStatisticsAdapter$IndexDataVH_ViewBinding(LiveStatisticsAdapter.IndexDataVH target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.initTv = Utils.findRequiredViewAsType(source, R.id.initTv, "field 'initTv'", TextView.class);
    target.realTimeTv = Utils.findRequiredViewAsType(source, R.id.realTimeTv, "field 'realTimeTv'", TextView.class);
    // The nested list must be a MyInnerRecyclerView, since the adapter later reads and sets its
    // inner adapter through this field.
    target.indexDataXrv = Utils.findRequiredViewAsType(source, R.id.indexDataXrv, "field 'indexDataXrv'", MyInnerRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveStatisticsAdapter.IndexDataVH target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.scoreTv = null;
    target.initTv = null;
    target.realTimeTv = null;
    target.indexDataXrv = null;
  }
}
