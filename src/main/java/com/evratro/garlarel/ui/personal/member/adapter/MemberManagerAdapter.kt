/*
 * Renders item_member_manager rows for RechargePackageBean items and tracks a single selected item
 * through isSelect. bindView never reads the bean, so every row shows the same label followed by a
 * " x " span and "4".
 */
package com.evratro.garlarel.ui.personal.member.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.wallet.bean.RechargePackageBean
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class MemberManagerAdapter(context: Context, lister: ListenerBack) : BaseRecyclerAdapter<RechargePackageBean>(context) {

    var mLister = lister

    interface ListenerBack {
        fun backPosition(position: Int)
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val text = holder?.getView<TextView>(R.id.text)
        text?.text = "体验券"

        // text is forced non-null, so a layout without R.id.text throws here.
        text!!.run {
            ViewUtil.appendSpan(this, ViewUtil.createSpan(" x ", Color.parseColor("#999999"), -1, -1, false, null))
            ViewUtil.appendSpan(this, ViewUtil.createSpan("4", Color.parseColor("#BB7724"), -1, -1, false, null))
        }
    }

    fun refreshData(position: Int) {
        // Every flag is cleared before the chosen item is toggled, so the toggle always sets it to
        // true and at most one item stays selected. The position must lie within data, or indexing
        // throws.
        for (bean in data ?: emptyList()){
            bean.isSelect = false
        }

        // 选中或者不选中
        data[position].run {
            isSelect = !this.isSelect
        }
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_member_manager
    }

}
