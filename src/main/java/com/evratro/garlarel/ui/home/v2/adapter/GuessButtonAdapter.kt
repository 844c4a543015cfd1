/*
 * Shows each answer of a GuessBean as a tappable row built from item_guess_button. A tap first
 * reports the row's position to the ListenerBack given at construction, and then redraws every row
 * through notifyDataSetChanged.
 */
package com.evratro.garlarel.ui.home.v2.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class GuessButtonAdapter(context: Context, lister: GuessButtonAdapter.ListenerBack) : BaseRecyclerAdapter<GuessBean.answersBean>(context) {

    /**
     * Kept for the adapter's whole life; every row tap calls its backPosition.
     */
    var mLister: ListenerBack = lister


    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val relatve = holder?.getView<LinearLayout>(R.id.relatve)
        relatve?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The callback gets the position captured when the row was bound, and it runs
                // before the list is redrawn.
                mLister.backPosition(position)
                refreshData(position)
            }
        })
        val textView = holder?.getView<TextView>(R.id.text_tv)
        textView?.let {
            // The answer is looked up by position in the adapter's data list.
            val answersBean = data.get(position)
            it.text = answersBean.answer_name

        }
    }

    fun refreshData(position: Int){
        notifyDataSetChanged()
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_guess_button
    }


    fun interface ListenerBack{
        fun backPosition(position: Int)
    }
}
