/*
 * Binds the no-data row's message text and notice layout into its NoDataVH.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evratro.garlarel.R

/**
 * 无 数 据
 */
class `GameLineUpAdapter2$NoDataVH_ViewBinding`(
    target: GameLineUpAdapter2.NoDataVH,
    view: View
) : Unbinder {
    private var target: GameLineUpAdapter2.NoDataVH? = target

    init {
        // Both ids come from the app's R; the same nodataTv and noticeLL ids also appear in other
        // row bindings of this adapter.
        target.nodataTv = Utils.findRequiredViewAsType(view, R.id.nodataTv, "field 'nodataTv'", TextView::class.java)
        target.noticeLL = Utils.findRequiredViewAsType(view, R.id.noticeLL, "field 'noticeLL'", LinearLayout::class.java)
    }

    override fun unbind() {
        // Throws on a second call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

    }
}
