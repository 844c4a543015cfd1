/*
 * Binds one Plan into a row view. setTeamInfo fills the competition tag, team names and start-time
 * line, and makes the row open the plan detail after a login check. setPrice sets the result mark
 * and the price text. The two methods touch separate views, so they can be called in either order.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.TimeUtils
import com.eldebex.R
import com.evratro.garlarel.ui.expert.bean.Plan
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.view.CornerTextView
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class MyExpertItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var cmpTv: CornerTextView = itemView.findViewById(R.id.cmpTv)
    var team_main_nameTv: TextView = itemView.findViewById(R.id.team_main_nameTv)
    var team_cust_nameTv: TextView = itemView.findViewById(R.id.team_cust_nameTv)
    var addTimeAndViewNumTv: TextView = itemView.findViewById(R.id.addTimeAndViewNumTv)
    var item_lay: RelativeLayout = itemView.findViewById(com.evratro.garlarel.R.id.item_lay)
    var gold_priceTv: TextView = itemView.findViewById(R.id.gold_priceTv)

    var is_hitImg: ImageView = itemView.findViewById(R.id.is_hitImg)

    fun setTeamInfo(expertListBean: Plan): Unit {
        cmpTv.setText(expertListBean.cmp)
        // If parseColor rejects cmp_bgc, the exception skips both the background and the white
        // text colour, and the tag keeps its current colours.
        try {
            cmpTv.setColorBg(Color.parseColor(expertListBean.cmp_bgc))
            cmpTv.setTextColor(SkinCompatResources.getColor(itemView.context, com.evratro.garlarel.R.color.white))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        team_main_nameTv.text = TextUtil.subTextString(expertListBean.team_main_name, 12)
        team_cust_nameTv.text = TextUtil.subTextString(expertListBean.team_cust_name, 12)
        // The line is built as the formatted event time, then 开赛, then 浏览: and view_num.
        addTimeAndViewNumTv.text =
                TimeUtils.getMM_dd_HH_mm2(expertListBean.event_time.toLong())  + "开赛 " + "浏览:" +
                        expertListBean.view_num

        // 通过item跳转到开单详情
        item_lay.setOnClickListener {
            // The detail screen opens only when isLoginToLoginUI returns true; the row's context
            // is cast to BaseActivity for that check.
            if ((item_lay.context as BaseActivity<*>).isLoginToLoginUI()) {
                PlanDetailActivity.startToExpertDetailActivity(itemView.context, expertListBean.plan_id)
            }
        }
    }

    fun setPrice(expertListBean: Plan): Unit {
        expertListBean.setMarkTypeView(is_hitImg)

        // Only is_free equal to 1 counts as free; any other value shows gold_price as text.
        if (expertListBean.is_free == 1) {
            gold_priceTv.setText("免费")
        } else {
            gold_priceTv.setText(expertListBean.gold_price.toString())
        }
    }
}
