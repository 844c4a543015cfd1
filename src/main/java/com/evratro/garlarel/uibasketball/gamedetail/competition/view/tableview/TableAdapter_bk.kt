/*
 * Binds plain strings into table cells, either for the header row or for the stats body, as chosen
 * by model. Model 1 gives every cell the header colors, and any other value stripes the cells by
 * row. The skin colors are resolved once, when the adapter is built, from the application-wide
 * context.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view.tableview

import android.content.Context
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class TableAdapter_bk(private val ctx: Context
                      , val spanCount: Int
                      , val model: Int //1 表头 2 内容
) : BaseRecyclerAdapter<String>(ctx) {

    companion object {
        private val TAG = TableAdapter_bk::class.java.simpleName
    }

    var W: Int? = 0
    val bg_table_header = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_table_header)
    val white = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.white)
    val chatball_review = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.chatball_review)
    val text_title_color = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.text_title_color)

    init {
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_tableview_bk
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val data = getData()[position]

        val tableItemTv = holder.getView(R.id.tableItemTv) as TextView
        tableItemTv.text = data

        if (model == 1) {
            tableItemTv.setBackgroundColor(bg_table_header)
            tableItemTv.setTextColor(chatball_review)
        } else {
            // Alternate the background per row of spanCount cells
            if ((position / spanCount) % 2 > 0)
                tableItemTv.setBackgroundColor(bg_table_header)
            else
                tableItemTv.setBackgroundColor(white)

            tableItemTv.setTextColor(text_title_color)
        }
    }
}
