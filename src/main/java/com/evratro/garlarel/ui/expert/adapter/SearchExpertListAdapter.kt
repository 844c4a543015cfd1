/*
 * Adapter for search results, built on MyExpertViewHolder. It inflates item_expert_list for each
 * row, fills the row through the holder's three line binders, and opens plan detail on a row tap
 * for logged-in users. setDatas swaps the backing list and redraws every row.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.mvpbase.view.base.BaseActivity

class SearchExpertListAdapter(private val context: Context?,
		private var expertData: List<ExpertListBean>) :
		RecyclerView.Adapter<MyExpertViewHolder>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyExpertViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.item_expert_list, parent, false)
		return MyExpertViewHolder(view)
	}

	override fun getItemCount() = expertData.size

	fun setDatas(datas: List<ExpertListBean>) {
		// The list is held by reference, so later changes the caller makes to it show up after the
		// next notify.
		expertData = datas
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: MyExpertViewHolder, position: Int) {
		// The click reads expertData[position] at tap time. The cast requires context to be a
		// BaseActivity.
		holder.itemView.setOnClickListener {
			if ((context as BaseActivity<*>).isLoginToLoginUI && context != null) {
				PlanDetailActivity.startToExpertDetailActivity(context, expertData[position].plan_id)
			}
		}
		expertData[position].let {
			holder.setOneLine(it, context, true)
			holder.setTwoLine(it, context)
			holder.setThirdLine(it)
		}
	}
}
