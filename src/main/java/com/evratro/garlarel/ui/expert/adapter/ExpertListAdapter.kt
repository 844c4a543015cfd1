/*
 * Fills a RecyclerView with expert entries from a list of ExpertListNewBean, and shows a single
 * placeholder row when the list is empty. getItemCount records whether data exists in isNotData,
 * and getItemViewType and onBindViewHolder read that flag. They therefore rely on getItemCount
 * having run first, which RecyclerView does when it lays out. The placeholder layout is picked by
 * isFollow at view creation, and data rows are filled by MyExpertViewNewHolder.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.mvpbase.view.base.BaseActivity

class ExpertListAdapter(
    private val context: Context?,
    private var expertData: List<ExpertListNewBean>,
    private val _profit: Boolean
) : RecyclerView.Adapter<MyExpertViewNewHolder>() {

    /**
     * True when expertData has entries, despite the name; it is written only inside getItemCount.
     */
    private var isNotData: Boolean = false
    private var HeadView: Int = 0 // 头部 或者缺省页面的view
    private val ItemView: Int = 1
    private var profit = false
    /**
     * Read only in onCreateViewHolder: false inflates the empty-data layout, and true inflates the
     * follow header whose loginTv triggers the login check.
     */
    var isFollow = false // false 未关注 true关注

    init {
        this.profit = _profit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyExpertViewNewHolder {
        return if (viewType == HeadView) {
            if (!isFollow) {
                val view = LayoutInflater.from(context).inflate(R.layout.empty_expert_data_layout, parent, false)
                MyExpertViewNewHolder(view)
            } else {
                val view = LayoutInflater.from(context).inflate(R.layout.head_expert_follow_lay, parent, false)
                view.findViewById<TextView>(com.eldebex.R.id.loginTv).setOnClickListener {
                    (context as BaseActivity<*>).isLoginToLoginUI()
                }
                MyExpertViewNewHolder(view)
            }
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_expert_list_new, parent, false)
            MyExpertViewNewHolder(view)
        }
    }

    /**
     * An empty list still reports one row for the placeholder. For example, 0 beans give a count
     * of 1 with isNotData false, while 3 beans give 3 with isNotData true.
     */
    override fun getItemCount(): Int {
        return if (expertData.isEmpty()) {
            isNotData = false
            1
        } else {
            isNotData = true
            expertData.size
        }
    }

    override fun onBindViewHolder(holder: MyExpertViewNewHolder, position: Int) {
        // The placeholder row gets no binding; only data rows get a click handler and content.
        if (isNotData) {
            holder.itemView.setOnClickListener {
                // A bean whose plan_list is empty throws on plan_list[0], and the exception is
                // only logged, so the tap does nothing.
                try {
                    if ((context as BaseActivity<*>).isLoginToLoginUI()) {
                        if (context != null) {
                            PlanDetailActivity.startToExpertDetailActivity(
                                context,
                                expertData[position].plan_list[0].plan_id
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val newBean = expertData[position]
            holder.setOneLine(newBean, context, profit)
            holder.setTowLine(newBean.plan_list, newBean, this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isNotData) { // 是否有数据，false 没有数据，填充头部
            HeadView
        } else {
            ItemView
        }
    }
}
