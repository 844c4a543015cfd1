/*
 * Binds system notices to rows showing text and time. setData replaces the list reference without
 * a notify, so the caller has to call one itself. Rows get no click listener, so tapping one does
 * nothing.
 */
package com.evratro.garlarel.ui.msg.about.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.msg.bean.SystemNoticeBean

/**
 * Rows of SystemNoticeFragment: the notice text and its time.
 */
class SystemNoticeAdapter(private val context: Context?) : RecyclerView.Adapter<SystemNoticeAdapter.MyViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var datas: MutableList<SystemNoticeBean.SystemNotice> = mutableListOf()

    fun setData(datas: MutableList<SystemNoticeBean.SystemNotice>) {
        this.datas = datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_system_notice, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val notice = datas[position]
        holder.contentTv.text = notice.content
        // add_time is converted with toLong before formatting, the same way the other adapters
        // hand a long time to TimeUtils.getShortTime.
        holder.timeTv.text = TimeUtils.getShortTime(notice.add_time.toLong())
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.notice_content_tv)
        var timeTv: TextView = itemView.findViewById(R.id.notice_time_tv)
    }
}
