/*
 * Binds one expert plan entry to a RecyclerView row that is built as three sections. Every child
 * view is looked up once, when the holder is constructed. After that, setOneLine fills the expert
 * header, setTwoLine fills the match line and setThirdLine picks the price display, each reading
 * from the same ExpertListBean. A recycled row keeps whatever the last bind set, so the toggled
 * views are given an explicit state in both branches. The three show helpers switch the same three
 * price containers.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.labels.LabelsView
import com.garlarel.lib.utils.TimeUtils
import com.eldebex.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.view.CornerTextView
import com.evratro.garlarel.view.HeadWithMsgView
import com.evratro.garlarel.view.WinTagView
import com.evratro.mvpbase.mvputils.TextUtil

import skin.support.content.res.SkinCompatResources

class MyExpertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var avatarV: HeadWithMsgView = itemView.findViewById(R.id.avatarV)
    var nicknameTv: TextView = itemView.findViewById(R.id.nicknameTv)
    var grade_nameTv: TextView = itemView.findViewById(R.id.grade_nameTv)
    var week_win_rateTv: TextView = itemView.findViewById(com.evratro.garlarel.R.id.week_win_rateTv)
    var famsTagsV: LabelsView = itemView.findViewById(R.id.famsTagsV)
    var famsTagsTitleTV: TextView = itemView.findViewById(com.evratro.garlarel.R.id.famsTagsTitleTV)
    var winTagV: WinTagView = itemView.findViewById(R.id.winTagV)
    var profitTv: TextView = itemView.findViewById(com.evratro.garlarel.R.id.profitTv)
    val rank_img: ImageView = itemView.findViewById(R.id.rank_img)
    var plan_titleTv: TextView = itemView.findViewById(R.id.plan_titleTv)
    var cmpTv: CornerTextView = itemView.findViewById(R.id.cmpTv)
    var team_main_nameTv: TextView = itemView.findViewById(R.id.team_main_nameTv)
    var team_cust_nameTv: TextView = itemView.findViewById(R.id.team_cust_nameTv)
    var addTimeAndViewNumTv: TextView = itemView.findViewById(R.id.addTimeAndViewNumTv)
    var priceRetrunLay: LinearLayout = itemView.findViewById(R.id.priceRetrunLay)
    var gold_priceTv: TextView = itemView.findViewById(R.id.gold_priceTv)
    var freeTv: TextView = itemView.findViewById(R.id.freeTv)
    var noRetrunLay: LinearLayout = itemView.findViewById(R.id.noRetrunLay)
    var noRetrunTv: TextView = itemView.findViewById(R.id.noRetrunTv)
    var is_hitImg: ImageView = itemView.findViewById(R.id.is_hitImg)
    var freeFanceTv: TextView = itemView.findViewById(com.evratro.garlarel.R.id.freeFanceTv)

    /**
     * The profit flag only changes the caption. A null context disables both click navigations,
     * but it is still passed to SkinCompatResources.
     */
    fun setOneLine(expertListBean: ExpertListBean, context: Context?, profit: Boolean) {
        avatarV.setOnClickListener(View.OnClickListener {
            if (context != null) {
                PersonCenterActivity.startToPersonCenterActivity(context, expertListBean.user_id)
            }
        })
        // The label background and text colour are resolved through SkinCompatResources, so the
        // tags follow the active skin.
        famsTagsV.setLabelBackgroundDrawable(SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.drawable.bg_expert_shanchang))
        famsTagsV.setLabelTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.nv_text_chose))
        famsTagsV.setLabels(expertListBean.adept_tag)
        // Tapping any label opens the detail page for this entry's plan_id. The label, data and
        // position arguments are ignored.
        famsTagsV.setOnLabelClickListener { label, data, position ->
            if (context != null) {
                PlanDetailActivity.startToExpertDetailActivity(context, expertListBean.plan_id)
            }
        }
        avatarV.setMsgTextViewBg(com.evratro.garlarel.R.drawable.bg_unread3)
        avatarV.setImgeSync(
            expertListBean.user_avatar,
            com.evratro.garlarel.R.mipmap.icon_defual_ballteam
        )
        // An onsale_num of 3 shows the badge text "3方案". Zero or a negative count clears the text,
        // so a recycled row does not keep the previous count.
        if (expertListBean.onsale_num > 0) {
            avatarV.setMsgNumText(expertListBean.onsale_num.toString() + "方案")
        } else {
            avatarV.setMsgNumText("")
        }
        // Only the caption changes. The value shown beside it always comes from week_win_rate.
        if (profit) {
            profitTv.text = "周盈利"
        } else {
            profitTv.text = "周胜率"
        }
        // The nickname goes through TextUtil.subTextString with a limit of 10, and the team names
        // below use a limit of 12.
        nicknameTv.text = TextUtil.subTextString(expertListBean.nickname, 10)
        TextUtil.setTextBgAndTv(
            grade_nameTv,
            expertListBean.expert_title,
            expertListBean.expert_title_bgc,
            expertListBean.expert_title_icon,
            rank_img
        )
        // A fresh map is built on every bind with just two entries, winning_streak and accuracy,
        // taken from win_tag.
        val map: MutableMap<String, String> = HashMap()
        map["winning_streak"] = expertListBean.win_tag.winning_streak
        map["accuracy"] = expertListBean.win_tag.accuracy
        winTagV.setTags(map)
        week_win_rateTv.setText(expertListBean.week_win_rate.toInt().toString() + "%")

        // The tags title is hidden when adept_tag is null or empty, and shown otherwise.
        if (expertListBean.adept_tag.isNullOrEmpty()) {
            famsTagsTitleTV.visibility = View.GONE
        } else {
            famsTagsTitleTV.visibility = View.VISIBLE
        }
    }

    fun setTwoLine(expertListBean: ExpertListBean, context: Context?) {
        plan_titleTv.setText(expertListBean.plan_title)
        cmpTv.text = expertListBean.cmp
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Both
        // colour calls share this try, so a bad cmp_bgc also skips the text colour, and the row
        // keeps the colours it already had.
        try {
            cmpTv.setColorBg(Color.parseColor(expertListBean.cmp_bgc))
            cmpTv.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.white))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        team_main_nameTv.text = TextUtil.subTextString(expertListBean.team_main_name, 12)
        team_cust_nameTv.text = TextUtil.subTextString(expertListBean.team_cust_name, 12)
        // The text is the formatted event_time followed by "开赛 浏览:" and view_num.
        addTimeAndViewNumTv.text =
            TimeUtils.getMM_dd_HH_mm2(expertListBean.event_time) + "开赛 浏览:" + expertListBean.view_num
    }

    /**
     * The free check comes first, so a plan with is_free 1 and gold_price 50 still shows as free.
     * Paid plans split on is_return: 0 goes to showPrice, and any other value goes to
     * showPriceRetrun.
     */
    fun setThirdLine(expertListBean: ExpertListBean) {
        expertListBean.setMarkTypeView(is_hitImg)
        // A plan counts as free when flagged free or priced at zero
        if (expertListBean.is_free == 1 || expertListBean.gold_price == 0) {
            showFree()
            // A free plan shows freeFanceTv only when view_permissions is 1. Any other value
            // hides it.
            if (expertListBean.view_permissions == 1) {
                freeFanceTv.setVisibility(View.VISIBLE);
            } else {
                freeFanceTv.setVisibility(View.GONE);
            }
        } else {
            // Every paid plan hides freeFanceTv.
            freeFanceTv.setVisibility(View.GONE);
            if (expertListBean.is_return == 0) {
                showPrice(expertListBean.gold_price)
            } else {
                showPriceRetrun(expertListBean.gold_price)
            }
        }
    }

    /**
     * Each show helper sets all three of priceRetrunLay, freeTv and noRetrunLay, so after any call
     * exactly one of them is visible.
     */
    fun showPriceRetrun(price: Int) {
        priceRetrunLay.visibility = View.VISIBLE
        freeTv.visibility = View.GONE
        noRetrunLay.visibility = View.GONE
        gold_priceTv.text = price.toString()
    }

    fun showFree() {
        priceRetrunLay.visibility = View.GONE
        freeTv.visibility = View.VISIBLE
        noRetrunLay.visibility = View.GONE
    }

    /**
     * The price is shown in noRetrunTv as a plain integer, for example 30 becomes "30".
     */
    fun showPrice(price: Int) {
        priceRetrunLay.visibility = View.GONE
        freeTv.visibility = View.GONE
        noRetrunLay.visibility = View.VISIBLE
        noRetrunTv.text = price.toString()
    }
}
