/*
 * Renders a list of CouponData as coupon cards in a RecyclerView and reports a tapped card through
 * ListenerBack. Each bind sets the status badge, the kind label and its colour, the threshold
 * text, the validity range and the face value, where the face value layout depends on coupon_form.
 * The constructor's type value (1, 2 or 3) selects the card background image for every row.
 */
package com.evratro.garlarel.ui.personal.coupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

import skin.support.content.res.SkinCompatResources

class CouponAdapter(private val context: Context?,
                    private val profitData: List<CouponData>,
                    private val type: Int,
                    private val listener: ListenerBack?) : RecyclerView.Adapter<CouponAdapter.MyViewHolder>() {
    /**
     * Holds the same reference as listener. The click handler checks both, so a tap is reported
     * only when a listener was given.
     */
    private var mListener: ListenerBack? = listener
    /**
     * Looks up each child view once, when the row is inflated, so later binds can reuse the
     * references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coupontv = itemView.findViewById<TextView>(R.id.coupontv)
        var titeltv = itemView.findViewById<TextView>(R.id.titeltv)
        val abouttv = itemView.findViewById<HorizontalCommonMenu>(R.id.abouttv)
        var state = itemView.findViewById<ImageView>(R.id.state)
        var will_expire = itemView.findViewById<TextView>(R.id.will_expire)
        var content_tv = itemView.findViewById<TextView>(R.id.content_tv)
        var apply_mode = itemView.findViewById<TextView>(R.id.apply_mode)
        var time = itemView.findViewById<TextView>(R.id.time)
        var diamonds_tv = itemView.findViewById<TextView>(R.id.diamonds_tv)
        var diamonds = itemView.findViewById<TextView>(R.id.diamonds)
        var coupon = itemView.findViewById<RelativeLayout>(R.id.coupon)
        var bigBorder = itemView.findViewById<View>(R.id.bigBorder)

    }

    interface ListenerBack {
        fun backPosition(bean: CouponData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false))
    }

    /**
     * Status 1 and 2 show a badge image and use the common label background. Any other status
     * hides the badge and the expiry warning, then colours the label by coupon_type.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = profitData[position]
        holder.titeltv.text =bean.coupon_name
        if(bean.status ==1 ){
            holder.state.setImageDrawable(SkinCompatResources.getDrawable(context,R.mipmap.yishiyong))
            holder.state.visibility = View.VISIBLE
            holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_tv)
        }else if(bean.status == 2){
            holder.state.setImageDrawable(SkinCompatResources.getDrawable(context,R.mipmap.yiguoqi))
            holder.state.visibility = View.VISIBLE
            holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_tv)
        }else{
            holder.state.visibility = View.GONE
            holder.will_expire.visibility = View.GONE
            // A coupon_type outside 1–3 sets no label background in this branch.
            if(bean.coupon_type == 1){
                holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_pingtai_tv)
            }else if(bean.coupon_type == 2){
                holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_huodong_tv)
            }else if(bean.coupon_type == 3){
                holder.coupontv.setBackgroundResource(R.drawable.bg_coupon_xinren_tv)
            }
            // The will-expire warning is shown only here, for coupons whose status is neither 1
            // nor 2, and only when the flag equals 1.
            if(bean.will_expire == 1){
                holder.will_expire.visibility = View.VISIBLE
            }else{
                holder.will_expire.visibility = View.GONE
            }
        }
        if(bean.coupon_type == 1){
            holder.coupontv.text = "平台劵"
        }else if(bean.coupon_type == 2){
            holder.coupontv.text = "活动券"
        }else if(bean.coupon_type == 3){
            holder.coupontv.text = "新人券"
        }
        // A threshold of 0 selects the no-minimum text. Any other value is inserted with %s, so a
        // threshold of 500 appears as 500 in the sentence.
        if(bean.threshold == 0){
            holder.content_tv.text = "无门槛"
        }else{
            holder.content_tv.text = String.format("体育APP内产品满%s钻石即可使用",bean.threshold)
        }

        // Only mode 1 sets text. Other modes clear it.
        if(bean.apply_mode == 1){
            holder.apply_mode.text = "全场通用"
        }else{
            holder.apply_mode.text = ""
        }

        // Both times are converted to Long before formatting, and the result is shown as a
        // start–end range.
        holder.time.text = String.format("有效期 %s-%s",  TimeUtils.getyyyyMMdds(bean.start_time.toLong()),TimeUtils.getyyyyMMdds(bean.end_time.toLong()))
        // Form 0 sets the unit label to INVISIBLE, so it keeps its space, and shows fixed text at
        // 18sp. Form 1 shows face_value as is next to the diamond unit. Form 2 divides by 100.0,
        // so a face_value of 850 shows as 8.5 next to the discount unit. Other values change none
        // of these views.
        when (bean.coupon_form) {
            0 -> {
                holder.diamonds_tv.visibility = View.INVISIBLE
                holder.diamonds.text =  "体验劵"
                holder.diamonds.textSize = 18f
            }
            1 -> {
                holder.diamonds_tv.visibility = View.VISIBLE
                holder.diamonds_tv.text =   "钻石"
                holder.diamonds.text =   bean.face_value.toString()
                holder.diamonds.textSize = 32f
            }
            2 -> {
                holder.diamonds_tv.visibility = View.VISIBLE
                holder.diamonds_tv.text =   "折"
                holder.diamonds.text =  (bean.face_value / 100.0).toString()
                holder.diamonds.textSize = 32f
            }
        }
        when {
            // A type outside 1–3 leaves the card background unchanged.
            type == 1 -> holder.coupon.background = SkinCompatResources.getDrawable(context,R.mipmap.youhuiquan_item)
            type == 2 -> holder.coupon.background = SkinCompatResources.getDrawable(context,R.mipmap.youhuiquan_use_item)
            type == 3 -> holder.coupon.background = SkinCompatResources.getDrawable(context,R.mipmap.youhuiquan_end_item)
        }
        // A new listener is set on each bind and captures that bind's bean, so a tap reports the
        // coupon currently shown in the row.
        holder.coupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null && mListener != null) {
                    mListener!!.backPosition(bean)
                }
            }
        })
    }

    /**
     * The row count follows the size of the list passed to the constructor.
     */
    override fun getItemCount(): Int {
        return profitData.size
    }
}
