/*
 * Renders each income record as a RecyclerView row showing its time, plan total, share rate and
 * income. The list is the activity's own profitBeans, held by reference rather than copied, so the
 * adapter reflects changes only when its owner calls notifyDataSetChanged. Rows alternate
 * background colours by position, and tapping one opens RecommendDetailActivity for that record's
 * id.
 */
package com.evratro.garlarel.ui.personal.profit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.libbaseview.wheelview.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean
import com.evratro.garlarel.ui.personal.recommendation.RecommendDetailActivity
import com.evratro.mvpbase.mvputils.FormatTools

import skin.support.content.res.SkinCompatResources

class ProfitAdapter(
    private val context: Context?,
    private val profitData: List<ProfitBean.ProfitItemBean>
): RecyclerView.Adapter<ProfitAdapter.MyViewHolder>(){

    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var add_timeTv = itemView.findViewById<TextView>(com.eldebex.R.id.add_timeTv)
        var plan_totalTv = itemView.findViewById<TextView>(R.id.plan_totalTv)
        var share_rateTv = itemView.findViewById<TextView>(com.eldebex.R.id.share_rateTv)
        var incomeTv = itemView.findViewById<TextView>(R.id.incomeTv)
        /**
         * Fills one row: plan_total goes through FormatTools.formatToseparaTow, add_time through
         * TimeUtils, and share_rate and income are shown as stored.
         */
        fun refreshView(profitItemBean: ProfitBean.ProfitItemBean){
            add_timeTv.text = TimeUtils.getMM_dd_HH_mm3(profitItemBean.add_time)
            plan_totalTv.text = FormatTools.formatToseparaTow(profitItemBean.plan_total)
            share_rateTv.text = profitItemBean.share_rate
            incomeTv.text = profitItemBean.income
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_profit, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //添加数据
        holder.refreshView(profitData[position])
        //添加背景
        if (position%2 == 0){
            holder.itemView.setBackgroundColor(
                SkinCompatResources.getColor(context, R.color.item_content_bg))
        }else{
            holder.itemView.setBackgroundColor(
                SkinCompatResources.getColor(context, R.color.white3))
        }
        holder.itemView.setOnClickListener {
            // With a null context the click does nothing; the record is looked up at click time
            // using the position captured when the row was bound.
            context?.let {
                RecommendDetailActivity.startToRecommendDetailActivity(it,profitData[position].id)
            }
        }
    }
}
