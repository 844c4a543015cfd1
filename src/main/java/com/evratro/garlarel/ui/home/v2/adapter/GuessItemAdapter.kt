/*
 * Draws each answer as a row from item_guess_percentage, showing its name, a horizontal bar whose
 * width follows answer_percent, and the percentage as text. answer_id decides the colours of the
 * bar and the text for ids 1 and 2, and any other id leaves the colours unchanged. Tapping a row
 * only redraws the list and calls no listener.
 */
package com.evratro.garlarel.ui.home.v2.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class GuessItemAdapter(context: Context) : BaseRecyclerAdapter<GuessBean.answersBean>(context) {

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val relatve = holder?.getView<LinearLayout>(R.id.relatve)
        relatve?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                refreshData(position)
            }
        })
        val textView = holder?.getView<TextView>(R.id.text_tv)
        textView?.let {
            val answersBean = data.get(position)
            it.text = answersBean.answer_name

        }

        val jiaoWo = holder?.getView<TextView>(R.id.jindu)
        val data1 = data.get(position)
        // bar width scales with the answer percentage
        val width = 5 * data1.answer_percent
        // The width is in raw pixels at 5 per percentage point, so 40 percent gives 200 px after
        // toInt truncates it. The height is 15 dp, converted through Utils.dp2px.
        val layoutParams = LinearLayout.LayoutParams(width.toInt(), Utils.dp2px(BaseManager.getInstance().context, 15f))
        // The top margin of 5 is in raw pixels, not dp.
        layoutParams.setMargins(0, 5, 0, 0)
        // The !! throws a NullPointerException when the holder or the jindu view is null, unlike
        // the safe calls around it.
        jiaoWo!!.layoutParams = layoutParams

        val percentageTv = holder?.getView<TextView>(R.id.percentageTv)
        // The text is the number's own toString followed by a percent sign.
        percentageTv?.text = data.get(position).answer_percent.toString()+"%"



       // Id 1 and id 2 each get their own pair of bar colour resource and text colour.
       if (data.get(position).answer_id==1){
           jiaoWo.setBackgroundResource(R.color.bg_dialog_text_color)
           percentageTv?.setTextColor(Color.parseColor("#159F48"))
        }else if (data.get(position).answer_id==2){
           jiaoWo.setBackgroundResource(R.color.bg_dialog_text_color1)
            percentageTv?.setTextColor(Color.parseColor("#F84444"))
        }


    }

    open fun refreshData(position: Int){
        notifyDataSetChanged()
    }


    override fun getLayoutId(viewType: Int): Int {

        return R.layout.item_guess_percentage
    }


    fun interface ListenerBack{
        fun backPosition(position: Int)
    }
}
