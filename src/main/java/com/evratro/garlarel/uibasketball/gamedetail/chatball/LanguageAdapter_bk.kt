/*
 * Binds LanBean items into item_chat_language rows. A row with isCheck set shows its language_name
 * green, bold and on the selected background, and other rows show it plain. Every row except the
 * last gets a divider below it. Colors come through SkinCompatResources so they follow the active
 * skin. LanguagePopuwindow changes isCheck and then calls notifyDataSetChanged to restyle the
 * rows.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.eldebex.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class LanguageAdapter_bk(private val ctx: Context) : BaseRecyclerAdapter<LanBean>(ctx) {

    var dp1 = DisplayUtil.diptopx(BaseManager.getInstance().context, 1F).toInt()
    var W :Int?= 0

    override fun getLayoutId(viewType: Int): Int {
        return com.evratro.garlarel.R.layout.item_chat_language
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {

        // A null entry at this position throws here.
        val bean = data[position]!!

        val nameTv = holder.getView(R.id.nameTv) as TextView
        val line = holder.getView(R.id.line) as View

        nameTv.text = bean.language_name
        if (bean.isCheck){
            nameTv.setTextColor(Color.parseColor("#159F48"))
            nameTv.setBackgroundColor(SkinCompatResources.getColor(ctx,com.evratro.garlarel.R.color.bg_index_com_sel))
            nameTv.setTypeface(null,Typeface.BOLD)
        }else{
            nameTv.setTextColor(SkinCompatResources.getColor(ctx,com.evratro.garlarel.R.color.forecast_tab_un_tc))
            nameTv.setBackgroundColor(SkinCompatResources.getColor(ctx,com.evratro.garlarel.R.color.white))
            nameTv.setTypeface(null,Typeface.NORMAL)
        }

        line.setBackgroundColor(SkinCompatResources.getColor(ctx,com.evratro.garlarel.R.color.table_line))
        // With five items, only position 4 hides its divider; when data is null the right side is
        // -1, so no row matches.
        if (position == (data?.size ?: 0) - 1){
            line.visibility = View.GONE
        }else{
            line.visibility = View.VISIBLE
        }
    }

    init {
        // Window width minus 30dp, both in pixels.
        W = Utils.getWindowWidth(ctx)-Utils.dipToPx(ctx,30f)
    }

    companion object {
        private val TAG = LanguageAdapter_bk::class.java.simpleName
    }

}
