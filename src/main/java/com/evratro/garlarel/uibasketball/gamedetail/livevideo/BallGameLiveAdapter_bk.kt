/*
 * A RecyclerView adapter that binds each live-commentary entry to item_ballgame_live_bk, writing
 * its comment time, comment text and score into three text views. Items may be null, and a null
 * entry sets all three texts to null.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo

import android.content.Context
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class BallGameLiveAdapter_bk(context: Context) : BaseRecyclerAdapter<BallGameLiveBean_bk?>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ballgame_live_bk
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // Views are looked up again on every bind rather than cached in the holder.
        val bean = data[position]
        val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
        titleTv.text = bean?.comment_time
        val contentTv = holder.itemView.findViewById<TextView>(R.id.contentTv)
        contentTv.text = bean?.comment
        val scoreTv = holder.itemView.findViewById<TextView>(R.id.scoreTv)
        scoreTv.text = bean?.score
    }

    companion object {
        private val TAG = BallGameLiveAdapter_bk::class.java.simpleName
    }
}
