/*
 * Binds one expert row of a list: setOneLine fills the header (avatar, nickname, title badge, win
 * tags, specialty labels) and wires its clicks, while setTowLine fills a nested list of that
 * expert's plans. The holder keeps planList and a lazily created ExpertItemAdapter across binds,
 * refilling the same list each time. The bean's open flag is state shared with the parent
 * ExpertListAdapter. Clicking the toggle flips the flag and calls notifyDataSetChanged on the
 * parent, which rebinds the row so setTowLine shows either one plan or all of them.
 */
package com.evratro.garlarel.ui.expert.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.labels.LabelsView
import com.eldebex.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.bean.Plan
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.view.HeadWithMsgView
import com.evratro.garlarel.view.WinTagView
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.EventBus

import com.garlarel.h5.bean.AppBarLayoutExpndBean

import skin.support.content.res.SkinCompatResources

class MyExpertViewNewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These are nullable lookups, but the bind methods dereference most of them with !!, so the
     * inflated layout must contain every id or binding throws NullPointerException.
     */
    var avatarV: HeadWithMsgView? = itemView.findViewById(R.id.avatarV)
    var nicknameTv: TextView? = itemView.findViewById(R.id.nicknameTv)
    var grade_nameTv: TextView? = itemView.findViewById(R.id.grade_nameTv)
    var rank_img: ImageView? = itemView.findViewById(R.id.rank_img)
    var week_win_rateTv: TextView? = itemView.findViewById(com.evratro.garlarel.R.id.week_win_rateTv)
    var plan_titleTv: TextView? = itemView.findViewById(R.id.plan_titleTv)
    var famsTagsV: LabelsView? = itemView.findViewById(R.id.famsTagsV)
    var famsTagsTitleTV: TextView? = itemView.findViewById(com.evratro.garlarel.R.id.famsTagsTitleTV)
    var winTagV: WinTagView? = itemView.findViewById(R.id.winTagV)
    var profitTv: TextView? = itemView.findViewById(com.evratro.garlarel.R.id.profitTv)
    /**
     * This instance is handed to ExpertItemAdapter when it is created, so it is refilled in place
     * and never reassigned; a new list would leave the nested adapter showing stale data.
     */
    val planList: MutableList<Plan> = ArrayList()
    var expertListAdapter: ExpertItemAdapter? = null
    val itemListview: RecyclerView? = itemView.findViewById(com.evratro.garlarel.R.id.itemListview)
    var moreLay: LinearLayout? = itemView.findViewById(com.evratro.garlarel.R.id.moreLay)
    var moreTv: TextView? = itemView.findViewById(com.evratro.garlarel.R.id.moreTv)
    var openLay: LinearLayout? = itemView.findViewById(com.evratro.garlarel.R.id.openLay)
    var openTv: TextView? = itemView.findViewById(com.evratro.garlarel.R.id.openTv)
    var openImg: ImageView? = itemView.findViewById(com.evratro.garlarel.R.id.openImg)
    /**
     * profit chooses the profitTv caption. A null context turns the click listeners into no-ops. A
     * label click casts context to BaseActivity, so a non-null context must be one.
     */
    fun setOneLine(expertListBean: ExpertListNewBean, context: Context?, profit: Boolean) {
// 头像
        avatarV!!.setOnClickListener {
            if (context != null) {
                PersonCenterActivity.startToPersonCenterActivity(context, expertListBean.user_id)
            }
        }
        famsTagsV!!.setLabelBackgroundDrawable(SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.drawable.bg_expert_shanchang))
        famsTagsV!!.setLabelTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.nv_text_chose))
        famsTagsV!!.setLabels(expertListBean.adept_tag)
        famsTagsV!!.setOnLabelClickListener { label, data, position ->
            if (context != null) {
                // The click goes through only when isLoginToLoginUI is true and there is at least
                // one plan, and it always opens the first plan; a null plan falls back to id 0.
                if ((context as BaseActivity<*>?)!!.isLoginToLoginUI && expertListBean.plan_list.size > 0) {
                    val plan = expertListBean.plan_list[0]
                    PlanDetailActivity.startToExpertDetailActivity(context, plan?.plan_id ?: 0)
                }
            }
        }
        avatarV?.setMsgTextViewBg(com.evratro.garlarel.R.drawable.bg_unread3)
        avatarV?.setImgeSync(expertListBean.user_avatar, com.evratro.garlarel.R.mipmap.icon_defual_ballteam)
        // A count of 3 shows "3" followed by the suffix, while 0 or less clears the badge text.
        if (expertListBean.onsale_num > 0) {
            avatarV?.setMsgNumText(expertListBean.onsale_num.toString() + "方案")
        } else {
            avatarV?.setMsgNumText("")
        }
        if (profit) {
            profitTv!!.text = "周盈利"
        } else {
            profitTv!!.text = "准确率"
        }
        nicknameTv!!.text = TextUtil.subTextString(expertListBean.nickname, 10)
        plan_titleTv!!.text = expertListBean.plan_title ?: ""
        if (expertListBean.plan_list.size > 0) {
            // The rate is only shown when the expert has plans; it is converted with toInt before
            // "%" is appended.
            week_win_rateTv!!.text = expertListBean.week_win_rate.toInt().toString() + "%"
        } else {
            week_win_rateTv!!.text = ""
        }
        TextUtil.setTextBgAndTv(grade_nameTv, expertListBean.expert_title, expertListBean.expert_title_bgc, expertListBean.expert_title_icon, rank_img)
        // A fresh map is built on every bind, so no values carry over from the row this holder
        // showed before.
        val winMap: MutableMap<String, String> = HashMap()
        winMap.put("winning_streak", expertListBean.win_tag.winning_streak)
        winMap.put("accuracy", expertListBean.win_tag.accuracy)
        winTagV!!.setTags(winMap)
        val tag = expertListBean.adept_tag
        // The title is hidden for both a null and an empty tag list, so no heading sits above an
        // empty label view.
        if (tag == null || tag.isEmpty()) {
            famsTagsTitleTV!!.visibility = View.GONE
        } else {
            famsTagsTitleTV!!.visibility = View.VISIBLE
        }
    }

    /**
     * Trace: with five plans and open false, count is 0 and only index 0 is copied; with open
     * true, count is 4 and indices 0 to 4 are copied. The nested adapter is built once per holder,
     * and later binds only notify it.
     */
    fun setTowLine(planData: List<Plan>, expertListBean: ExpertListNewBean, expertListAdapterParent: ExpertListAdapter) {
        try {
            planList.clear()
            // Expanded: show every plan; collapsed: only the first one
            var count = planData.size - 1
            if (!expertListBean.open && planData.isNotEmpty()) {
                count = 0
            }
            // count is negative only when planData is empty, e.g. size 0
            // gives -1.
            if (count >= 0) {
                for (i in 0..count) {
                    planList.add(planData[i])
                }
                setMoreUI(planData, expertListBean, expertListAdapterParent)
                setOpenUI(planData, expertListBean, expertListAdapterParent)
                if (expertListAdapter == null) {
                    expertListAdapter = ExpertItemAdapter(itemView.context, planList)
                    itemListview!!.layoutManager = LinearLayoutManager(itemView.context)
                    itemListview!!.adapter = expertListAdapter
                }
                expertListAdapter!!.notifyDataSetChanged()
            } else {
                moreLay!!.visibility = View.GONE
                openLay!!.visibility = View.GONE
                expertListAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            moreLay!!.visibility = View.GONE
            openLay!!.visibility = View.GONE
        }
    }

    fun setMoreUI(planData: List<Plan>, expertListBean: ExpertListNewBean, expertListAdapterParent: ExpertListAdapter) {
        // The link appears only while expanded and when remainder is above 4, for example 5, and
        // it opens the person center with the extra argument 11.
        if (expertListBean.remainder > 4 && expertListBean.open) {
            moreLay!!.visibility = View.VISIBLE
            moreTv!!.setOnClickListener {
                PersonCenterActivity.startToPersonCenterActivity(itemView.context, expertListBean.user_id, 11)
            }
        } else {
            moreLay!!.visibility = View.GONE
        }
    }

    fun setOpenUI(planData: List<Plan>, expertListBean: ExpertListNewBean, expertListAdapterParent: ExpertListAdapter) {
        // The toggle needs at least two plans. While collapsed, its label embeds remainder; while
        // expanded, it shows the collapse text and icon.
        if (planData.size > 1) {
            openLay!!.visibility = View.VISIBLE
            if (expertListBean.open) {
                openTv!!.text = "收起"
                openImg!!.setImageResource(com.evratro.garlarel.R.mipmap.pinglunzhushou_icon_return_close)
            } else {
                openTv!!.text = "余下" + expertListBean.remainder + "篇"
                openImg!!.setImageResource(com.evratro.garlarel.R.mipmap.pinglunzhushou_icon_return_open)
            }
        } else {
            openLay!!.visibility = View.GONE
        }
        // The listener is attached even when openLay is hidden. Expanding posts
        // AppBarLayoutExpndBean(false) before the flag flips, and the parent refresh rebinds every
        // row so the new open value takes effect.
        openLay!!.setOnClickListener(View.OnClickListener {
            if (!expertListBean.open) {
                EventBus.getDefault().post(AppBarLayoutExpndBean(false))
            }
            expertListBean.open = !expertListBean.open
            expertListAdapterParent.notifyDataSetChanged()
        })
    }

}
