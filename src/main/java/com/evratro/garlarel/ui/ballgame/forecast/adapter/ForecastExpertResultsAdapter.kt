/*
 * Binds the rows of one expert forecast result list. The adapter keys each row's layout on its
 * itemType through the table registered in init. For the four play types, convert casts the row to
 * ProgBean and fills in the play name and the plan count. It then walks bean.list, sending each
 * entry to the ForecastView that matches its type, and highlights that view when
 * bean.result_status equals the same type.
 */
package com.evratro.garlarel.ui.ballgame.forecast.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.forecast.resp.ProgBean
import com.evratro.garlarel.view.ForecastView
import com.evratro.mvpbase.mvputils.ViewUtil.Companion.appendSpan
import com.evratro.mvpbase.mvputils.ViewUtil.Companion.appendText
import com.evratro.mvpbase.mvputils.ViewUtil.Companion.createSpan

import skin.support.content.res.SkinCompatResources

/**
 * 我要预测-专家推荐-赛果
 */

class ForecastExpertResultsAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * View-type keys. Each entity's itemType must equal one of these to get a layout. ITEM_FOOTER
     * and ITEM_HEADER have layouts but no branch in convert, so their rows are inflated and left
     * unbound.
     */
    companion object {
        const val ITEM_SPF = 1
        const val ITEM_RQ_SPF = 2
        const val ITEM_RQ_SF = 3
        const val ITEM_COUNT = 4
        const val ITEM_FOOTER = 5
        const val ITEM_HEADER = 6
    }

    /**
     * Pairs each view type with its layout. The ids that convert looks up with getView must exist
     * in the layout registered for that branch's type.
     */
    init {
        addItemType(ITEM_SPF, R.layout.item_forecast_expert_spf)
        addItemType(ITEM_RQ_SPF, R.layout.item_forecast_expert_rqspf)
        addItemType(ITEM_RQ_SF, R.layout.item_forecast_expert_rqsf)
        addItemType(ITEM_COUNT, R.layout.item_forecast_expert_count)
        addItemType(ITEM_FOOTER, R.layout.item_forecast_expert_footer)
        addItemType(ITEM_HEADER, R.layout.item_forecast_expert_header)
    }

    /**
     * Every branch first overwrites the name and count texts, then updates only the ForecastViews
     * whose type appears in bean.list.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The cast runs before the type switch, so every item handed to this adapter, header and
        // footer rows included, must be a ProgBean.
        val bean = item as ProgBean
        when (item.itemType) {
            ITEM_SPF -> {
                val progNameTV = holder.getView<TextView>(R.id.spf_progNameTv)
                val progNumTV = holder.getView<TextView>(R.id.spf_progNumTv)

                val prog_spf_zsFv = holder.getView<ForecastView>(R.id.prog_spf_zsFv)
                val prog_spf_pFv = holder.getView<ForecastView>(R.id.prog_spf_pFv)
                val prog_spf_ksFv = holder.getView<ForecastView>(R.id.prog_spf_ksFv)

                progNameTV.text = bean.play_name
                // Plan count taken from bean.total, for example a total of 12 gives "共12个方案".
                progNumTV.text = String.format("共%d个方案", bean.total)

                // Entries that are null, or whose type matches no branch, are skipped. If two
                // entries share a type, the later one wins because both write to the same view.
                if (bean.list != null && bean.list!!.isNotEmpty()) {
                    for (array in bean.list!!) {
                        when {
                            // Type 1 goes to the home-win view, and it is highlighted only when
                            // result_status is exactly 1. Because of the null check, a missing
                            // status highlights nothing.
                            array != null && array.type == 1 -> {
                                // 主胜
                                prog_spf_zsFv.setName(array.name, array.count)
                                prog_spf_zsFv.setResultStatus(bean.result_status != null && bean.result_status == 1)
                                // Background numbers follow the view, not the type: type 1 uses
                                // pro1, type 2 (away) uses pro3 and type 3 (draw) uses pro2.
                                prog_spf_zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                bean.total?.let {
                                    // Passes this entry's count together with the total across all
                                    // plans. The call is skipped entirely when total is null.
                                    prog_spf_zsFv.setProp(array.count, it)
                                }
                            }
                            // Type 2 maps to the away-win view, even though the draw view is
                            // declared between the two win views.
                            array != null && array.type == 2 -> {
                                // 客胜
                                prog_spf_ksFv.setName(array.name, array.count)
                                prog_spf_ksFv.setResultStatus(bean.result_status != null && bean.result_status == 2)
                                prog_spf_ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                bean.total?.let {
                                    prog_spf_ksFv.setProp(array.count, it)
                                }
                            }
                            // Type 3 is the draw and is highlighted when result_status is 3.
                            array != null && array.type == 3 -> {
                                // 平
                                prog_spf_pFv.setName(array.name, array.count)
                                prog_spf_pFv.setResultStatus(bean.result_status != null && bean.result_status == 3)
                                prog_spf_pFv.setPropBackground(R.drawable.bg_forecast_pro2)
                                bean.total?.let {
                                    prog_spf_pFv.setProp(array.count, it)
                                }
                            }
                        }
                    }
                }
            }
            // Handicap win/draw/lose uses the same three-way mapping as ITEM_SPF. The only
            // difference is that the handicap score is shown in the title.
            ITEM_RQ_SPF -> {
                val progNameTV = holder.getView<TextView>(R.id.rqspf_progNameTv)
                val progNumTV = holder.getView<TextView>(R.id.rqspf_progNumTv)

                val prog_rqspf_zsFv = holder.getView<ForecastView>(R.id.prog_rqspf_zsFv)
                val prog_rqspf_pFv = holder.getView<ForecastView>(R.id.prog_rqspf_pFv)
                val prog_rqspf_ksFv = holder.getView<ForecastView>(R.id.prog_rqspf_ksFv)

                progNameTV.text = bean.play_name
                // The appends must come after the text assignment above. Because holders are
                // reused, assigning first clears the previous row's title before the score suffix
                // is added. For example, a play name P with score -1 reads "P  (-1)  ".
                progNameTV.appendText("  (")
                // Only the score is coloured. The colour is resolved through SkinCompatResources,
                // so it follows the active skin, and the context comes from the BaseManager
                // singleton.
                progNameTV.appendSpan(
                        bean.score.toString().createSpan(
                                SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.dialog_text),
                                -1, -1, false, null
                        )
                )
                progNameTV.appendText(")  ")

                // Same plan-count format as the other play types.
                progNumTV.text = String.format("共%d个方案", bean.total)

                if (bean.list != null && bean.list!!.isNotEmpty()) {
                    for (array in bean.list!!) {
                        when {
                            // Same home-win rule as above: type 1, highlighted when result_status
                            // is 1.
                            array != null && array.type == 1 -> {
                                // 主胜
                                prog_rqspf_zsFv.setName(array.name, array.count)
                                prog_rqspf_zsFv.setResultStatus(bean.result_status != null && bean.result_status == 1)
                                prog_rqspf_zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                bean.total?.let {
                                    prog_rqspf_zsFv.setProp(array.count, it)
                                }
                            }
                            // Type 2 again maps to the away-win view with background pro3.
                            array != null && array.type == 2 -> {
                                // 客胜
                                prog_rqspf_ksFv.setName(array.name, array.count)
                                prog_rqspf_ksFv.setResultStatus(bean.result_status != null && bean.result_status == 2)
                                prog_rqspf_ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                bean.total?.let {
                                    prog_rqspf_ksFv.setProp(array.count, it)
                                }
                            }
                            // Type 3 again maps to the draw view with background pro2.
                            array != null && array.type == 3 -> {
                                // 平
                                prog_rqspf_pFv.setName(array.name, array.count)
                                prog_rqspf_pFv.setResultStatus(bean.result_status != null && bean.result_status == 3)
                                prog_rqspf_pFv.setPropBackground(R.drawable.bg_forecast_pro2)
                                bean.total?.let {
                                    prog_rqspf_pFv.setProp(array.count, it)
                                }
                            }
                        }
                    }
                }
            }
            // Two-way handicap row. Only types 1 and 2 have a ForecastView here, and list entries
            // of type 3 are ignored.
            ITEM_RQ_SF -> {
                val progNameTV = holder.getView<TextView>(R.id.rqsf_progNameTv)
                val progNumTV = holder.getView<TextView>(R.id.rqsf_progNumTv)

                val prog_rqsf_zsFv = holder.getView<ForecastView>(R.id.prog_rqsf_zsFv)
                val prog_rqsf_ksFv = holder.getView<ForecastView>(R.id.prog_rqsf_ksFv)

                // Marker image whose visibility is decided after the list loop, from result_status
                // alone.
                val fResultZpIv = holder.getView<ImageView>(R.id.fResultZpIv)

                progNameTV.text = bean.play_name
                progNameTV.appendText("  (")
                // Builds the same title-plus-coloured-score text as ITEM_RQ_SPF, in the same
                // set-then-append order.
                progNameTV.appendSpan(
                        bean.score.toString().createSpan(
                                SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.dialog_text),
                                -1, -1, false, null
                        )
                )
                progNameTV.appendText(")  ")

                // Plan count, formatted as in the other branches.
                progNumTV.text = String.format("共%d个方案", bean.total)

                if (bean.list != null && bean.list!!.isNotEmpty()) {
                    for (array in bean.list!!) {
                        when {
                            // Home-win entry, highlighted when result_status is 1.
                            array != null && array.type == 1 -> {
                                // 主胜
                                prog_rqsf_zsFv.setName(array.name, array.count)
                                prog_rqsf_zsFv.setResultStatus(bean.result_status != null && bean.result_status == 1)
                                prog_rqsf_zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                bean.total?.let {
                                    prog_rqsf_zsFv.setProp(array.count, it)
                                }
                            }
                            // Away-win entry, highlighted when result_status is 2.
                            array != null && array.type == 2 -> {
                                // 客胜
                                prog_rqsf_ksFv.setName(array.name, array.count)
                                prog_rqsf_ksFv.setResultStatus(bean.result_status != null && bean.result_status == 2)
                                prog_rqsf_ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                bean.total?.let {
                                    prog_rqsf_ksFv.setProp(array.count, it)
                                }
                            }
                        }
                    }
                }

                when {
                    // A result_status of 3 cannot highlight either ForecastView in this row, so
                    // that outcome is shown only by revealing the 走盘 image.
                    bean.result_status != null && bean.result_status == 3 -> {
                        // 走盘
                        fResultZpIv.visibility = View.VISIBLE
                    }
                    else -> {
                        // Set explicitly rather than left at the layout default, because a
                        // recycled holder may still show the image from an earlier row.
                        fResultZpIv.visibility = View.GONE
                    }
                }
            }
            // Two-option row. Only types 1 and 2 are bound, to count2p5_g_fv and count2p5_s_fv
            // respectively.
            ITEM_COUNT -> {
                val progNameTV = holder.getView<TextView>(R.id.count_progNameTv)
                val progNumTV = holder.getView<TextView>(R.id.count_progNumTv)

                val count2p5_g_fv = holder.getView<ForecastView>(R.id.count2p5_g_fv)
                val count2p5_s_fv = holder.getView<ForecastView>(R.id.count2p5_s_fv)

                progNameTV.text = bean.play_name
                // Plan count, formatted as in the other branches.
                progNumTV.text = String.format("共%d个方案", bean.total)

                if (bean.list != null && bean.list!!.isNotEmpty()) {
                    for (array in bean.list!!) {
                        when {
                            // Type 1 fills count2p5_g_fv with background pro1 and is highlighted
                            // when result_status is 1.
                            array != null && array.type == 1 -> {
                                count2p5_g_fv.setName(array.name, array.count)
                                count2p5_g_fv.setResultStatus(bean.result_status != null && bean.result_status == 1)
                                count2p5_g_fv.setPropBackground(R.drawable.bg_forecast_pro1)
                                bean.total?.let {
                                    // As in the other branches, the proportion is set only when
                                    // bean.total is non-null.
                                    count2p5_g_fv.setProp(array.count, it)
                                }
                            }
                            // Type 2 fills count2p5_s_fv with background pro3 and is highlighted
                            // when result_status is 2.
                            array != null && array.type == 2 -> {
                                count2p5_s_fv.setName(array.name, array.count)
                                count2p5_s_fv.setResultStatus(bean.result_status != null && bean.result_status == 2)
                                count2p5_s_fv.setPropBackground(R.drawable.bg_forecast_pro3)
                                bean.total?.let {
                                    // Same count-over-total call as for type 1.
                                    count2p5_s_fv.setProp(array.count, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
