package com.evratro.garlarel.ui.ballgame.forecast

import android.view.View
import android.widget.TextView
import com.garlarel.modulelanguage.impl.LgTools
import com.eldebex.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * The builder argument is not read by the class.
 */
class ForecastRulesDialogFm(builder: Builder = Builder()) : BaseDialogFragment() {

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_forecast_rules;
    }

    override fun getLocation(): String {
        return CENTER;
    }

    override fun initData(view: View): View {
        // This id comes from com.eldebex.R while the others come from com.evratro.garlarel.R; the
        // view must still exist in the inflated layout, or setting its text fails on null.
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val gameSmTv = view.findViewById<TextView>(com.evratro.garlarel.R.id.gameSmTv)
        val smTv = view.findViewById<TextView>(com.evratro.garlarel.R.id.smTv)
        val rule2ContentTv = view.findViewById<TextView>(com.evratro.garlarel.R.id.rule2ContentTv)
        val rule3ContentTv = view.findViewById<TextView>(com.evratro.garlarel.R.id.rule3ContentTv)
        val iknowTv = view.findViewById<TextView>(com.evratro.garlarel.R.id.iknowTv)



        // Each string is read by its own key, with the given Chinese text passed as the second
        // argument.
        val currentTitle = LgTools.getString("EventDetail_Forecast_SPFGuess_24",
            "规则说明")
        val currentGameSm = LgTools.getString("EventDetail_Forecast_SPFGuess_25",
            "游戏说明")
        val currentSm = LgTools.getString("EventDetail_Forecast_SPFGuess_26",
            "胜平负竞猜，是指针对全场90分钟（含伤停补时）赛果的竞猜，不含加时赛和点球大战。可以选择主胜，平局，客胜三个选项。")
        val currentRule2 = LgTools.getString("EventDetail_Forecast_SPFGuess_27",
            "竞猜结果在比赛结束后公布，请耐心等待。")
        val currentRule3 = LgTools.getString("EventDetail_Forecast_SPFGuess_28",
            "如果出现比赛取消、推迟、延期、暂停等特殊情况，竞猜视为无效。")
        val currentIknow = LgTools.getString("EventDetail_Forecast_SPFGuess_29",
            "知道了")


        titleTv.text = currentTitle
        gameSmTv.text = currentGameSm
        smTv.text = currentSm
        rule2ContentTv.text = currentRule2
        rule3ContentTv.text = currentRule3
        iknowTv.text = currentIknow

        return view;
    }


    /**
     * Returns the same view that initData labels with currentIknow, so the label and the close
     * action belong to one view.
     */
    override fun getCloseBtnId(): Int {
        return com.evratro.garlarel.R.id.iknowTv;
    }

    /**
     * Holds no settings; build just passes itself to the constructor.
     */
    class Builder {
        fun build(): ForecastRulesDialogFm {
            return ForecastRulesDialogFm(this);
        }
    }

    companion object {
        private const val TAG = "ForecastRulesDialogFm"
    }
}
