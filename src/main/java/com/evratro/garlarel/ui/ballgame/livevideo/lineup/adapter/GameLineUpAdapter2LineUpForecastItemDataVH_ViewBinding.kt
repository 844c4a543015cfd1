/*
 * Binds one historical record row's date, game name, score text and result icon into its
 * LineUpForecastItemDataVH, and releases the holder reference through unbind.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evratro.garlarel.R

/**
 * 历 史 战 绩
 */
class `GameLineUpAdapter2$LineUpForecastItemDataVH_ViewBinding`(
    target: GameLineUpAdapter2.LineUpForecastItemDataVH,
    view: View
) : Unbinder {
    private var target: GameLineUpAdapter2.LineUpForecastItemDataVH? = target

    init {
        // Each lookup throws if the id is missing from the row layout or if the view found has
        // another type.
        target.dateTv = Utils.findRequiredViewAsType(view, R.id.dateTv, "field 'dateTv'", TextView::class.java)
        target.gameNameTv = Utils.findRequiredViewAsType(view, R.id.gameNameTv, "field 'gameNameTv'", TextView::class.java)
        target.lscoreTv = Utils.findRequiredViewAsType(view, R.id.lscoreTv, "field 'lscoreTv'", TextView::class.java)
        target.resultIv = Utils.findRequiredViewAsType(view, R.id.resultIv, "field 'resultIv'", ImageView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

    }
}
