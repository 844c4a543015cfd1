/*
 * Shows recharge packages from the base adapter's getData list as selectable tiles, keeping at
 * most one selected through each bean's isSelect flag. A tile click first reports its position to
 * ListenerBack. refreshData then moves the selection and redraws, and bindView turns isSelect into
 * the tile background.
 */
package com.evratro.garlarel.ui.personal.wallet.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.wallet.bean.RechargePackageBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class DiamondsAdapter(
    context: Context,
    var mLister: ListenerBack
) : BaseRecyclerAdapter<RechargePackageBean>(context) {
    interface ListenerBack {
        fun backPosition(position: Int)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_wallet_img
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val linearLayout = holder?.getView(R.id.relatve) as LinearLayout?
        linearLayout?.setOnClickListener {
            mLister.backPosition(position)
            refreshData(position)
        }
        // isSelect picks the highlighted or the plain background shape.
        if (getData()[position].isSelect) {
            linearLayout?.setBackgroundResource(R.drawable.shape_integral_total_select)
        } else {
            linearLayout?.setBackgroundResource(R.drawable.shape_integral_total)
        }
        val tvNumbber = holder?.getView(R.id.tv_numbber) as TextView?
        tvNumbber?.text = getData()[position].gold.toInt().toString()
        val tvMoney = holder?.getView(R.id.tv_money) as TextView?
        tvMoney?.text = getData()[position].money.toInt().toString() + "元"
        if (getData()[position].money == 0.0) {
            tvMoney?.visibility = View.GONE
        } else {
            tvMoney?.visibility = View.VISIBLE
        }
    }

    /**
     *选中后刷新适配器
     */
    fun refreshData(position: Int) {
        for (bean in getData().orEmpty()) {
            bean.isSelect = false
        }
        // Every flag was just cleared, so this toggle always sets the clicked item to true.
        // Clicking an already selected tile keeps it selected.
        getData()[position].isSelect = !getData()[position].isSelect
        notifyDataSetChanged()
    }
}
