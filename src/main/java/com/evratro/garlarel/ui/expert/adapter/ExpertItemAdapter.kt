/*
 * Shows a list of Plan items with one of four layouts, all bound through MyExpertItemHolder.
 * getItemViewType maps each plan's is_free, is_return and view_permissions flags to one of four
 * view-type constants. onCreateViewHolder maps that constant to a layout. Each bind passes the
 * plan to setTeamInfo and then setPrice.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.bean.Plan

class ExpertItemAdapter(private val context: Context?, var expertData: MutableList<Plan>) : RecyclerView.Adapter<MyExpertItemHolder>() {


    /**
     * View-type codes from getItemViewType. In onCreateViewHolder, any value other than 0, 1 or 2
     * inflates the freefance layout.
     */
    val retrunView = 0
    val payView = 1
    val freeView = 2
    val freeFanceView = 3




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyExpertItemHolder {
        if (viewType == retrunView) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_retrun_view, parent, false)
            return MyExpertItemHolder(view)
        } else if (viewType == payView) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_pay_view, parent, false)
            return MyExpertItemHolder(view)
        } else if (viewType == freeView) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_freeview, parent, false)
            return MyExpertItemHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_freefanceview, parent, false)
            return MyExpertItemHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return expertData.size
    }

    override fun onBindViewHolder(holder: MyExpertItemHolder, position: Int) {
        holder.setTeamInfo(expertData[position])
        holder.setPrice(expertData[position])
    }


    /**
     * Only zero counts as false for each flag. For example, is_free 0 with is_return 3 gives
     * retrunView, while is_free 1 with view_permissions 0 gives freeView.
     */
    override fun getItemViewType(position: Int): Int {
        if (expertData[position].is_free == 0) {
            if (expertData[position].is_return == 0){
                return payView
            }else{
                return retrunView
            }
        } else {
            if (expertData[position].view_permissions == 0){
                return freeView
            }else{
                return freeFanceView
            }

        }

    }
}
