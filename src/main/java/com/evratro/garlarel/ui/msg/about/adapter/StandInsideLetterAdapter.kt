/*
 * Shows a list of notices in a RecyclerView, one row per StandInsideLetterBean. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder hands each non-null bean to MyViewHolder.setInfo
 * together with the adapter's context. setInfo fills in the reason, prompt and formatted time, and
 * wires two click targets: one opens RepresentationsActivity for that notice, the other opens an
 * agreement page.
 */
package com.evratro.garlarel.ui.msg.about.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.msg.bean.StandInsideLetterBean
import com.evratro.garlarel.ui.report.RepresentationsActivity

/**
 * The context can be null; in that case binding is skipped for every row.
 */
class StandInsideLetterAdapter(private val _context: Context?, private val datas: MutableList<StandInsideLetterBean?>) : RecyclerView.Adapter<StandInsideLetterAdapter.MyViewHolder>() {
    var context: Context? = _context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandInsideLetterAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_stand_inside_letter_lay, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: StandInsideLetterAdapter.MyViewHolder, position: Int) {
        val standInsideLetterBean = datas.get(position);
        val context = this.context
        // Null entries still count in getItemCount, but no data is bound to their rows.
        if (standInsideLetterBean != null && context != null) {
            holder.setInfo(context, standInsideLetterBean)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var reasonTv: TextView = itemView.findViewById(R.id.reasonTv)
        var prompt_infoTv: TextView = itemView.findViewById(R.id.prompt_infoTv)
        var representationTv: TextView = itemView.findViewById(R.id.representationTv)
        /**
         * This id comes from another module's R class, not from this app's R.
         */
        var add_timeTv: TextView = itemView.findViewById(com.eldebex.R.id.add_timeTv)
        var tvGarlarelRelu: TextView = itemView.findViewById(R.id.tvGarlarelRelu)

        fun setInfo(context: Context, standInsideLetterBean: StandInsideLetterBean) {
            // The reason text is shown after a fixed label prefix.
            reasonTv.text = "处理原因:${standInsideLetterBean.reason}"
            prompt_infoTv.text = standInsideLetterBean.prompt_info
            add_timeTv.text = TimeUtils.getShortTime(standInsideLetterBean.add_time)
            // Each bind replaces the listener, so the click always uses the bean most recently
            // bound to this recycled row. The click passes that bean's reason, relation_id and
            // relation_type.
            representationTv.setOnClickListener {
                RepresentationsActivity.toStartRepresentationsActivity(representationTv.context, standInsideLetterBean.reason, standInsideLetterBean.relation_id, standInsideLetterBean.relation_type)
            }
            tvGarlarelRelu.setOnClickListener{
                // Opens the agreement page with the fixed argument 12, whatever the row.
                GarlaRelManager.getAgreementManager().openAgreePage(12)
            }
        }
    }

}
