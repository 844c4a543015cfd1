/*
 * Shows a list of report entries in a RecyclerView, one row per item, with each row's text taken
 * from the item's violate_name. Every row is inflated from item_report_layout and its holder gets
 * the same ReportTypeChoseImp callback. Binding attaches a click listener to the row layout that
 * passes the bound item back through that callback, so the host learns which entry was tapped.
 */
package com.evratro.garlarel.ui.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem

/**
 * The adapter reads reportData by position through the list reference it was given, so the row
 * count follows that list's current size.
 */
class ReportMainAdapter(private val context: Context?,private val reportTypeChoseImp: ReportTypeChoseImp,private val reportData: MutableList<RerportTypeBeanItem>) :RecyclerView.Adapter<ReportMainAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        val view = layoutInflater.inflate(R.layout.item_report_layout, parent, false)
        return MyViewHolder(view,reportTypeChoseImp)
    }

    override fun getItemCount(): Int {
        return reportData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setInfo(reportData[position])
    }

    class MyViewHolder(itemView: View,val reportTypeChoseImp: ReportTypeChoseImp) : RecyclerView.ViewHolder(itemView) {
        var reproducedItemLay = itemView.findViewById<LinearLayout>(R.id.reproducedItemLay)
        var reproduceTv = itemView.findViewById<TextView>(R.id.reproduceTv)

        fun setInfo(reportBean: RerportTypeBeanItem){
            reproduceTv.text = reportBean.violate_name
            // The listener is set again on each bind, so a recycled holder reports the item it was
            // last bound to.
            reproducedItemLay.setOnClickListener {
                reportTypeChoseImp.chose(reportBean)
            }
        }

    }

    /**
     * The host implements this to receive the entry whose row was tapped.
     */
    interface ReportTypeChoseImp {
        fun chose(reportBean: RerportTypeBeanItem)
    }
}
