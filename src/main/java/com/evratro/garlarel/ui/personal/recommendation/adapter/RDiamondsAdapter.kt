/*
 * Renders RpriceBean price options, greying out those whose is_available is not 1 and highlighting
 * the one whose isSelect is set. A tap on an available option first reports its position to the
 * ListenerBack, then makes that option the only selected one through refreshData, which redraws
 * every row.
 */
package com.evratro.garlarel.ui.personal.recommendation.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.bean.RpriceBean
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class RDiamondsAdapter(context: Context, lister: ListenerBack) : BaseRecyclerAdapter<RpriceBean>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_recommend_price
    }

    var mLister: ListenerBack

    /**
     * Available items switch between the selected and normal styles by isSelect. Unavailable ones
     * get a fixed grey text color and the not-allowed background, and they ignore taps. The number
     * shown is gold passed through toInt.
     */
    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val view1 = holder?.getView(R.id.relatve) as LinearLayout?
        view1?.setOnClickListener(View.OnClickListener {
            if (getData()[position].is_available == 1) {
                mLister.backPosition(position)
                refreshData(position)
            }
        })
        val view: TextView? = holder?.getView(R.id.tv_numbber) as TextView?
        if (getData()[position].is_available == 1) {
            if (getData()[position].isSelect) {
                view?.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                view1?.setBackgroundResource(ResourcesUtil.getResource(context, R.drawable.recommend_price_select))
            } else {
                view?.setTextColor(SkinCompatResources.getColor(context, R.color.text_summary_color))
                view1?.setBackgroundResource(ResourcesUtil.getResource(context, R.drawable.recommend_price))
            }

        } else {
            view?.setTextColor(Color.parseColor("#A2A2A5"))
            view1?.setBackgroundResource(ResourcesUtil.getResource(context, R.drawable.recommend_price_not_allow))
        }
        view?.text = getData()[position].gold.toInt().toString()
    }

    /**
     * Clears every flag before flipping the tapped one, so the flip always sets it to true.
     * Tapping an already selected option keeps it selected, and exactly one option is left
     * selected.
     */
    fun refreshData(position: Int) {
        val data = getData()
        for (bean in data ?: emptyList()) {
            bean.isSelect = false
        }
        getData()[position].isSelect = !getData()[position].isSelect
        notifyDataSetChanged()
    }


    init {
        mLister = lister
    }

    interface ListenerBack {
        fun backPosition(position: Int)
    }


}
