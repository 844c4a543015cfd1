/*
 * Binds the notice row's single text view into its NoticeVH and releases the holder reference on
 * unbind.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.eldebex.R

/**
 * 公告数据
 */
class `GameLineUpAdapter2$NoticeVH_ViewBinding`(
    target: GameLineUpAdapter2.NoticeVH,
    view: View
) : Unbinder {
    private var target: GameLineUpAdapter2.NoticeVH? = target

    /**
     * R here is com.eldebex.R, so noticeTv must be defined under that resource set.
     */
    init {
        target.noticeTv = Utils.findRequiredViewAsType(view, R.id.noticeTv, "field 'noticeTv'", TextView::class.java)

    }

    override fun unbind() {
        // Throws IllegalStateException if unbind was already called; otherwise it clears only this
        // reference, not noticeTv.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null


    }
}
