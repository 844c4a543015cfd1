package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.garlarel.h5.R
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.TeamHeadView

/**
 * 首 发 阵容
 *
 */
class `GameLineUpAdapter2$PlayerListDataVH_ViewBinding`(
    target: GameLineUpAdapter2.PlayerListDataVH,
    view: View
) : Unbinder {
    private var target: GameLineUpAdapter2.PlayerListDataVH? = target

    /**
     * The unqualified R is com.garlarel.h5.R. The team header views and the list use explicitly
     * qualified ids, and each must resolve in the set it names.
     */
    init {
        target.stateView = Utils.findRequiredViewAsType(view, R.id.stateView, "field 'stateView'", StateView::class.java)
        target.teamATHV = Utils.findRequiredViewAsType(view, com.eldebex.R.id.teamATHV, "field 'teamATHV'", TeamHeadView::class.java)
        target.teamBTHV = Utils.findRequiredViewAsType(view, com.eldebex.R.id.teamBTHV, "field 'teamBTHV'", TeamHeadView::class.java)
        target.playerListListRv = Utils.findRequiredViewAsType(view, com.evratro.garlarel.R.id.playerListListRv, "field 'playerListListRv'", RecyclerView::class.java)

    }

    override fun unbind() {
        // Clearing target first makes a second unbind call throw.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

    }
}
