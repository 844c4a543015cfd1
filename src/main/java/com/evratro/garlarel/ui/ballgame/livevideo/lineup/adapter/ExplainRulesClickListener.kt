/*
 * Opens the lineup forecast rules dialog when the explain control of a lineup forecast row is
 * tapped.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.evratro.garlarel.ui.ballgame.livevideo.lineup.LineUpForecastRulesDialogFm

import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * @Description 规则说明
 */
internal class ExplainRulesClickListener(private val holder: ExpandableAdapter.ViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val fm = LineUpForecastRulesDialogFm.Builder().build()
        // The holder must be a LineUpForecastDataVH and explainIv's context must be a
        // FragmentActivity, or a cast throws.
        val context = (holder as GameLineUpAdapter2.LineUpForecastDataVH).explainIv.context
        fm.show(context as FragmentActivity)

    }

}
