/*
 * Shows the record filter dialog for the lineup forecast row, creating it on the first click and
 * caching it on the adapter with a RecordFilterCheckedListener attached.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.RecordFilterDialogFm

import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * @Description 记录过滤
 */
internal class RecordFilterClickListener(
    val adapter: GameLineUpAdapter2,
    val holder: ExpandableAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Because the dialog is stored on the adapter, the checked listener is attached only once;
        // later clicks reuse it, so it keeps referring to the first click's listener and holder.
        if (adapter.recordFilterDialogFm == null) {
            adapter.recordFilterDialogFm = RecordFilterDialogFm.Builder().build()
            if (adapter.recordFilterDialogFm != null) {
                adapter.recordFilterDialogFm!!.setChckedListenr(
                    RecordFilterCheckedListener(
                        this
                    )
                )
            }
        }
        if (adapter.recordFilterDialogFm != null) {
            val filterIv =
                holder.itemView.findViewById<ImageView>(R.id.filterIv)
            val context =
                filterIv.context
            adapter.recordFilterDialogFm!!.show(
                (context as FragmentActivity).supportFragmentManager,
                "RecordFilterDialogFm"
            )
        }
    }
}
