/*
 * Binds one expert plan row. setData takes a BaseViewHolder, a mode flag and an ExpertProBean, and
 * writes text, colors, backgrounds, icons and visibility into views it finds by id in
 * holder.itemView. A mode value of 1 selects a layout that hides both scores and the result icon
 * and shows free or paid pricing. Any other mode shows the scores and result icon and hides
 * pricing. In both modes, mark_type 4 switches the row to a dimmed cancelled style. The fields
 * shared by both modes, plus the click handler, are written last.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.experts.EnumConfig
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertProBean
import com.evratro.garlarel.view.TeamHeadView

import skin.support.content.res.SkinCompatResources

import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity

/**
 * Holds no instance state; every member lives in the companion object, so callers use
 * ExpertHodler.setData directly.
 */
class ExpertHodler {
    companion object {
        /**
         * Resolved once through the skin library, using the context from BaseManager, when the
         * companion object first initializes. Each later bind reuses this stored value instead of
         * looking the color up again. It is the normal color for team names and for the leading or
         * tied score.
         */
        var text_title_color = SkinCompatResources.getColor(
            BaseManager.getInstance().context,
                R.color.text_title_color
        )
        /**
         * Resolved once like text_title_color. It is the muted color for team names and favTv text
         * on cancelled rows, and for the lower of two scores.
         */
        var chatball_review = SkinCompatResources.getColor(
            BaseManager.getInstance().context,
                R.color.chatball_review
        )
        /**
         * Looked up once through LgTools with a fallback default text, then written to proCancelTv
         * on every bind.
         */
        val Expert_PlanCancel = LgTools.getString("Expert_PlanCancel","方案取消")
        /**
         * Because holders are recycled, the checks below set visibility, alpha and colors in both
         * outcomes. This keeps a row from carrying those states over from a previously bound bean.
         * Each view is looked up again with findViewById on every access rather than cached.
         */
        fun setData(holder: BaseViewHolder, model: Int, bean: ExpertProBean){
            // Set unconditionally; whether it shows depends on the proCancelFl visibility chosen
            // below.
            holder.itemView.findViewById<TextView>(R.id.proCancelTv).text = Expert_PlanCancel
            // Only exactly 1 takes this branch; 0, 2 or any other value falls to the score layout
            // in the else branch.
            if (model == 1) {
                holder.itemView.findViewById<TextView>(R.id.scoreATv).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).visibility = View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.forecastResultIv).visibility =
                    View.INVISIBLE
                // Cancelled style shows the cancel overlay, hides the feed type icon and fades
                // both team heads to 0.4 alpha. It also swaps backgrounds and text colors to their
                // muted variants. The else branch restores each of these to its normal value.
                if (bean.mark_type == 4) {
                    holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.feedTypeTv).visibility =
                        View.INVISIBLE
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(
                        chatball_review
                    )
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(0.4f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(0.4f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(
                        chatball_review
                    )
                    holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_item_pro_bottom_cancel
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_expert_fav_cancel
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).setTextColor(chatball_review)

                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl).visibility =
                        View.INVISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.feedTypeTv).visibility =
                        View.VISIBLE

                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(1f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(1f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(
                        text_title_color
                    )
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(
                        text_title_color
                    )
                    holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_item_pro_bottom
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_expert_fav
                        )
                    // The normal favTv text color is a fixed literal, not a value resolved through
                    // the skin lookup used for the cancelled color.
                    holder.itemView.findViewById<TextView>(R.id.favTv)
                        .setTextColor(Color.parseColor("#159F48"))

                }



                // Runs regardless of mark_type, so a cancelled row still sets the feed icon image
                // even though the icon itself stays hidden. When is_free is not 1, gold_price is
                // shown in its plain toString form.
                if (bean.is_free == 1) {
                    holder.itemView.findViewById<TextView>(R.id.priceTv).visibility = View.INVISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
                        .setImageResource(R.mipmap.pro_free)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.priceTv).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
                        .setImageResource(R.mipmap.pro_feed)
                    holder.itemView.findViewById<TextView>(R.id.priceTv).text =
                        bean.gold_price.toString()
                }
            } else {
                // Shows the scores and result icon first. The mark_type checks that follow may
                // hide them again, so these lines must stay before those checks.
                holder.itemView.findViewById<TextView>(R.id.scoreATv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.forecastResultIv).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.priceTv).visibility = View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.feedTypeTv).visibility =
                    View.INVISIBLE



                // Same cancelled styling as the first mode, except it hides the two scores instead
                // of the feed icon, overriding the visible state set above.
                if (bean.mark_type == 4   ) {
                    holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.scoreATv).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.scoreBTv).visibility = View.INVISIBLE


                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(
                        chatball_review
                    )
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(0.4f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(0.4f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(
                        chatball_review
                    )
                    holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_item_pro_bottom_cancel
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_expert_fav_cancel
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).setTextColor(chatball_review)

                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl).visibility =
                        View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.scoreATv).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.scoreBTv).visibility = View.VISIBLE

                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(1f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(1f)
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(
                        text_title_color
                    )
                    holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(
                        text_title_color
                    )
                    holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_item_pro_bottom
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv).background =
                        SkinCompatResources.getDrawable(
                            BaseManager.getInstance().context,
                                R.drawable.bg_expert_fav
                        )
                    holder.itemView.findViewById<TextView>(R.id.favTv)
                        .setTextColor(Color.parseColor("#159F48"))
                }


                // Picks the result image for mark_type 1, 2 or 3. Any other value, including the
                // cancelled 4, hides the icon. For example, mark_type 4 ends with the cancel
                // overlay visible and both scores and the result icon hidden.
                if (bean.mark_type == 2){
                    holder.itemView.findViewById<ImageView>(R.id.forecastResultIv)
                        .setImageResource(R.mipmap.pro_result_mz)
                } else if (bean.mark_type == 3){
                    holder.itemView.findViewById<ImageView>(R.id.forecastResultIv)
                        .setImageResource(R.mipmap.pro_result_zp)
                } else if (bean.mark_type == 1){
                    holder.itemView.findViewById<ImageView>(R.id.forecastResultIv)
                        .setImageResource(R.mipmap.pro_result_wmz)
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.forecastResultIv).visibility =
                        View.INVISIBLE
                }


                // Score text is written even when the scores were hidden for a cancelled row.
                holder.itemView.findViewById<TextView>(R.id.scoreATv)
                    .setText(bean.team_main_score.toString())
                holder.itemView.findViewById<TextView>(R.id.scoreBTv)
                    .setText(bean.team_cust_score.toString())
                // The higher score keeps the normal color and the lower one is muted. For example,
                // 2 to 1 gives scoreATv text_title_color and scoreBTv chatball_review, while 1 to
                // 1 gives both text_title_color.
                if (bean.team_main_score > bean.team_cust_score){
                    holder.itemView.findViewById<TextView>(R.id.scoreATv)
                        .setTextColor(text_title_color)
                    holder.itemView.findViewById<TextView>(R.id.scoreBTv)
                        .setTextColor(chatball_review)
                }else if (bean.team_main_score < bean.team_cust_score){
                    holder.itemView.findViewById<TextView>(R.id.scoreATv)
                        .setTextColor(chatball_review)
                    holder.itemView.findViewById<TextView>(R.id.scoreBTv)
                        .setTextColor(text_title_color)
                }else{
                    holder.itemView.findViewById<TextView>(R.id.scoreATv)
                        .setTextColor(text_title_color)
                    holder.itemView.findViewById<TextView>(R.id.scoreBTv)
                        .setTextColor(text_title_color)
                }
            }
            // From here on, the code runs for both modes.
            holder.itemView.findViewById<TextView>(R.id.gameTitleTv)
                .setText(bean.cmp)
            // Only sport_type 1 gets the football icon. Every other value, including 0 or unknown
            // types, gets the icon_expert_bk image, placed at the start side with no other
            // compound drawables.
            if (bean.sport_type == 1){
                holder.itemView.findViewById<TextView>(R.id.gameTitleTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_expert_football
                    ,0,0,0)
            }else {
                holder.itemView.findViewById<TextView>(R.id.gameTitleTv).setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_expert_bk
                    ,0,0,0)
            }

            // Names are bold in every state. Null names and logo URLs are passed as empty strings,
            // so TeamHeadView never receives null here.
            holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextBold()
            holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextBold()
            holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV)
                .setName(bean.team_main_name ?: "")
            holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV)
                .setName(bean.team_cust_name ?: "")
            holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV)
                .setLogo(bean.team_main_img ?: "")
            holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV)
                .setLogo(bean.team_cust_img ?: "")
            // favTv text comes from EnumConfig by play_type, while its color and background were
            // already set by the cancelled check above.
            holder.itemView.findViewById<TextView>(R.id.favTv).setText(
                EnumConfig.getPlayTypeName(
                    bean.play_type
                )
            )
            holder.itemView.findViewById<TextView>(R.id.gameTimeTv)
                .setText(TimeUtils2.getMMDD_HHMM(bean.start_time))
            holder.itemView.findViewById<TextView>(R.id.addTimeTv)
                .setText(TimeUtils2.getMMDD_HHMM(bean.add_time))
            // Registered on every bind, replacing the previous listener on the recycled item view.
            // A tap therefore opens the plan detail for the bean bound last, passing its plan_id
            // with the item view's context.
            holder.itemView.setOnClickListener {
                PlanDetailActivity.startToExpertDetailActivity(
                    holder.itemView.context,
                    bean.plan_id
                )
            }
        }
    }
}
