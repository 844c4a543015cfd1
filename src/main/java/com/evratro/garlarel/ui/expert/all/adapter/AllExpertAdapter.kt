/*
 * Fills RecyclerView rows from a list of expert entries and handles taps on them.
 * onCreateViewHolder inflates item_expert_info, and the holder looks up its child views once.
 * onBindViewHolder copies the entry at that position into those views and attaches two click
 * listeners. Tapping the subscribe area opens a PersonalPWindow popup seeded with the entry's
 * subscribe and follow flags; its callbacks run a login check, then send the user id, an action
 * code and the chosen state to the constructor's SubAndFollowImp. Tapping elsewhere on the row
 * opens the person-center screen for that user.
 */
package com.evratro.garlarel.ui.expert.all.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.dialog.PersonalPWindow
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * desc   :达人列表adapter
 */

class AllExpertAdapter(val context: Context?, private var expertData: List<AllExpertBean>, val subAndFollow: SubAndFollowImp)
    : RecyclerView.Adapter<AllExpertAdapter.MyAllExpertViewHolder>() {

    /**
     * Refers to the same object as subAndFollow; the popup callbacks call operation through this
     * reference.
     */
    val mySubAndFollow = subAndFollow

    override fun getItemCount(): Int {
        // There is one row per entry in expertData.
        return expertData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAllExpertViewHolder {
        // Passing false for attachToRoot leaves adding the view to RecyclerView, while parent
        // still supplies the layout params.
        return MyAllExpertViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_expert_info, parent, false))
    }

    override fun onBindViewHolder(holder: MyAllExpertViewHolder, position: Int) {

        val expertBean: AllExpertBean = expertData[position]

        // The drawable resolved from this mipmap resource is passed to the loader along with the
        // avatar URL.
        ImageLoaderHelper.loadImageByGlide(holder.headIv, expertBean.user_avatar, ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam), null)

        holder.nicknameTv.text = expertBean.nickname
        // 专家头衔的文字、背景和图标
        TextUtil.setTextBgAndTv(holder.grade_nameTv, expertBean.expert_title, expertBean.expert_title_bgc, expertBean.expert_title_icon, holder.rank_img)

        holder.fans_numTv.text = expertBean.fans_num.toString()
        holder.sub_numTv.text = expertBean.sub_num.toString()
        // Numbers are shown with unit suffixes; for example, week_win_rate 65 shows "65%" and
        // plan_num 12 shows "12篇".
        holder.week_win_rateTv.text = expertBean.week_win_rate.toString() + "%"
        holder.plan_numTv.text = expertBean.plan_num.toString() + "篇"
        holder.benefit_numTv.text = expertBean.benefit_num.toString() + "人"
        // Visibility is set in both branches because holders are reused, and an earlier row may
        // have hidden this view.
        if (expertBean.brief_introduction == null || expertBean.brief_introduction.length <= 0){
            holder.brief_introductionTv.visibility = View.GONE
        } else {
            holder.brief_introductionTv.visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden.
        holder.brief_introductionTv.text = "简介:" + expertBean.brief_introduction
        holder.subImgLay.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The context must be an Activity here, or the cast throws. The listener captures
                // this binding's expertBean.
                val builder = PersonalPWindow.Builder(context as Activity)
                        .setIs_subscribe(expertBean.is_subscribe)
                        .setIs_follow(expertBean.is_follow)
                        .setActionsListener(object : PersonalPWindow.ActionListener {
                            override fun onFollow(is_open: Int) {
                                // The action is sent only when isLoginToLoginUI returns true. The
                                // context must also be a BaseActivity.
                                if ((context as BaseActivity<*>).isLoginToLoginUI()) {
                                    // Action code sent for follow; subscribe uses 4.
                                    val followType = 1
                                    mySubAndFollow.operation(expertBean.user_id, followType, is_open)
                                }
                            }

                            override fun onSubscribe(is_open: Int) {
                                if ((context as BaseActivity<*>).isLoginToLoginUI()) {
                                    val followType = 4
                                    mySubAndFollow.operation(expertBean.user_id, followType, is_open)
                                }
                            }
                        })
                // The popup is anchored below the subscribe icon.
                PersonalPWindow(builder).showAsDropDown(holder.subImg)
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener{    //进入个人中心
            override fun onClick(view: View?) {
                // With a null context, the tap does nothing.
                context?.let{
                    PersonCenterActivity.startToPersonCenterActivity(it, expertBean.user_id)
                }
            }
        })
    }

    /**
     * Every id must exist in item_expert_info. Otherwise findViewById returns null, and assigning
     * it to these non-null properties throws.
     */
    class MyAllExpertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headIv: RoundedImageView = itemView.findViewById(R.id.headIv)
        val nicknameTv: TextView = itemView.findViewById(R.id.nicknameTv)
        val grade_nameTv: TextView = itemView.findViewById(R.id.grade_nameTv)
        val fans_numTv: TextView = itemView.findViewById(R.id.fans_numTv)
        val sub_numTv: TextView = itemView.findViewById(R.id.sub_numTv)
        val week_win_rateTv: TextView = itemView.findViewById(R.id.week_win_rateTv)
        val plan_numTv: TextView = itemView.findViewById(R.id.plan_numTv)
        val benefit_numTv: TextView = itemView.findViewById(R.id.benefit_numTv)
        val brief_introductionTv: TextView = itemView.findViewById(R.id.brief_introductionTv)
        val subImg: ImageView = itemView.findViewById(R.id.subImg)
        val subImgLay: LinearLayout = itemView.findViewById(R.id.subImgLay)
        val rank_img: ImageView = itemView.findViewById(R.id.rank_img)
    }

/**
 * Nested in the adapter. In this class, id is user_id, follow_type is 1 or 4, and is_open is the
 * value the popup reports.
 */
interface SubAndFollowImp{
    fun operation(id: Int, follow_type: Int, is_open: Int)
}
}
