/*
 * Binds a mixed list of expert-detail rows of four item types, registering one layout per type and
 * switching on `itemType` in `convert`. Construction also resolves localized labels, skin colors
 * and the three logo drawables with their sizes. These are shared by every later bind, and `logos`
 * and `proportionXYs` are handed unchanged to each chart row. Chart rows turn `line_chart` codes
 * into positioned, colored points and fill four stacked stat labels. Plan rows are delegated to
 * `ExpertHodler.setData`, and title rows toggle a no-data line.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.BitmapUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertDataChartItem
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertProBean
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.TitleBean
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.TrendChartBar2
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import skin.support.content.res.SkinCompatResources

class ExpertDetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Pixels per dip, computed once from the app context; the empty-chart padding below uses `20 *
     * dp1 / 2` with integer math, so dp1 = 3 gives 30 px.
     */
    val dp1 = Utils.dipToPx(BaseManager.getInstance().context, 1f)
    val arcColorDefault = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.cir_line)

    /**
     * Each label is read once, at construction, from `LgTools`, with the second argument as the
     * fallback text.
     */
    val NO_DATA = LgTools.getString("MT_NoData", "暂无数据~")
    val Expert_AllPlan = LgTools.getString("Expert_AllPlan", "全部方案")
    /**
     * The `[n]` placeholder is replaced in `convert` with "7" or "10" before display.
     */
    val Expert_lastNDaysPlan = LgTools.getString("Expert_lastNDaysPlan", "近[n]天方案")
    val Expert_lastNTimesWinRate = LgTools.getString("Expert_lastNTimesWinRate", "近[n]场胜率")
    val Expert_lastNDaysWinRate = LgTools.getString("Expert_lastNDaysWinRate", "近[n]天胜率")
    val Expert_OnsalePlan = LgTools.getString("Expert_OnsalePlan", "在售方案")
    val Expert_HistoryPlan = LgTools.getString("Expert_HistoryPlan", "历史方案")

    val SPF_S = Config.SPF.SPF_S
    val SPF_P = Config.SPF.SPF_P
    val SPF_F = Config.SPF.SPF_F
    val YZS_S = Config.YZS.YZS_Y
    val DX_D = Config.DX.DX_D

    /**
     * Fill colors for chart points. `convert` also passes them as `colors` in the order row 0, 1,
     * 2, matching the rows assigned in the `when` below.
     */
    val COLOR_MZ = Color.parseColor("#159F48")
    val COLOR_ZP = Color.parseColor("#2877FF")
    val COLOR_WMZ = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.spf_f)

    val COLOR_STROKE_MZ = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.expert_chart_stroke_mz)
    val COLOR_STROKE_ZP = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.expert_chart_stroke_zp)
    val COLOR_STROKE_WMZ = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.expert_chart_stroke_wmz)

    /**
     * Assigned in the constructor before any bind, holding one drawable per `logoRes` entry at the
     * same index.
     */
    lateinit var logos: Array<Drawable?>
    var logoRes = arrayOf(
        R.mipmap.expert_w_big,
        R.mipmap.expert_p_big,
        R.mipmap.expert_l_big
    )
    /**
     * Width/height pairs from `BitmapUtil.readDrawableWH`, index-aligned with `logoRes` and
     * `logos`, and appended only in the constructor.
     */
    var proportionXYs = mutableListOf<IntArray>()

    /**
     * `ITEM_PRO_SALING` and `ITEM_PRO_HISTORY` share `item_expert_pro`; only the flag passed to
     * `ExpertHodler.setData` tells them apart.
     */
    constructor(data: MutableList<MultiItemEntity>) : super(data) {

        addItemType(
            ITEM_RATE,
            R.layout.item_expert_detail_rate
        )

        addItemType(
            ITEM_PRO_SALING,
            R.layout.item_expert_pro
        )

        addItemType(
            ITEM_PRO_HISTORY,
            R.layout.item_expert_pro
        )

        addItemType(
            ITEM_TITLE,
            R.layout.item_expert_title
        )

        // Logos and their sizes are built here once, so each chart bind reuses them instead of
        // reloading resources.
        logos = arrayOfNulls<Drawable?>(logoRes.size)
        for (i in logoRes.indices) {
            logos[i] = SkinCompatResources.getDrawable(BaseManager.getInstance().context, logoRes[i])

            val xy = BitmapUtil.readDrawableWH(BaseManager.getInstance().context, logoRes[i])
            proportionXYs.add(xy)
        }

    }

    /**
     * Casts `item` by its `itemType`, so an item whose type value does not match its class throws
     * `ClassCastException`. Types other than 1–4 bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            ITEM_RATE -> {
                val chartItem = item as ExpertDataChartItem

                val trendChartBar = holder.itemView.findViewById<TrendChartBar2>(R.id.trendChartBar)
                // The background is re-fetched on every bind, so it follows the skin active at
                // that moment.
                trendChartBar.background = SkinCompatResources.getDrawable(context, R.drawable.bg_expert_chart)

                // A null or empty `line_chart` shows the `StateView` error state with blank text
                // and no drawable. The stat labels are not touched in that case.
                if (chartItem.line_chart == null || chartItem.line_chart.isEmpty()) {
                    holder.itemView.findViewById<StateView>(R.id.stateView).showErrorText("  ")
                    holder.itemView.findViewById<StateView>(R.id.stateView).setErrorDrawable(0)
                    holder.itemView.findViewById<StateView>(R.id.stateView).setErrorTvMarginBottom(0)
                    holder.itemView.findViewById<StateView>(R.id.stateView).setErrorTvTextSize(12f)
                    holder.itemView.findViewById<StateView>(R.id.stateView).setErrorTvDrawablePadding(8)
                    holder.itemView.findViewById<StateView>(R.id.stateView).setPadding(0, 20 * dp1 / 2, 0, 0)
                } else {
                    holder.itemView.findViewById<StateView>(R.id.stateView).showContentNoAnim()
                    // One point per `line_chart` entry with x equal to its index. For example, [2,
                    // 1, 3] gives points at (0,0), (1,2) and (2,1).
                    val chartPoints = arrayOfNulls<TrendChartBar2.ChartPoint>(chartItem.line_chart.size)
                    for (i in chartItem.line_chart.indices) {
                        val chartPoint = TrendChartBar2.ChartPoint()
                        chartPoint.x = i
                        chartPoints[i] = chartPoint
                        // 1, 2, 3 map to chart rows 2, 0, 1; anything else is drawn blank
                        when (chartItem.line_chart[i]) {
                            2 -> {
                                chartPoint.y = 0
                                chartPoints[i]?.solid_color = COLOR_MZ
                                chartPoints[i]?.stroke_color = COLOR_STROKE_MZ
                            }
                            3 -> {
                                chartPoint.y = 1
                                chartPoints[i]?.solid_color = COLOR_ZP
                                chartPoints[i]?.stroke_color = COLOR_STROKE_ZP
                            }
                            1 -> {
                                chartPoint.y = 2
                                chartPoints[i]?.solid_color = COLOR_WMZ
                                chartPoints[i]?.stroke_color = COLOR_STROKE_WMZ
                            }
                            else -> {
                                chartPoints[i]?.solid_color = Color.parseColor("#ffffff")
                                chartPoints[i]?.stroke_color = Color.parseColor("#ffffff")
                            }
                        }
                    }

                    val colors = intArrayOf(COLOR_MZ, COLOR_ZP, COLOR_WMZ)

                    // Hands over colors, logos, logo sizes and points together; the first three
                    // are shared adapter state rather than per-item data.
                    holder.itemView.findViewById<TrendChartBar2>(R.id.trendChartBar).setParams(colors, logos, proportionXYs, chartPoints)

                    // The text is cleared first because views are recycled; appending to an old
                    // view would otherwise stack numbers from earlier binds.
                    holder.itemView.findViewById<TextView>(R.id.allTv).text = ""
                    // Each stat label is a bold, 15-size number span followed by a newline and its
                    // caption.
                    ViewUtil.appendSpan(
                        holder.itemView.findViewById<TextView>(R.id.allTv),
                        TextSpanCreater.Builder(chartItem.total.toString())
                            .setTextSize(15)
                            .setStyle(Typeface.BOLD)
                            .setColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                            .build()
                            .create()
                    )
                    // "All plans" caption under the `total` count.
                    ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.allTv), String.format("\n%s", Expert_AllPlan))

                    holder.itemView.findViewById<TextView>(R.id.near7Tv).text = ""
                    ViewUtil.appendSpan(
                        holder.itemView.findViewById<TextView>(R.id.near7Tv), TextSpanCreater.Builder(chartItem.week_plans.toString())
                            .setTextSize(15)
                            .setStyle(Typeface.BOLD)
                            .setColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                            .build()
                            .create()
                    )
                    // Caption for the `week_plans` count, with `[n]` set to 7.
                    ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.near7Tv), String.format("\n%s", Expert_lastNDaysPlan.replace("[n]", "7")))

                    holder.itemView.findViewById<TextView>(R.id.near10Tv).text = ""
                    // Rounds to two decimals by scaling by 100, rounding and dividing; 66.6667
                    // becomes 6666.67, then 6667, then 66.67, shown as "66.67%".
                    val recentGmrdPercentFormat10 = Math.round(chartItem.ten_games * 100).toFloat() / 100
                    ViewUtil.appendSpan(
                        holder.itemView.findViewById<TextView>(R.id.near10Tv), TextSpanCreater.Builder("$recentGmrdPercentFormat10%")
                            .setTextSize(15)
                            .setStyle(Typeface.BOLD)
                            .setColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                            .build()
                            .create()
                    )
                    // Caption for the 10-game rate, with `[n]` set to 10.
                    ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.near10Tv), String.format("\n%s", Expert_lastNTimesWinRate.replace("[n]", "10")))

                    holder.itemView.findViewById<TextView>(R.id.near7RateTv).text = ""
                    // The same two-decimal rounding as above, applied to `week_rate`.
                    val recentGmrdPercentFormat7 = Math.round(chartItem.week_rate * 100).toFloat() / 100
                    ViewUtil.appendSpan(
                        holder.itemView.findViewById<TextView>(R.id.near7RateTv), TextSpanCreater.Builder("$recentGmrdPercentFormat7%")
                            .setTextSize(15)
                            .setStyle(Typeface.BOLD)
                            .setColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                            .build()
                            .create()
                    )
                    // Caption for the 7-day rate, with `[n]` set to 7.
                    ViewUtil.appendText(holder.itemView.findViewById<TextView>(R.id.near7RateTv), String.format("\n%s", Expert_lastNDaysWinRate.replace("[n]", "7")))

                }

            }

            ITEM_PRO_SALING -> {
                // Flag 1 marks an on-sale plan for the shared plan binder.
                ExpertHodler.setData(holder, 1, item as ExpertProBean)
            }
            ITEM_PRO_HISTORY -> {
                // Flag 2 marks a history plan for the same binder and layout.
                ExpertHodler.setData(holder, 2, item as ExpertProBean)
            }
            ITEM_TITLE -> {
                val titleBean = item as TitleBean;
                // Visibility is set in both branches because a recycled title view may still carry
                // the previous row's state. GONE removes the line from layout entirely.
                if(titleBean.notData){
                    holder.itemView.findViewById<TextView>(R.id.notDataTv).text = NO_DATA
                    holder.itemView.findViewById<TextView>(R.id.notDataTv).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.notDataTv).visibility = View.GONE
                }
                // The title is set whether or not the no-data line is shown.
                holder.itemView.findViewById<TextView>(R.id.titleTextview).text = titleBean.titleStr
            }
        }
    }

    /**
     * Replaces the view's text with `tagName`, then appends `text` as a span in `color`; the
     * remaining arguments go to `ViewUtil.createSpan` unchanged.
     */
    fun makeSPFtext(tv: TextView, tagName: String, text: String, color: Int) {
        tv.text = tagName
        ViewUtil.appendSpan(tv, ViewUtil.createSpan(text, color, -1, -1, false, null))
    }

    /**
     * Item beans must report these values as their `itemType` to get a registered layout and a
     * `convert` branch.
     */
    companion object {
        const val ITEM_RATE = 1
        const val ITEM_PRO_SALING = 2
        const val ITEM_PRO_HISTORY = 3
        const val ITEM_TITLE = 4
    }
}
