/*
 * Binds each followed-team bean to a row showing its logo, its name and a follow toggle, and opens
 * team detail when the row is tapped. The toggle, a FollowTextView, carries the bean as its tag.
 * On a successful change it flips the bean's is_follow and redraws all rows with
 * notifyDataSetChanged. Rows treat is_follow == 1 as followed and any other value as not followed,
 * and pick the label, background and text color from that.
 */
package com.evratro.garlarel.ui.personal.followteams

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity
import com.evratro.garlarel.view.FollowTextView
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

import skin.support.content.res.SkinCompatResources

class FollowTeamsAdapter(private val ctx: Context): BaseRecyclerAdapter<FollowTeamBeanDb>(ctx) {

    companion object {
        private val TAG = FollowTeamsAdapter::class.java.simpleName
    }

    var W: Int? = 0
    val ME_FollowTeam_Followed = LgTools.getString("ME_FollowTeam_Followed","已关注")
    val ME_FollowTeam_Unfollow = LgTools.getString("ME_FollowTeam_Unfollow","关注")

    init {
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30F)
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_follow_team
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // The !! throws if this slot holds null.
        val bean = data[position]!!

        val teamLogo = holder.getView<RoundedImageView>(R.id.teamLogo)
        val teamNameTv = holder.getView<TextView>(R.id.teamNameTv)
        val followTv = holder.getView<FollowTextView>(R.id.followTv)

        ImageLoaderHelper.loadImageByGlide(teamLogo, bean.team_images, R.mipmap.icon_defual_ballteam, null)
        teamNameTv.text = bean.team_name
        followTv.text = if(bean.is_follow==1) ME_FollowTeam_Followed else ME_FollowTeam_Unfollow
        followTv.background= SkinCompatResources.getDrawable(context, if (bean.is_follow==1) R.drawable.bg_follow else R.drawable.bg_follow_not)
        followTv.setTextColor(if(bean.is_follow==1) SkinCompatResources.getColor(context, R.color.color_border_text) else Color.parseColor("#ffffff"))
        followTv.setNeed2NoticeForCancel(true) //设置关注是否需要提示
        followTv.setParams(bean.id, 5, bean.is_follow==1)
        // The bean set as tag here is the object onSuccess checks for and writes its new state
        // into.
        followTv.tag = bean
        followTv.setFollowCallBack(object : FollowTextView.FollowCallBack {
            override fun onSuccess(v: FollowTextView, tag: Any) {
                try {
                    if (tag is FollowTeamBeanDb) {
                        // Flips based on bean: a value of 1 becomes 0, and any other value becomes
                        // 1.
                        tag.is_follow = if(bean.is_follow==1) 0 else 1
                        notifyDataSetChanged()

                        // This reads is_follow after the write, so when tag is this same bean the
                        // toast shows only for a new follow, not for an unfollow.
                        if (bean.is_follow==1)
                            ToastUtil.show(ME_FollowTeam_Followed, 0)
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFaile() {
            }
        })

        // Each bind replaces the row's click listener with one that captures the bean at this
        // position, so a recycled row opens the team it currently shows.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = ctx as BaseActivity<*>
                TeamDetailActivity.startTeamDetailActivity(ctx, bean.id)
            }
        })

    }
}
