/*
 * Binds each BottomTabBean to an item_bottom_tab row, showing its name and styling the selected
 * tab apart from the rest. The base adapter supplies the data list and calls bindView for each
 * position. bindView uses isCheck to choose between white text on the tab_check background and the
 * skin's title colour with no background.
 */
package com.evratro.garlarel.ui.ballgame.gamedata

import android.content.Context
import android.graphics.Color
import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources
import android.view.ViewGroup
import android.widget.TextView

class BottomTabsAdapter(private val ctx: Context) :
    BaseRecyclerAdapter<BottomTabBean>(ctx) {

    override fun getLayoutId(viewType: Int) = R.layout.item_bottom_tab

    /**
     * One dp converted to pixels, computed once when the adapter is created.
     */
    var dp1 = DisplayUtil.diptopx(
        BaseManager.getInstance().getContext(), 1f)
    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        var itemData: BottomTabBean? = getData()[position]
        val menuTv = holder.getView(R.id.menuTv) as TextView
        val menuRl = holder.getView(R.id.menuRl) as ViewGroup
        menuTv.setText(itemData?.name)

        if (itemData?.isCheck == true) {
            menuTv.setTextColor(Color.parseColor("#FFFFFF"))
            menuTv.setBackgroundResource(R.drawable.tab_check)
        }else {
            menuTv.setTextColor(
                SkinCompatResources.getColor(context, R.color.text_title_color)
            )
            // Rows are recycled, so the background must be cleared here; otherwise a row that last
            // showed the checked tab would keep tab_check.
            menuTv.background = null
        }

    }

    companion object {
        private val TAG = BottomTabsAdapter::class.java.simpleName
    }
}
