/*
 * Shows each entry of an AboutGarlaRelBean list as a tappable menu row in a RecyclerView.
 * onCreateViewHolder inflates a row, and onBindViewHolder sets its text and click handler. A tap
 * passes the bound entry to the ListenerBack. Only the row at position 1 shows its bigBorder view.
 */
package com.evratro.garlarel.ui.personal.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.setting.bean.AboutGarlaRelBean
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

class AboutGarlaRelAdapter(private val context: Context?,
                        val listener: ListenerBack,
                        private val profitData: AboutGarlaRelBean
) : RecyclerView.Adapter<AboutGarlaRelAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutGarlaRelAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_about_garlarel, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return profitData.list.size
    }

    override fun onBindViewHolder(holder: AboutGarlaRelAdapter.MyViewHolder, position: Int) {
        val bean = profitData.list[position]

        holder.abouttv?.setMenuText(bean.name)

        // The listener receives the entry object rather than the position, so the caller can read
        // both its index and its name.
        holder.abouttv?.setOnClickListener {
            listener.backPosition(bean)
        }
        // Both branches set visibility because holders are recycled; without the else, a reused
        // row could keep the border it had at position 1.
        if (position == 1){
            holder.bigBorder.visibility=View.VISIBLE
        }else{
            holder.bigBorder.visibility=View.GONE
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val abouttv : HorizontalCommonMenu? = itemView.findViewById(R.id.abouttv)
        var bigBorder = itemView.findViewById<View>(R.id.bigBorder)
    }

    interface ListenerBack {

        fun backPosition(bean: AboutGarlaRelBean.aboutBean)
        fun cancelPosition(position: Int?)
    }

}
