/*
 * Opens the match details screen on its overview tab for a tapped historical record.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View

import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.SameTeam

/**
 * @Description 阵容预测历史战绩点击监听
 */
internal class LineUpForecastItemClickListener(
    private val v: View,
    private val data: SameTeam?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The context comes from the constructor's view, not the clicked one; a null data makes
        // the cast throw.
        val context = this.v.context
        BallGameDetailsActivity.startBallGameDetailsActivity(context, (data as SameTeam).mid, "overview")
    }

}
