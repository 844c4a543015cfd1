/*
 * Shows FindJumpBean titles as menu rows inflated from item_about_garlarel. It hides the divider
 * under the last row and reports the bean of a clicked row through ListenerBack.
 */
package com.evratro.garlarel.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.find.bean.FindJumpBean
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

class PersonalAdapter constructor(private val context: Context?, profitData: List<FindJumpBean?>, val listener: ListenerBack) : RecyclerView.Adapter<PersonalAdapter.MyViewHolder>() {

    /**
     * This is set once in init from the constructor list, cast to a non-null element type. No
     * method replaces it, so the rows stay fixed for the adapter's life.
     */
    private val profitData: List<FindJumpBean>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_about_garlarel, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = profitData[position]

        holder.abouttv?.setMenuText(bean.title)

        holder.abouttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Only backPosition is called by this adapter. cancelPosition is never invoked
                // here.
                listener.backPosition(bean)
            }
        })
        // Only the last row hides its bottom divider.
        if (position==profitData.size-1){
            holder.bigBorder.visibility=View.GONE
        }
    }

    class MyViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        /**
         * This can be null, so the title and the click listener are set through ?. calls.
         */
        val abouttv: HorizontalCommonMenu? = itemView.findViewById<HorizontalCommonMenu>(R.id.abouttv)

        var bigBorder= itemView.findViewById<View>(R.id.bigBorder)
    }

    interface ListenerBack{
        fun backPosition(bean: FindJumpBean)

        fun cancelPosition(position: Int?)
    }

    init {
        this.profitData = profitData as List<FindJumpBean>
    }
}
