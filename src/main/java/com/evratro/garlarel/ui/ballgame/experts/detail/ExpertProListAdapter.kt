/*
 * Binds ExpertProBean items to the item_expert_pro row layout in a RecyclerView, and opens
 * PlanDetailActivity with the tapped item's plan_id. The constructor's model flag picks one of two
 * layouts of the same row. Model 1 hides the scores and forecast icon and shows free or price
 * info; any other value shows the scores and forecast icon and hides the price info. Within each
 * layout, mark_type 4 switches the row to a dimmed cancel style. Colors and the cancel label are
 * read once at construction and reused by every bindView call, and the title, teams, play type and
 * times are filled after the branch for every row.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.experts.EnumConfig
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertProBean
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources

/**
 * The model argument is kept as a property and compared with 1 on each bind, so one adapter
 * instance always shows a single layout variant for all of its rows.
 */
class ExpertProListAdapter(private val ctx: Context,val model:Int) : BaseRecyclerAdapter<ExpertProBean>(ctx) {

    var W: Int? = 0;
    var dp1 = DisplayUtil.diptopx(BaseManager.getInstance().context, 1f).toInt()
    companion object {
        private val TAG = ExpertProListAdapter::class.java.simpleName
    }
    /**
     * Both skin colors are resolved once here and cached as ints, so every later bind reuses these
     * values instead of querying SkinCompatResources per row.
     */
    var text_title_color= SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.text_title_color)
    var chatball_review= SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.chatball_review)
    /**
     * The label is fetched once per adapter with the Expert_PlanCancel key and a default string,
     * then written into proCancelTv on every bind.
     */
    val Expert_PlanCancel = LgTools.getString("Expert_PlanCancel", "方案取消")
    init {
        // W is the window width minus 30dp converted to pixels; for example, a 1080px window at
        // density 3 gives 1080 - 90 = 990.
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
        // Registers the row click in the constructor, so the click handler exists before any row
        // is bound.
        setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(item: View, position: Int, data: Any?) {
                // The cast assumes the base adapter hands back the row's ExpertProBean as data; a
                // null or a different type would throw here.
                val bean = data as ExpertProBean
                PlanDetailActivity.startToExpertDetailActivity(ctx, bean.plan_id)
            }
        })
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_expert_pro
    }

    /**
     * Rows are recycled, so every visibility, alpha, color and background set in one state is also
     * set back in the opposite state; otherwise a cancelled row's styling would leak into a reused
     * normal row.
     */
    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val data = getData()
        val bean = data[position]
        //在当前item中初始化视图
        val proCancelTv = holder.itemView.findViewById<TextView>(R.id.proCancelTv)
        proCancelTv.setText(Expert_PlanCancel)
        // model 1 starts by hiding the score texts and the forecast icon, and the rest of this
        // branch never shows them again.
        if(model==1){
            val scoreATv = holder.itemView.findViewById<TextView>(R.id.scoreATv)
            scoreATv.visibility= View.INVISIBLE
            val scoreBTv = holder.itemView.findViewById<TextView>(R.id.scoreBTv)
            scoreBTv.visibility= View.INVISIBLE
            val forecastResultIv = holder.itemView.findViewById<ImageView>(R.id.forecastResultIv)
            forecastResultIv.visibility= View.INVISIBLE

            // A null bean compares unequal to 4, so it falls through to the normal styling.
            if (bean?.mark_type==4) {
                val proCancelFl = holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl)
                proCancelFl.visibility= View.VISIBLE
                val feedTypeTv = holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
                feedTypeTv.visibility=View.INVISIBLE
                // Cancelled rows fade both team images to 40% alpha and switch the team text color
                // to chatball_review; the else branch restores 1.0 alpha and text_title_color.
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(chatball_review)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(0.4f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(0.4f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(chatball_review)

                val bg_pro_bottomRl = holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl)
                bg_pro_bottomRl.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_item_pro_bottom_cancel)

                var favTv = holder.itemView.findViewById<TextView>(R.id.favTv)
                favTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_expert_fav_cancel)
                favTv.setTextColor(chatball_review)
            }
            else{
                //正常状态下
                val proCancelFl = holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl)
                proCancelFl.visibility= View.INVISIBLE
                val feedTypeTv = holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
                feedTypeTv.visibility= View.VISIBLE
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(1.0f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(1.0f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(text_title_color)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(text_title_color)
                val bg_pro_bottomRl = holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl)
                bg_pro_bottomRl.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_item_pro_bottom)
                var favTv = holder.itemView.findViewById<TextView>(R.id.favTv)
                favTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_expert_fav)
                // The normal favTv color is a fixed literal parsed here rather than a skin color,
                // so it does not follow the skin resources used for the cancel color.
                favTv.setTextColor(Color.parseColor("#159F48"))
            }
            // This runs after the mark_type branch, so the feedTypeTv image is set even when a
            // cancelled row has already made it INVISIBLE.
            if(bean?.is_free==1){
                val priceTv = holder.itemView.findViewById<TextView>(R.id.priceTv)
                priceTv.visibility= View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.feedTypeTv).setImageResource(R.mipmap.pro_free)

            }else{
                val priceTv = holder.itemView.findViewById<TextView>(R.id.priceTv)
                priceTv.visibility= View.VISIBLE
                val feedTypeTv = holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
                feedTypeTv. setImageResource(R.mipmap.pro_feed)
                // A null gold_price shows as 0.0f.toString(), which is "0.0"; a price of 12f shows
                // as "12.0".
                priceTv.setText((bean?.gold_price ?: 0.0f).toString())
            }

        }else{
            // For any model other than 1, the row starts with scores and the forecast icon visible
            // and the price and feed icon hidden; later steps may hide them again.
            val scoreATv = holder.itemView.findViewById<TextView>(R.id.scoreATv)
            scoreATv.visibility= View.VISIBLE
            val scoreBTv = holder.itemView.findViewById<TextView>(R.id.scoreBTv)
            scoreBTv.visibility= View.VISIBLE
            val forecastResultIv = holder.itemView.findViewById<ImageView>(R.id.forecastResultIv)
            forecastResultIv.visibility= View.VISIBLE
            val priceTv = holder.itemView.findViewById<TextView>(R.id.priceTv)
            priceTv.visibility= View.INVISIBLE
            val feedTypeTv = holder.itemView.findViewById<ImageView>(R.id.feedTypeTv)
            feedTypeTv.visibility=View.INVISIBLE
            if(bean?.mark_type==4) {
                val proCancelFl = holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl)
                proCancelFl.visibility=View.VISIBLE
                // Cancelled rows hide the scores again right after they were made visible,
                // although their text is still set further down.
                scoreATv.visibility=View.INVISIBLE
                scoreBTv.visibility=View.INVISIBLE
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(chatball_review)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(0.4f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(0.4f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(chatball_review)

                val bg_pro_bottomRl = holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl)
                bg_pro_bottomRl.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_item_pro_bottom_cancel)

                var favTv = holder.itemView.findViewById<TextView>(R.id.favTv)
                favTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_expert_fav_cancel)
                holder.itemView.findViewById<TextView>(R.id.favTv).setTextColor(chatball_review)
            }
            else{
                //正常状态下
                val proCancelFl = holder.itemView.findViewById<FrameLayout>(R.id.proCancelFl)
                proCancelFl.visibility=View.INVISIBLE
                scoreATv.visibility=View.VISIBLE
                scoreBTv.visibility=View.VISIBLE
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setImageAlpha(1.0f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setImageAlpha(1.0f)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextColor(text_title_color)
                holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextColor(text_title_color)
                val bg_pro_bottomRl = holder.itemView.findViewById<RelativeLayout>(R.id.bg_pro_bottomRl)
                bg_pro_bottomRl.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_item_pro_bottom)
                var favTv = holder.itemView.findViewById<TextView>(R.id.favTv)
                favTv.background = SkinCompatResources.getDrawable(BaseManager.getInstance().context,R.drawable.bg_expert_fav)
                favTv.setTextColor(Color.parseColor("#159F48"))
            }
            // mark_type 1, 2 and 3 each pick their own result image; any other value, including
            // the cancel value 4 and null, hides the icon and overrides the VISIBLE set above.
            if(bean?.mark_type==2){
                forecastResultIv.setImageResource(R.mipmap.pro_result_mz)
            }else if(bean?.mark_type==3){
                forecastResultIv.setImageResource(R.mipmap.pro_result_zp)
            }else if(bean?.mark_type==1){
                forecastResultIv.setImageResource(R.mipmap.pro_result_wmz)
            }else{
                forecastResultIv.visibility= View.INVISIBLE
            }
            // A null score is shown as an empty string rather than 0.
            scoreATv.setText(String.format("${bean?.team_main_score ?: ""}"))
            scoreBTv.setText(String.format("${bean?.team_cust_score ?: ""}"))

            // Null scores count as 0 in the comparison only. For example, 2 vs 1 keeps side A in
            // text_title_color and dims side B to chatball_review; a tie, such as both null, gives
            // both sides text_title_color.
            if((bean?.team_main_score?:0) > (bean?.team_cust_score?:0)){
                scoreATv.setTextColor(text_title_color)
                scoreBTv.setTextColor(chatball_review)
            }else if((bean?.team_main_score?:0) < (bean?.team_cust_score?:0)){
                scoreATv.setTextColor(chatball_review)
                scoreBTv.setTextColor(text_title_color)
            }else{
                scoreATv.setTextColor(text_title_color)
                scoreBTv.setTextColor(text_title_color)
            }
        }
        val gameTitleTv = holder.itemView.findViewById<TextView>(R.id.gameTitleTv)

        gameTitleTv.setText(bean?.cmp)

        // The elvis operator binds tighter than ==, so this reads (sport_type ?: 0) == 1. Value 1
        // gets icon_expert_football, and null or any other value gets icon_expert_bk.
        if(bean?.sport_type?:0==1){
            gameTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_expert_football, 0,0, 0)
        }else{
            gameTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_expert_bk, 0,0, 0)
        }
        //队主队客
        holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setTextBold()
        // The team setters below run for every row in both models, so recycled rows always get
        // fresh names and logos; a missing name or logo is passed as an empty string.
        holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setTextBold()
        holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setName(bean?.team_main_name?:"")
        holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setName(bean?.team_cust_name?:"")
        holder.itemView.findViewById<TeamHeadView>(R.id.teamATHV).setLogo(bean?.team_main_img?:"")
        holder.itemView.findViewById<TeamHeadView>(R.id.teamBTHV).setLogo(bean?.team_cust_img?:"")

        var favTv = holder.itemView.findViewById<TextView>(R.id.favTv)
        // favTv carries the play type name from EnumConfig, while its background and color come
        // from the mark_type branch above.
        favTv.setText(  EnumConfig.getPlayTypeName(bean?.play_type))

        val gameTimeTv = holder.itemView.findViewById<TextView>(R.id.gameTimeTv)
        // A null start_time is passed to the formatter as 0L instead of skipping the text, so a
        // recycled row never keeps another row's time.
        gameTimeTv.setText(TimeUtils2.getMMDD_HHMM(bean?.start_time ?: 0L))

        val addTimeTv = holder.itemView.findViewById<TextView>(R.id.addTimeTv)
        // add_time follows the same rule as start_time, with null formatted as 0L.
        addTimeTv.setText(TimeUtils2.getMMDD_HHMM(bean?.add_time ?: 0L))

    }

}
