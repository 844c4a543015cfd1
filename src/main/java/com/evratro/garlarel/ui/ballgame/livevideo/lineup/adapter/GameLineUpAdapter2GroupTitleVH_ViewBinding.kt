/*
 * Binds a group header row's title text, switch icon and notice layout into its GroupTitleVH, and
 * releases the holder reference on unbind.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evratro.garlarel.R

class `GameLineUpAdapter2$GroupTitleVH_ViewBinding`(
    target: GameLineUpAdapter2.GroupTitleVH,
    view: View
) : Unbinder {

    /**
     * Starts null and is set first thing in init, before any view is assigned to the holder.
     */
    private var target: GameLineUpAdapter2.GroupTitleVH? = null

    init {
        this.target = target

        target.groupTitleTv = Utils.findRequiredViewAsType(view, R.id.groupTitleTv, "field 'groupTitleTv'", TextView::class.java)
        target.groupSwitchIv = Utils.findRequiredViewAsType(view, R.id.groupSwitchIv, "field 'groupSwitchIv'", ImageView::class.java)
        target.noticeLL = Utils.findRequiredViewAsType(view, R.id.noticeLL, "field 'noticeLL'", LinearLayout::class.java)
    }

    override fun unbind() {
        // let returns Unit here, so the elvis throws only when target is already null: the first
        // unbind clears it, and a second one throws IllegalStateException.
        target?.let{

            target = null
        } ?: throw IllegalStateException("Bindings already cleared.")
    }
}
