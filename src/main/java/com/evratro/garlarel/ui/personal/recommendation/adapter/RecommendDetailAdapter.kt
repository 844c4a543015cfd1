/*
 * Shows a purchase list in a RecyclerView: an empty list gets one placeholder row from the no-data
 * layout, otherwise there is one pay-history row per entry. getItemCount decides emptiness and
 * stores it in isNotData, which getItemViewType and onBindViewHolder then read, so the count must
 * be taken before types and binding. Rows alternate between two skin-aware background colours and
 * are numbered from one.
 */
package com.evratro.garlarel.ui.personal.recommendation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.mvputils.TextUtil

import skin.support.content.res.SkinCompatResources

class RecommendDetailAdapter(private val context: Context?, private val expertData: List<RecommendDetailBean.BuyListBean>) : RecyclerView.Adapter<RecommendDetailAdapter.MyViewHolder>() {
    /**
     * True only when expertData has entries; it is set as a side effect of getItemCount, not when
     * the list is passed in.
     */
    var isNotData = false
    val HeadView = 0
    val ItemView = 1
    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if(viewType==HeadView) {
            return MyViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_nodata_text_lay, parent, false
            ))
        }else{
            return MyViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_pay_history_list, parent, false
            ))
        }
    }
    /**
     * @return item的数目：
     */
    override fun getItemCount( ): Int{
        // An empty list still reports 1 so the placeholder row appears; for example 0 entries
        // gives a count of 1, while 3 entries gives 3.
        if(expertData.isEmpty()){
            isNotData = false
            return 1
        }else{
            isNotData = true
            return expertData.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so an empty list yields only the placeholder layout.
        return if(!isNotData)
            HeadView
        else
            ItemView
    }

    /**
     * 将ViewHolder与数据邦定
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The placeholder row is left unbound. Even positions get item_content_bg and odd ones get
        // white3, so for 3 rows positions 0 and 2 share one colour.
        if(isNotData){
            if(position%2==0){
                holder.itemView.setBackgroundColor(SkinCompatResources.getColor(context,R.color.item_content_bg))
            }else{
                holder.itemView.setBackgroundColor(SkinCompatResources.getColor(context,R.color.white3))
            }
            holder.setInfo(position, expertData[position] )
        }
    }

    /**
     * 自定义ViewHolder，减少findView
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nodataTv: TextView? = null
        var buyIdTv: TextView? = null
        var nicknameTv: TextView? = null
        var buy_timeTv: TextView? = null
        var priceTv: TextView? = null

        init {
            // The only branch compares itemView with itself, so the lookups always run. The fields
            // stay nullable and setInfo uses safe calls, so a view absent from the inflated layout
            // is skipped.
            when(itemView){
                  itemView ->{
                      buyIdTv = itemView.findViewById(R.id.buyIdTv)
                      nicknameTv = itemView.findViewById(com.eldebex.R.id.nicknameTv)
                      buy_timeTv = itemView.findViewById(R.id.buy_timeTv)
                      priceTv = itemView.findViewById(com.eldebex.R.id.priceTv)
                  }
            }
        }
        @SuppressLint("SetTextI18n")
        fun setInfo(position: Int, buyListBean: RecommendDetailBean.BuyListBean) {
                // The rank is position plus one, so the first row reads 1; the price gets the 钻石
                // suffix after formatting.
                buyIdTv?.text= (position+1).toString()
                nicknameTv?.text = (TextUtil.subTextString(buyListBean.nickname,10))
                buy_timeTv?.text = (TimeUtils.getMM_dd_HH_mm2(buyListBean.buy_time))
                priceTv?.text = (FormatTools.formatToseparaTow(buyListBean.price)+"钻石")
        }


    }
}
