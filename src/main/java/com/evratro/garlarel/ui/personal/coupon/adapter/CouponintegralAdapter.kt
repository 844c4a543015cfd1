/*
 * Binds a list of CouponData into coupon cards for a RecyclerView, each showing name, point price,
 * category badge, usage threshold, validity range and face value. onCreateViewHolder inflates
 * item_coupon_integral, and MyViewHolder looks up its child views once. onBindViewHolder then
 * fills those views for each position. The constructor's plan string feeds the discount
 * calculation, type picks one card background for every row, and tapping a card hands its
 * CouponData to the ListenerBack.
 */
package com.evratro.garlarel.ui.personal.coupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

import skin.support.content.res.SkinCompatResources

class CouponintegralAdapter
/**
 * @param profitData 数据源
 * @param context    上下文
 */
    (private val plan: String, private val context: Context?, private val profitData: List<CouponData>, private val type: Int, private val listener: ListenerBack?) : RecyclerView.Adapter<CouponintegralAdapter.MyViewHolder>() {
    // Holds the same value as listener, copied in init; the click handler calls through this
    // reference.
    private var mListener: ListenerBack? = null

    init {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_integral, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean: CouponData = profitData[position]
        //标题
        holder.titeltv.text = bean.coupon_name
        holder.jifen_tv.text = "${bean.price}积分"
        // Values other than 1, 2 or 3 set neither text nor background, so the badge keeps whatever
        // the inflated or recycled view already had.
        if (bean.coupon_type == 1) {//1平台劵2活动券3新人券
            holder.coupontv.text = "平台劵"
            holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_pingtai_tv)
        } else if (bean.coupon_type == 2) {
            holder.coupontv.text = "活动券"
            holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_huodong_tv)
        } else if (bean.coupon_type == 3) {
            holder.coupontv.text = "新人券"
            holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_xinren_tv)
        }
        //使用门槛
        if (bean.threshold == 0) {
            holder.content_tv.text = "无门槛"
        } else {
            holder.content_tv.text = String.format("体育APP内产品满%s钻石即可使用", bean.threshold)
        }
        if (bean.apply_mode == 1) {//1、全场通用
            holder.apply_mode.text = "全场通用"
        } else {
            // Cleared explicitly so a recycled row does not keep another coupon's label.
            holder.apply_mode.text = ""
        }
        //有效期
        holder.time.text = String.format("有效期 %s-%s", TimeUtils.getyyyyMMdds(bean.start_time.toLong()), TimeUtils.getyyyyMMdds(bean.end_time.toLong()))
        // A coupon_form value other than 0, 1 or 2 leaves diamonds_tv, diamonds and duihuntv as
        // they were.
        when (bean.coupon_form) {//1钻石2折扣0体验劵
            1 -> {
                holder.diamonds_tv.visibility = View.VISIBLE
                holder.diamonds_tv.text = "钻石"
                holder.diamonds.text = bean.face_value.toString()
                holder.diamonds.textSize = 32f
                holder.duihuntv.text = String.format("可抵扣%s钻石", bean.face_value.toString())
            }
            2 -> {
                holder.diamonds_tv.visibility = View.VISIBLE
                holder.diamonds_tv.text = "折"
                // face_value is read in hundredths: 85 gives conup 0.85, which is displayed as
                // "0.85".
                val conup = bean.face_value / 100.0
                holder.diamonds.text = "" + conup
                holder.diamonds.textSize = 32f

                // The deduction is plan minus plan × conup × 0.1. With plan "100" and conup 0.85
                // that is 100 - 8.5 = 91.5, then rounded to 2 places by TextUtil.round.
                // plan.toInt() throws NumberFormatException when plan is not an integer string.
                val dikoum = plan.toInt() - ((plan.toInt() * conup) * 0.1)
                holder.duihuntv.text = String.format("可抵扣%s钻石", TextUtil.round(dikoum, 2))
            }
            0 -> {
                // INVISIBLE keeps the unit label's space in the layout, unlike GONE.
                holder.diamonds_tv.visibility = View.INVISIBLE
                holder.diamonds.text = "体验劵"
                holder.diamonds.textSize = 18f
                holder.duihuntv.text = ""
            }
        }
        // type applies to every row: 3 gives the expired background, 2 the used one and 1 the
        // unused one, each resolved through SkinCompatResources. Any other value leaves the
        // background unchanged.
        when (type) {
            3 -> //过期
                holder.coupon.background = SkinCompatResources.getDrawable(context, R.mipmap.youhuiquan_end_item)
            2 -> //已使用
                holder.coupon.background = SkinCompatResources.getDrawable(context, R.mipmap.youhuiquan_use_item)
            1 -> //未使用
                holder.coupon.background = SkinCompatResources.getDrawable(context, R.mipmap.youhuiquan_item)
        }
        // The lambda captures this position's bean, and each rebind replaces the listener so a tap
        // always reports the current item.
        holder.coupon.setOnClickListener(View.OnClickListener {
            // Both references hold the same constructor value, so this returns only when no
            // listener was passed in.
            if (listener == null || mListener == null) {
                return@OnClickListener
            }
            //积分商城兑换优惠券
            mListener!!.backJifenPosition(bean)
        })
    }

    // abouttv, bigBorder and will_expire are looked up here but never set by onBindViewHolder.
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val abouttv: HorizontalCommonMenu
        var bigBorder: View
        var coupon: RelativeLayout
        var diamonds: TextView
        var coupontv: TextView
        var titeltv: TextView
        var will_expire: TextView
        var content_tv: TextView
        var apply_mode: TextView
        var time: TextView
        var diamonds_tv: TextView
        var jifen_tv: TextView
        var duihuntv: TextView

        init {
            abouttv = itemView.findViewById<HorizontalCommonMenu>(R.id.abouttv)
            bigBorder = itemView.findViewById(R.id.bigBorder)
            coupon = itemView.findViewById(R.id.coupon)
            coupontv = itemView.findViewById(R.id.coupontv)
            diamonds = itemView.findViewById(R.id.diamonds)
            titeltv = itemView.findViewById(R.id.titeltv)
            will_expire = itemView.findViewById(R.id.will_expire)
            content_tv = itemView.findViewById(R.id.content_tv)
            apply_mode = itemView.findViewById(R.id.apply_mode)
            time = itemView.findViewById(R.id.time)
            diamonds_tv = itemView.findViewById(R.id.diamonds_tv)
            jifen_tv = itemView.findViewById(com.eldebex.R.id.jifen_tv)
            duihuntv = itemView.findViewById(R.id.duihuntv)
        }
    }

    // Receives the tapped coupon; onBindViewHolder always passes a non-null bean.
    interface ListenerBack {
        fun backJifenPosition(bean: CouponData?)
    }
}
