/*
 * Shows a centred dialog that explains how the forecast lineup statistics and the boosted players
 * are worked out. The base dialog inflates the layout from getContentViewResId, and getCloseBtnId
 * names the view it treats as the close button. initData then fills the title, body and close
 * texts and returns the same view it was given.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import android.view.View
import android.widget.TextView

import com.garlarel.modulelanguage.impl.LgTools
import com.eldebex.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

class LineUpForecastRulesDialogFm(builder: Builder = Builder()) : BaseDialogFragment() {

    companion object {
        private const val TAG = "ForecastRulesDialogFm"
    }

    override fun getContentViewResId(): Int {
        // The layout and close id come from com.evratro.garlarel.R, while titleTv and contentTv come
        // from com.eldebex.R.
        return com.evratro.garlarel.R.layout.dialog_lineup_forecast_rules
    }

    override fun getCloseBtnId(): Int {
        return com.evratro.garlarel.R.id.iknowTv
    }

    override fun getLocation(): String {
        return CENTER
    }

    override fun initData(view: View): View {
        val rootView = view.let {
            val titleTV = it.findViewById<TextView>(R.id.titleTv)
            val contentTV = it.findViewById<TextView>(R.id.contentTv)
            val closeTV = it.findViewById<TextView>(com.evratro.garlarel.R.id.iknowTv)
            // Each text is looked up by key, and the second argument is the Chinese default text.
            titleTV.text = LgTools.getString("EventDetail_LineUp_Desc_Title", "预测阵容数据统计说明")
            contentTV.text = LgTools.getString("EventDetail_LineUp_Desc_Text", "预测阵容的数据统计是相同阵型对阵的条件下，" +
                "两支球队各种数据的统计，数据优势越大，对应场上的优势越明显，（X）的值是两支球队在当前所参加的赛中的平均值。\n\n" +
                "增强球员是该球员在场的（胜率、大球率、大角球率）对比球队当前所参加赛事的（胜率、大球率、大角球率），只统计球员首发的场次，显示某项数据下差距越大的球员，" +
                "并有特殊的效果显示该球员。")
            closeTV.text = LgTools.getString("EventDetail_Forecast_SPFGuess_29", "知道了")

            it
        }

        return rootView
    }

    /**
     * The builder holds no options, so build just creates the dialog with default settings.
     */
    class Builder {
        fun build(): LineUpForecastRulesDialogFm {
            return LineUpForecastRulesDialogFm( this)
        }
    }

}
