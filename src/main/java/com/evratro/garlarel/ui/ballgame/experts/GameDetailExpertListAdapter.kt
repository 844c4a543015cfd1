/*
 * Binds a mixed list for a game detail screen in which each entity's itemType picks one of three
 * row layouts: expert plan rows, a forecast block and section titles. The init block registers
 * each type with its layout, and convert then casts the entity to the bean class that matches its
 * type before filling the views. Localized labels are read once, when the adapter is built, and
 * reused for every bind.
 */
package com.evratro.garlarel.ui.ballgame.experts

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.experts.detail.GameExpertDetailActivity
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.TitleBean
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import kotlinx.android.synthetic.main.item_expert_title.view.*
import kotlinx.android.synthetic.main.item_gamedetail_expert.view.*
import kotlinx.android.synthetic.main.item_summary_forecast.view.*
import skin.support.content.res.SkinCompatResources

/**
 * The context passed in is used for the window-width sum and to start the expert detail screen.
 */
class GameDetailExpertListAdapter(
    private val ctx: Context,
    data: MutableList<MultiItemEntity>,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        private val TAG = GameDetailExpertListAdapter::class.java.simpleName
        const val ITEM_EXPERT = 0
        const val ITEM_TITLE = 2
    }

    /**
     * Usable row width in pixels: the window width minus 30dp, set in init.
     */
    var W: Int? = 0
    /**
     * One dp converted to pixels, using the BaseManager context rather than ctx.
     */
    var dp1 = DisplayUtil.diptopx(
        BaseManager.getInstance().context,
        1f
    ).toInt()
    /**
     * Each label lookup passes its key plus a default string; labels holding "[n]" get the number
     * filled in per row in convert.
     */
    val EventDetail_BaseData_Filter_JNC = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场")
    val Expert_lastNDaysWinRate = LgTools.getString("Expert_lastNDaysWinRate", "近[n]天胜率")
    val EventDetail_Overview_Forecast = LgTools.getString("EventDetail_Overview_Forecast", "预测")
    val APP_Overview_Voting = LgTools.getString("APP_Overview_Voting", "投完票可查看榜单")


    /**
     * Every itemType that convert handles must be registered here, or the row has no layout to
     * inflate.
     */
    init {

        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx, 30f)
        // item type 1 is the forecast block
        addItemType(
            1,
            R.layout.item_summary_forecast
        )
        addItemType(
                ITEM_EXPERT,
                R.layout.item_gamedetail_expert
        )
        addItemType(
                ITEM_TITLE,
                R.layout.item_expert_title
        )

    }



    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity
    ) {


        // Branches on the type value the entity reports; it must match the type registered in
        // init.
        when (item.itemType) {

            ITEM_EXPERT -> {
                // The cast throws if an entity reporting type 0 is not a GameDetailExpertBean.
                val bean = item as GameDetailExpertBean

                var title10 = EventDetail_BaseData_Filter_JNC
                // For example, "近[n]场" becomes "近10场".
                title10 = title10.replace("[n]", "10")

                holder.itemView.near10Tv.text = title10
                var title7 = Expert_lastNDaysWinRate
                title7 = title7.replace("[n]", "7")

                holder.itemView.near7Tv.text = title7
                holder.itemView.avatarV.setImgeSync(
                    bean.user_avatar,
                    R.mipmap.wode_img_touxiang_weidenglu
                )
                holder.itemView.nameTv.text = bean.nickname
                holder.itemView.recentLL.setData(bean.recent)
                holder.itemView.favTv.text = EnumConfig.getPlayTypeName(bean.play_type)
                holder.itemView.viewNumTv.text = bean.view_num.toString() + ""
                holder.itemView.viewNumTv.text = bean.view_num.toString() + ""
                holder.itemView.rate7Tv.text = bean.week_win_rate.toString() + ""

                // Adds a smaller "%" after the weekly rate, so a rate of 65 shows as 65 followed
                // by the sign.
                ViewUtil.appendSpan(holder.itemView.rate7Tv,
                    TextSpanCreater.Builder("%")
                        .setTextSize(12)
                        .build().create())

                holder.itemView.priceTv.text = bean.gold_price.toString() + ""
                // Tapping the avatar opens the expert's profile by user_id, while tapping
                // elsewhere on the row opens the plan by plan_id. Both listeners are set again on
                // every bind, so a recycled holder acts on its current bean.
                holder.itemView.avatarV.setOnClickListener { v: View? ->
                    GameExpertDetailActivity.startToGameExpertDetailActivity(
                            ctx,
                        bean.user_id
                    )
                }
                holder.itemView.setOnClickListener {
                    // After the cast above, item is smart-cast to GameDetailExpertBean, which is
                    // where plan_id comes from.
                    val planBean = item
                    GarlaRelManager.getPlanManager().openExpertDetailActivity(planBean.plan_id)

                }
            }
            // Type 1 is the forecast block; it has no named constant.
            1 -> {

                val item1 = item as ForecastItem

                holder.itemView.itemTitleTv.text = EventDetail_Overview_Forecast
                // Adds the voting hint in brackets after the title, at 12 size, in normal style
                // and in the skin's review colour.
                ViewUtil.appendSpan(
                        holder.itemView.itemTitleTv,
                    TextSpanCreater.Builder("（$APP_Overview_Voting）")
                        .setColor(SkinCompatResources.getColor(context, R.color.chatball_review))
                        .setStyle(Typeface.NORMAL)
                        .setTextSize(12)
                        .build().create()
                )

                // The background is read through SkinCompatResources so it follows the active
                // skin.
                holder.itemView.foreCastV.background = SkinCompatResources.getDrawable(context,R.mipmap.bg_item_forecast)
                holder.itemView.foreCastV.setData(item1)
            }
            ITEM_TITLE -> {
                // Section title rows only show the bean's title text.
                val bean = item as TitleBean

                holder.itemView.titleTextview.text = bean.titleStr

            }


        }
    }

}
