/*
 * Shows each String in data as the title of an item_member_list row; refreshData ignores its
 * position and redraws the whole list.
 */
package com.evratro.garlarel.ui.personal.member.adapter

import android.content.Context
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class MemberListAdapter(context: Context) : BaseRecyclerAdapter<String>(context) {


    override fun bindView(holder: RecyclerViewHolder?, position: Int) {



        // Because of the safe calls, a row without R.id.tv_title is left unchanged instead of
        // failing.
        val tv_title = holder?.getView<TextView>(R.id.tv_title)
        tv_title?.text = data[position].toString()


    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_member_list
    }

    fun refreshData(position: Int) {
        notifyDataSetChanged()
    }
}
