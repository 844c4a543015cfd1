/*
 * Binds each TheBestBean row of a RecyclerView to one shared layout, showing both sides' player
 * names, avatars and scores plus a stat label. bindView looks the label up in THE_BEST_MAP by
 * tag_name and compares main_score with away_score to choose which score gets a highlight colour
 * and background. The colours and the label map are read once, when the adapter is built, so every
 * later bindView uses those same values.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.TheBestBean
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import skin.support.content.res.SkinCompatResources

/**
 * ctx goes to the base adapter and to W, while the colours and labels use BaseManager's context
 * instead.
 */
class TheBestAdapter(private val ctx: Context) : BaseRecyclerAdapter<TheBestBean?>(ctx) {
    companion object {
        private val TAG = TheBestAdapter::class.java.simpleName
    }

    /**
     * Every viewType gets the same row layout, so each row is built the same way.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.the_best_tableheader_bk
    }

    /**
     * Set in init to the window width less 30dp, both in pixels.
     */
    var W: Int? = 0

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // Every entry must be non-null, because a null entry throws here.
        val itemData = data[position]!!
        itemData.let {
            holder.itemView.findViewById<TextView>(R.id.nameATv).text = it.main_players

            holder.itemView.findViewById<TextView>(R.id.scoreATv).text = it.main_score.toString()
            // A tag with a non-empty mapped label shows that label, and otherwise the raw tag_name
            // is shown; e.g. "56" shows the score label while "99" shows "99".
            holder.itemView.findViewById<TextView>(R.id.scoreTagTv).text =
                if (THE_BEST_MAP[it.tag_name]?.isNotEmpty() == true) THE_BEST_MAP[it.tag_name] else it.tag_name
            holder.itemView.findViewById<TextView>(R.id.scoreBTv).text = it.away_score.toString()

            holder.itemView.findViewById<TextView>(R.id.nameBTv).text = it.away_players
            ImageLoaderHelper.loadImageByGlide(holder.itemView.findViewById<RoundedImageView>(R.id.logoAIv),
                it.main_players_images, R.mipmap.teamer_head_default, null)
            ImageLoaderHelper.loadImageByGlide(holder.itemView.findViewById<RoundedImageView>(R.id.logoBIv),
                it.away_players_images, R.mipmap.teamer_head_default, null)

            // Each branch sets the colour and background on both score views, since a recycled
            // holder keeps whatever a previous row set. E.g. 30 to 25 highlights A, 25 to 30
            // highlights B, and 30 to 30 clears both.
            if (it.main_score > it.away_score) {
                holder.itemView.findViewById<TextView>(R.id.scoreATv).setTextColor(colorAwin)
                holder.itemView.findViewById<TextView>(R.id.scoreATv).background =
                    SkinCompatResources.getDrawable(BaseManager.getInstance().context, R.drawable.bg_the_best_a)
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).setTextColor(color_nor)
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).background = null
            } else if (it.main_score < it.away_score) {
                holder.itemView.findViewById<TextView>(R.id.scoreATv).setTextColor(color_nor)
                holder.itemView.findViewById<TextView>(R.id.scoreATv).background = null
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).setTextColor(colorBwin)
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).background =
                    SkinCompatResources.getDrawable(BaseManager.getInstance().context, R.drawable.bg_the_best_b)
            } else {
                holder.itemView.findViewById<TextView>(R.id.scoreATv).setTextColor(color_nor)
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).setTextColor(color_nor)
                holder.itemView.findViewById<TextView>(R.id.scoreATv).background = null
                holder.itemView.findViewById<TextView>(R.id.scoreBTv).background = null

            }
        }
    }

    // 主队领先时的比分文字颜色
    val colorAwin = Color.parseColor("#159F48")
    // 客队领先时的比分文字颜色
    var colorBwin = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_logout)
    /**
     * These colours are read from the skin resources once, when the adapter is constructed.
     */
    var color_nor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.chatball_live_score)

    //-- 56 得分 57 篮板 60 助攻 62 盖帽 63 失误 61 抢断
    val THE_BEST_MAP = mapOf<String, String?>(
        "56" to LgTools.getString("EventDetail_Situation_Score", "得分"),
        "57" to LgTools.getString("EventDetail_Situation_Rebound", "篮板"),
        "60" to LgTools.getString("EventDetail_Situation_Attack", "助攻"),
        "61" to LgTools.getString("EventDetail_Situation_Steal", "抢断"),
        "62" to LgTools.getString("EventDetail_Situation_BlockShot", "盖帽"),
        "63" to LgTools.getString("EventDetail_Situation_Miss", "失误")
    )

    init {
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
    }
}
