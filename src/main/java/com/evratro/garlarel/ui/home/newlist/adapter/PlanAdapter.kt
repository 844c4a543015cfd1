/*
 * Shows plan items in a RecyclerView. Callers pass a list to refreshData, which replaces the
 * backing list, and each bind fills one row from the item at that position. Tapping a row opens
 * the plan detail screen for that item's id, but only when the hosting activity's login check
 * passes.
 */
package com.evratro.garlarel.ui.home.newlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.ui.home.newlist.bean.PlanBean
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity

class PlanAdapter(private val context: Context?) : RecyclerView.Adapter<PlanAdapter.MyViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder. refreshData swaps its contents without
     * notifying, so the caller must trigger a notify before the RecyclerView redraws.
     */
    val profitData: MutableList<PlanBean.Planitem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_plan, parent, false))
    }

    fun refreshData(_profitData: List<PlanBean.Planitem>) {
        try {
            profitData.clear()
            profitData.addAll(_profitData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = profitData[position]
        holder.cmpTv?.text = bean.cmp
        // Both team names go through subTextString with a limit of 10 before they are joined
        // around " vs ".
        holder.vs?.text = String.format("%s vs %s", TextUtil.subTextString(bean.team_main_name, 10), TextUtil.subTextString(bean.team_cust_name, 10))
        holder.zhuanshi?.text = bean.gold_price.toString()

        // Only is_free == 1 counts as free, and then the free label replaces the gold price; any
        // other value shows the price.
        if (bean.is_free == 1) {
            holder.gratis?.visibility = View.VISIBLE
            holder.zhuanshi?.visibility = View.GONE
        } else {
            holder.gratis?.visibility = View.GONE
            holder.zhuanshi?.visibility = View.VISIBLE
        }

        // A new listener is set on every bind, so a recycled row opens the item now bound to it.
        holder.item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    // The context must be a BaseActivity. A null or other context throws here; the
                    // exception is caught and printed, and the tap does nothing.
                    if ((context as BaseActivity<*>).isLoginToLoginUI) {
                        PlanDetailActivity.startToExpertDetailActivity(context, bean.id);
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * cmpTv is looked up with an id from another module's R class. These views are nullable
         * and used with safe calls, except item, which must exist in the layout.
         */
        val cmpTv: TextView? = itemView.findViewById(com.eldebex.R.id.cmpTv)
        var vs: TextView? = itemView.findViewById(R.id.vs)
        var zhuanshi: TextView? = itemView.findViewById(R.id.zhuanshi)
        var gratis: TextView? = itemView.findViewById(R.id.gratis)
        var item: RelativeLayout = itemView.findViewById(R.id.item)

    }
}
