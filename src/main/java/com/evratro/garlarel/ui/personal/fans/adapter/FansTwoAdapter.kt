/*
 * Binds a list of FansAndSubscribeBean to item_my_fans rows showing avatar, nickname, introduction
 * and a follow-status button. The button's look depends only on whether is_follow equals 1. Clicks
 * on the row body and on the button report the bound position through ListenerBack. The adapter
 * never changes the list or the follow state itself, so the owner must update the data and notify
 * the adapter before a row redraws.
 */
package com.evratro.garlarel.ui.personal.fans.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.mvpbase.mvputils.PictureUtils

import skin.support.content.res.SkinCompatResources

/**
 * profitData is read on each bind and count, so the owner's changes to it appear only after a
 * notify call.
 */
class FansTwoAdapter(
    private val context: Context?,
    val listener: ListenerBack,
    private val profitData: List<FansAndSubscribeBean>
) : RecyclerView.Adapter<FansTwoAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_my_fans,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return profitData.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemBean = profitData[position]
        PictureUtils.loadCircleImg(
            holder.imageView, itemBean.user_avatar,
            R.mipmap.icon_defual_ballteam, null
        )
        holder.txtName.setText(itemBean.nickname)
        holder.txtintroduction.setText(itemBean.brief_introduction)
        // The listener receives the position captured at bind time and uses it to index its own
        // list.
        holder?.content?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.backPosition(position)
            }
        })
        updateActionTv(itemBean.is_follow == 1, holder)
        holder?.status?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.cancelPosition(position)
            }
        })
    }

    /**
     * Followed rows get the 已关注 text, no left icon (0 clears it) and the bg_has_guanzhu
     * background. Other rows get 关注 with icon_guanzhu1_white on the left and bg_guanzhu2. Colors
     * and drawables are resolved through SkinCompatResources so they follow the active skin.
     */
    private fun updateActionTv(is_follower: Boolean, viewHolder: MyViewHolder) {
        viewHolder?.status?.setText(if (is_follower) "已关注" else "关注")

        viewHolder?.status?.setCompoundDrawablesWithIntrinsicBounds(
            if (is_follower) 0 else R.mipmap.icon_guanzhu1_white,
            0, 0, 0
        )

        viewHolder?.status?.setTextColor(Color.parseColor(if (is_follower) "#999999" else "#FFFFFF"))
        viewHolder?.status?.setTextColor(
            SkinCompatResources.getColor(
                context, if (is_follower)
                    R.color.color_border_text else R.color.cir_top_title
            )
        )
        viewHolder?.status?.setBackground(
            SkinCompatResources.getDrawable(
                context, if (is_follower)
                    R.drawable.bg_has_guanzhu else R.drawable.bg_guanzhu2
            )
        )
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable lookups: content's id comes from com.necer.R. If either view is missing from
         * the layout, the safe calls in binding skip it.
         */
        val content: LinearLayout? = itemView.findViewById(com.necer.R.id.content)
        val status: TextView? = itemView.findViewById(R.id.status)

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val txtName: TextView = itemView.findViewById(R.id.txtName)
        val txtintroduction: TextView = itemView.findViewById(R.id.txtintroduction)
    }
    /**
     * Implemented by the owner, which maps the reported position back into the same list it passed
     * in.
     */
    interface ListenerBack {
        fun backPosition(position: Int?)
        fun cancelPosition(position: Int?)
    }
}
