/*
 * Binds a list of notices to rows showing title and time. setData swaps in the caller's list but
 * sends no notify, so the caller has to call a notify method afterwards for the rows to change.
 * Each bind sets a click listener that opens the notice by its id.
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
import com.evratro.garlarel.ui.msg.MessageNoticeActivity
import com.evratro.garlarel.ui.msg.bean.NoticeBean

/**
 * Rows of NoticeFragment: a notice's title and time. A tap opens the notice in MessageNoticeActivity.
 */
class NoticeAdapter(private val context: Context?) : RecyclerView.Adapter<NoticeAdapter.MyViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var datas: MutableList<NoticeBean.Notice> = mutableListOf()

    fun setData(datas: MutableList<NoticeBean.Notice>) {
        this.datas = datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val notice = datas[position]
        holder.titleTv.text = notice.title
        holder.timeTv.text = TimeUtils.getShortTime(notice.add_time)
        holder.itemView.setOnClickListener {
            // The adapter's context may be null, so the tapped row view's own context is used to
            // start the activity instead.
            MessageNoticeActivity.startUI(context ?: it.context, notice.id)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView = itemView.findViewById(R.id.notice_title_tv)
        var timeTv: TextView = itemView.findViewById(R.id.notice_time_tv)
    }
}
