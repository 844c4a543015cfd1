/*
 * Lists MemberBean.Content entries by set_meal_name and highlights those whose isSelect flag is
 * true. A tap on a row first reports its position to ListenerBack. Then refreshData clears every
 * item's flag and sets the tapped one, so after a tap exactly that row is selected.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class RoundsListAdapter(context: Context, lister: ListenerBack) : BaseRecyclerAdapter<MemberBean.Content>(context) {
    var mLister: ListenerBack

    init {
        mLister = lister
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val relatve = holder?.getView<LinearLayout>(R.id.relatve)
        relatve?.setOnClickListener(View.OnClickListener {
            mLister.backPosition(position)
            // Runs after the callback, so the listener sees the selection flags as they were
            // before this tap.
            refreshData(position)
        })
        if (getData()[position]!!.isSelect) {
            relatve?.setBackgroundResource(R.drawable.shape_integral_total_select)
        } else {
            relatve?.setBackgroundResource(R.drawable.shape_integral_total)
        }
        val nameText = holder?.getView<TextView>(R.id.tv_name)
        nameText?.text = getData()[position]!!.set_meal_name
    }

    fun refreshData(position: Int) {
        val data = getData()
        for (bean in data ?: emptyList()) {
            bean!!.isSelect = false
        }
        // The loop has just cleared this flag, so the toggle always sets it to true; tapping the
        // selected row again keeps it selected.
        getData()[position]!!.isSelect = !getData()[position]!!.isSelect
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rounds;
    }

    interface ListenerBack {
        fun backPosition(position: Int)
    }
}
