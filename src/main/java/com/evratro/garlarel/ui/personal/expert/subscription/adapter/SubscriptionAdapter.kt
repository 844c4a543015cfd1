/*
 * Shows a list of ExpertBean entries as item_subscription rows in a RecyclerView and passes row
 * and status-button taps to a Listener. MyViewHolder finds each row's views once. onBindViewHolder
 * then fills them from the bean at that position. setTextVlue writes the three count labels, and
 * updateActionTv styles the status button from the subscription flag.
 */
package com.evratro.garlarel.ui.personal.expert.subscription.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.mvputils.TextUtil

import skin.support.content.res.SkinCompatResources

class SubscriptionAdapter(val list: List<ExpertBean>, val context: Context, val mListener: Listener) : RecyclerView.Adapter<SubscriptionAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating against parent with attachToRoot false keeps the row's layout params, and
        // leaves adding the row to the RecyclerView itself.
        var view:View = LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false)
        return MyViewHolder(view);
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = list[position]

        holder.txtName.text = TextUtil.subTextString(bean.nickname,12)
        PictureUtils.loadCircleImg(holder.imageView,bean.user_avatar,R.mipmap.icon_defual_ballteam, null)
        TextUtil.setTextBgAndTv(holder.grade_name,bean.expert_title,bean.expert_title_bgc,bean.expert_title_icon,holder.rank_img)
        setTextVlue(bean.fans_num.toString(),bean.visitor_num.toString(),bean.benefit_num.toString(),holder)
        // Only the value 1 counts as subscribed, so a null or any other is_subscribe value shows
        // the follow style.
        updateActionTv(bean.is_subscribe == 1,holder)


        // Listeners are set again on every bind and replace the old ones, so a recycled holder
        // reports the bean of its current position.
        holder.subscription_ll.setOnClickListener {
            mListener.OnClickItem(bean)
        }
        holder.status.setOnClickListener {
            mListener.statusClickItem(bean)
        }
    }

    fun setTextVlue(fans:String,subscribe:String,praised:String,holder: MyViewHolder){

        // The full label goes with the number part on its own. For fans "12" this is "粉丝 12" with
        // "12", passed with the tips_text_bg color.
        val spannableStr = SpannableString("粉丝 " + fans)
        val span11 = SpannableString(fans)


        // The text is cleared before append because holders are reused, and otherwise the new
        // label would be added after the previous row's text.
        holder.fans_tv.text = ""
        holder.fans_tv.append(TextUtil.getSpannable(context,spannableStr, span11,R.color.tips_text_bg))

        val spannableStr2 = SpannableString("累计访客 " + subscribe)
        val span211 = SpannableString(subscribe)

        holder.visitors_tv.text = ""
        holder.visitors_tv.append(TextUtil.getSpannable(context,spannableStr2, span211,R.color.tips_text_bg))

        // The unit "人" goes into both strings, so for praised "3" this is "带红 3人" with "3人".
        val spannableStr3 = SpannableString("带红 " + praised + "人")
        val span311 = SpannableString(praised + "人")

        holder.daihong_tv.text = ""
        holder.daihong_tv.append(TextUtil.getSpannable(context,spannableStr3, span311,R.color.tips_text_bg))

    }


    private fun updateActionTv(is_follower: Boolean,holder:MyViewHolder) {
        holder.status.text = if (is_follower) "已订阅" else "关注"
        // A left drawable of 0 means no icon, so subscribed rows show text only.
        holder.status.setCompoundDrawablesWithIntrinsicBounds(if (is_follower) 0 else R.mipmap.icon_guanzhu1_white, 0, 0, 0)
        holder.status.setTextColor(Color.parseColor(if (is_follower) "#999999" else "#FFFFFF"))
        holder.status.setTextColor(SkinCompatResources.getColor(context,if (is_follower) R.color.color_border_text else R.color.cir_top_title))
        holder.status.setBackground(SkinCompatResources.getDrawable(context,if (is_follower) R.drawable.bg_has_guanzhu else R.drawable.bg_guanzhu2))
    }


    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * The views are looked up once per holder, and binds reuse them.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
        var txtName: TextView = itemView.findViewById(R.id.txtName)
        var grade_name: TextView = itemView.findViewById(R.id.grade_name)
        var fans_tv: TextView = itemView.findViewById(R.id.fans_tv)
        var visitors_tv: TextView = itemView.findViewById(R.id.visitors_tv)
        var daihong_tv: TextView = itemView.findViewById(R.id.daihong_tv)
        var status: TextView = itemView.findViewById(R.id.status)
        var subscription_ll: LinearLayout = itemView.findViewById(R.id.subscription_ll)
        /**
         * rank_img is looked up through com.eldebex.R, not this module's R.
         */
        var rank_img: ImageView = itemView.findViewById(com.eldebex.R.id.rank_img)
    }

    public interface Listener {
        fun OnClickItem(bean: ExpertBean?)
        fun statusClickItem(bean: ExpertBean?)
    }
}
