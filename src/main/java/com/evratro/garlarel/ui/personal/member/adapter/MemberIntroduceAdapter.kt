/*
 * Binds MemberBean.Content_list items into item_member_introduce rows. Each row shows a name
 * followed by a styled " x " and the item count, a message line, and an icon picked by mark_type.
 * A bottom border appears on every row except the last.
 */
package com.evratro.garlarel.ui.personal.member.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class MemberIntroduceAdapter(context: Context) : BaseRecyclerAdapter<MemberBean.Content_list>(context) {

    interface ListenerBack {
        fun backPosition(position: Int)
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val text = holder?.getView<TextView>(R.id.text)
        // The plain coupon_name is set first and the two spans are appended after it, so a row
        // reads for example "name x 3", with " x " and the number each in its own colour.
        text?.text = data[position].coupon_name

        // text is forced non-null here, so the row layout must contain R.id.text or binding
        // throws.
        text!!.run {
            ViewUtil.appendSpan(this, ViewUtil.createSpan(" x ", Color.parseColor("#999999"), -1, -1, false, null))
            ViewUtil.appendSpan(this, ViewUtil.createSpan("${data[position].number}", Color.parseColor("#BB7724"), -1, -1, false, null))
        }

        val message = holder?.getView<TextView>(R.id.message)
        message?.text = data[position].message

        val mark_img = holder?.getView<ImageView>(R.id.mark_img)

        // mark_type values 0 to 4 each map to one icon. Any other value sets nothing, so a
        // recycled view keeps the background of the item it showed before.
        when (data[position].mark_type) {
            0 -> {
                mark_img?.setBackgroundResource(R.mipmap.member_tiyanquan)
            }
            1 -> {
                mark_img?.setBackgroundResource(R.mipmap.dikouquan)
            }
            2 -> {
                mark_img?.setBackgroundResource(R.mipmap.member_zhekouquan)
            }
            3 -> {
                mark_img?.setBackgroundResource(R.mipmap.member_zuanshi)
            }
            4 -> {
                mark_img?.setBackgroundResource(R.mipmap.member_jifen)
            }
        }

        // Only the last position (size minus one) hides the border, and every other row sets it
        // VISIBLE again so recycled views are reset. For example, with 3 items, positions 0 and 1
        // show the border and position 2 hides it.
        if (position == data.size - 1) {

            val border = holder?.getView<TextView>(R.id.border)
            border?.visibility = View.GONE
        } else {

            val border = holder?.getView<TextView>(R.id.border)
            border?.visibility = View.VISIBLE
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_member_introduce
    }

    fun refreshData(position: Int) {
    }
}
