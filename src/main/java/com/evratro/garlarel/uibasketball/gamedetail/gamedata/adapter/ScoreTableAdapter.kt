/*
 * Lays out score-table cells in rows, taking cell texts from data in order, with spanCount as the
 * number of columns. bindView sizes every cell from a width computed when the adapter is built.
 * The last column stays 44dp and the other columns share the rest evenly.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class ScoreTableAdapter(private val ctx: Context, val spanCount: Int, val tag: Int) :
    BaseRecyclerAdapter<String>(ctx) {
    companion object {
        private val TAG: String = ScoreTableAdapter::class.java.simpleName
    }

    var dp44 = DisplayUtil.diptopx(BaseManager.getInstance().context, 44f).toInt()
    val arcColorMain = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.color_logout
    )

    val arcColorCust = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.nv_text_chose
    )
    val color_nor = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.input_edit
    )
    val colorLose = Color.parseColor("#25B16B")

    /**
     * Space left for the non-last columns: the window width minus 30dp, minus 43dp, minus the last
     * column's dp44 pixels.
     */
    var W: Int = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f) - Utils.dipToPx(ctx, 43f) - dp44


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_score_table_bk
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        var content =
            data[position]!!
        // Only the exact string "Total" is swapped for the localized label, with the given text as
        // fallback.
        if ("Total" == content)
            content = LgTools.getString("EventDetail_Data_Header_ZF", "总分")
        holder.itemView.findViewById<TextView>(R.id.scoreItemTv).text = content
        // A cell whose 1-based position is a multiple of spanCount ends its row and gets dp44.
        // With spanCount 5 and W 600, positions 4 and 9 get dp44 and every other cell gets 600 / 4
        // = 150px. With spanCount 1 every position lands here, so the division is never reached.
        if ((position + 1) % spanCount == 0) {
            holder.itemView.findViewById<TextView>(R.id.scoreItemTv).layoutParams.width = dp44
        } else {
            val w = W / (spanCount - 1)
            holder.itemView.findViewById<TextView>(R.id.scoreItemTv).layoutParams.width = w
        }
        // The divider is hidden only when tag is 1; for any other tag the layout's own visibility
        // is left as it is.
        if (tag == 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }

    }
}
