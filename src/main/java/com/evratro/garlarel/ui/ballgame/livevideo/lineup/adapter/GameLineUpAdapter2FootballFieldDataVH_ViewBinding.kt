/*
 * Binds the football field row's ball game view and state view into its FootballFieldDataVH, and
 * lets the binding be released once.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evratro.garlarel.R
import com.evratro.garlarel.view.BallGameView
import com.evratro.garlarel.view.StateView

/**
 * 球 场 视 图
 */
class `GameLineUpAdapter2$FootballFieldDataVH_ViewBinding`(
    target: GameLineUpAdapter2.FootballFieldDataVH,
    view: View
) : Unbinder {
    private var target: GameLineUpAdapter2.FootballFieldDataVH? = target

    init {
        target.ballGameV = Utils.findRequiredViewAsType(view, R.id.ballGameV, "field 'ballGameV'", BallGameView::class.java)
        // The state view id comes from com.garlarel.h5.R, not the app's own R; a missing view or a
        // view of another type throws during construction.
        target.stateView = Utils.findRequiredViewAsType(view, com.garlarel.h5.R.id.stateView, "field 'stateView'", StateView::class.java)

    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null


    }
}
