/*
 * Displays MemberBean.Content packages as selectable cards in item_member_img rows. A tap first
 * reports the position to the ListenerBack passed to the constructor, then calls refreshData.
 * refreshData makes that card the only selected one and redraws every row, so each row picks its
 * background from isSelect.
 */
package com.evratro.garlarel.ui.personal.member.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class MemberPriceAdapter(context: Context, lister: ListenerBack) : BaseRecyclerAdapter<MemberBean.Content>(context) {

    var mLister = lister

    interface ListenerBack {
        fun backPosition(position: Int)
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {

        val relatve = holder?.getView<LinearLayout>(R.id.relatve)
        // The click captures the position from bind time, and notifyDataSetChanged rebinds every
        // row, which refreshes the captured value.
        relatve?.setOnClickListener {
            mLister.backPosition(position)
            this.refreshData(position)
        }

        // Both branches set a background, so a recycled row never keeps another item's selection
        // look.
        if (data[position].isSelect) {
            relatve?.setBackgroundResource(R.mipmap.xuanzetaocan)
        } else {
            relatve?.setBackgroundResource(R.drawable.shape_integral_total)
        }

        holder?.getView<TextView>(R.id.tv_numbber)?.text = data[position].price.toString()
        holder?.getView<TextView>(R.id.tv_name)?.text = data[position].set_meal_name

    }

    fun refreshData(position: Int) {

        // Clearing all flags first means the toggle always ends true. For example, with item 1
        // selected, tapping item 2 leaves only item 2 selected, and tapping item 2 again keeps it
        // selected.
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
        return R.layout.item_member_img
    }
}
