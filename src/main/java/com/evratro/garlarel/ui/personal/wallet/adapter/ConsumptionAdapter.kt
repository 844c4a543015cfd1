/*
 * Binds wallet ledger entries from mList into item_details rows. bindView chooses each row's
 * labels and colors from the constructor's type and from the entry's amount_type or status. When
 * type is 3, a row shows a diamond count plus a colored order-status label. Otherwise amount_type
 * picks a transaction label, and setBalanceText fills the balance line and shows or hides it. Row
 * clicks go out through ListenerBack.backPosition with the adapter position, except for a few
 * amount types.
 */
package com.evratro.garlarel.ui.personal.wallet.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlarel.lib.utils.TimeUtils
import com.eldebex.R
import com.evratro.garlarel.ui.personal.wallet.bean.Consumption
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class ConsumptionAdapter(
    var type: Int,
    var mList: List<Consumption>,
    var lister: ListenerBack,
    context: Context
) : BaseRecyclerAdapter<Consumption>(context) {
    fun setCallBack(str: String, callBack: (Boolean) -> Boolean) {
        callBack("haha")
    }

    fun callBack(str: String): Boolean {
        return false
    }

    /**
     * Receives the adapter position of a clicked row from the click handler set up in bindView.
     */
    interface ListenerBack {
        fun backPosition(position: Int?)
    }

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int {
        return com.evratro.garlarel.R.layout.item_details
    }

    override fun bindView(holder: RecyclerViewHolder?, position: Int) {
        val bean = mList[position]
        // relative_item is resolved through the imported com.eldebex.R, while the text views below
        // use the fully qualified com.evratro.garlarel.R.
        val relative = holder!!.getView(R.id.relative_item) as RelativeLayout?
        relative!!.setOnClickListener {
            // Rows with amount_type 4, 7, 8 or 9 (activity reward, activity gift, membership
            // bonus, manual adjustment) never report clicks. Every other value, including unknown
            // ones, calls backPosition. This filter applies in type 3 mode too.
            if (bean.amount_type != 7&&bean.amount_type != 4&&bean.amount_type != 8&&bean.amount_type != 9)
                lister.backPosition(position)
        }
        val NameTv = holder?.getView(com.evratro.garlarel.R.id.NameTv) as TextView
        val timeTv = holder?.getView(com.evratro.garlarel.R.id.timeTv) as TextView
        val amountTv = holder?.getView(com.evratro.garlarel.R.id.amountTv) as TextView
        val balancetv = holder?.getView(com.evratro.garlarel.R.id.balancetv) as TextView
        // Type 3 lists diamond orders: the name is gold followed by the diamond suffix, and
        // balancetv shows the order status instead of a balance.
        if (type == 3) {
            NameTv.text = bean.gold.toString() + "钻石"
            amountTv.text = bean.amount_str
            balancetv.visibility = View.VISIBLE
            // Statuses 1 to 7 map to pending, paid, completed, refunded, cancelled, payment failed
            // and payment error. Statuses 1 and 2 get their own colors, while 3 to 7 share
            // color_item_text. Any other status sets nothing, so the view keeps whatever text and
            // color it already had.
            when (bean.status) {
                1 -> {
                    balancetv.text = "待支付"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.unreadmsg))
                }
                2 -> {
                    balancetv.text = "已支付"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.pwdedite_frame_bg))
                }
                3 -> {
                    balancetv.text = "已完成"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.color_item_text))
                }
                4 -> {
                    balancetv.text = "已退款"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.color_item_text))
                }
                5 -> {
                    balancetv.text = "已取消"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.color_item_text))
                }
                6 -> {
                    balancetv.text = "支付失败"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.color_item_text))
                }
                7 -> {
                    balancetv.text = "支付异常"
                    balancetv.setTextColor(context.resources.getColor(com.evratro.garlarel.R.color.color_item_text))
                }
            }
        } else {
             // Outside type 3, each branch sets both the name and the amount and goes through
             // setBalanceText. This means the balance visibility is set again on every bind.
             when (bean.amount_type) {
                 1 -> {
                     NameTv.text = "购买方案"
                     amountTv.text = bean.amount_str
                     // Purchases hide the balance only when type is 1; any other type shows it.
                     if (type==1){
                         setBalanceText(balancetv, bean.balance,View.GONE)
                     }else{
                         setBalanceText(balancetv, bean.balance,View.VISIBLE)
                     }
                 }
                 2 -> {
                     NameTv.text = "方案收入"
                     // Plan income shows gold with a yuan suffix rather than amount_str.
                     amountTv.text = bean.gold.toString() + "元"
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 3 -> {
                     NameTv.text = "充值"
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 4 -> {
                     NameTv.text = "活动获得"
                     amountTv.text = bean.amount_str
                     // Activity rewards pass an empty balance, so the line reads only the
                     // remaining-balance prefix.
                     setBalanceText(balancetv, "",View.VISIBLE)
                 }
                 5 -> {
                     NameTv.text = "方案取消"
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 6 -> {
                     NameTv.text = "不中返还"
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 7 -> {
                     NameTv.text = "活动赠送"
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 8 -> {
                     NameTv.text = "购买会员赠送"
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                 9 -> {
                     // mark_type 1 is labeled a manual increase; any other value, including 0, is
                     // labeled a decrease.
                     if (bean.mark_type ==1){
                         NameTv.text = "人工增加"
                     }else{
                         NameTv.text = "人工减少"
                     }
                     amountTv.text = bean.amount_str
                     setBalanceText(balancetv, bean.balance,View.VISIBLE)
                 }
                  else -> {
                      NameTv.text = "其他"
                      amountTv.text = bean.amount_str
                      setBalanceText(balancetv, "",View.VISIBLE)
                  }
            }
        }
        // The time line is filled the same way in both modes, from add_time converted to Long.
        timeTv.text = TimeUtils.getyyyy_MM_dd_HH_mm(bean.add_time.toLong())
    }

    /**
     * Prefixes the balance with the remaining label, so balance "12.5" gives "剩余 12.5". It then
     * applies the given View visibility constant, either GONE or VISIBLE as passed by bindView.
     */
    fun setBalanceText(text: TextView, balance: String,inVisible:Int) {
        text.text = "剩余 $balance"
        text.visibility = inVisible
    }

    /**
     * Rebinds every row through notifyDataSetChanged.
     */
    fun refreshData(position: Int) {
        notifyDataSetChanged()
    }
}
