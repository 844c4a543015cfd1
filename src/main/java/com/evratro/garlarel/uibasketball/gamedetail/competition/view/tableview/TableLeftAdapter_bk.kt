/*
 * Binds player names into the fixed left column of the table. It stripes rows by position and
 * shows a starter icon for names that carry the SF suffix. The colors are resolved once from the
 * skin when the adapter is built.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view.tableview

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class TableLeftAdapter_bk(private val ctx: Context) : BaseRecyclerAdapter<String>(ctx) {

    companion object {
        private val TAG = TableLeftAdapter_bk::class.java.simpleName

        /**
         * Must match the suffix that MTableView appends. It is removed before display and is only
         * used to pick the icon.
         */
        const val SF = "#F"
    }

    var W: Int? = 0
    val bg_table_header = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_table_header)
    val white = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.white)

    init {
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_tableview_left_bk
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val data = getData()[position]!!

        val tableItemTv = holder.getView(R.id.tableItemTv) as TextView
        val itemParentRl: View = holder.getView(R.id.itemParentRl)
        tableItemTv.text = data.removeSuffix(SF)
        // Even positions are white and odd ones take the header color, the same rows the stats
        // grid colors by position / spanCount.
        if (position % 2 ==0){
            itemParentRl.setBackgroundColor(white)
        }else{
            itemParentRl.setBackgroundColor(bg_table_header)
        }
        // Names ending with SF belong to starters and get the starter icon
        if (data.endsWith(SF)) {
            tableItemTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_bk_start2, 0)
        } else {
            // Clearing the drawable matters because a recycled holder may still show a starter's
            // icon.
            tableItemTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
