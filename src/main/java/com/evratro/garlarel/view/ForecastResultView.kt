/*
 * Shows the outcome of one home-win/draw/away-win guess next to the user's own pick. Construction
 * inflates the layout and sets the two header labels through LgTools. Callers then fetch the value
 * views with getGameResultTv and getResultMeTv and pass each to setGFResult with an id of 1, 2 or
 * 3. Finally they call setResultNotice to show a right or wrong message. setResultNotice compares
 * only the two ids it is given and does not read what setGFResult drew.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R

/**
 * 竞彩竞猜结果
 */
class ForecastResultView(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            this(context, attrs, defStyleAttr, 0)

    init {
        // context!! throws a NullPointerException if a null Context is passed to any constructor.
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passing this as the root attaches the inflated views as children of this LinearLayout,
        // so every later findViewById searches them.
        val view = inflate(context, R.layout.v_forecast_result, this)
        ButterKnife.bind(view)
        // The header labels use ids ending in _ttv, separate from the value fields game_result_tv
        // and result_me_tv that the getters return.
        findViewById<TextView>(R.id.game_result_ttv)
            ?.setText(LgTools.getString(
                "EventDetail_Forecast_SPFGuess_15",  //比赛结果
                "比赛结果"
            ))
        findViewById<TextView>(R.id.result_me_ttv)
        ?.setText(LgTools.getString(
            "EventDetail_Forecast_SPFGuess_16",  //您的预测
            "您的预测"
        ))
    }


    /**
     * The returned view is the one setGFResult is meant to fill with the match result.
     */
    fun getGameResultTv(): TextView {
        return findViewById(R.id.game_result_tv)
    }
    fun getResultMeTv(): TextView {
        return findViewById(R.id.result_me_tv)
    }


    //判断竞彩竞猜内容(主胜 平 客胜)
    fun setGFResult(tv: TextView, checkId: Int) {
        // Example: checkId 2 sets the away-win background and the MT_JC_CustWin text. Any other
        // value, such as 0, only clears the background and leaves the previous text in place.
        when (checkId) {
            1  //主胜
            -> {
                tv.setBackgroundResource(R.mipmap.fore_zs_checked)
                tv.text = LgTools.getString(
                    "MT_JC_MainWin",  //主胜
                    "主胜"
                )
            }
            2  //客胜
            -> {
                tv.setBackgroundResource(R.mipmap.fore_ks_checked)
                tv.text = LgTools.getString(
                    "MT_JC_CustWin",  //客胜
                    "客胜"
                )
            }
            3  //平
            -> {
                tv.setBackgroundResource(R.mipmap.fore_p_checked)
                tv.text = LgTools.getString(
                    "MT_JC_Draw",  //平
                    "平局"
                )
            }
            else -> tv.background = null
        }
    }

    //判断竞彩竞猜结果是否正确
    fun setResultNotice(resultId: Int, foreId: Int) {

        //如果相同
        if (resultId == foreId) {
            // Any equal pair counts as a correct guess, including two unknown ids such as 0 and 0.
            // The icon goes in the top drawable slot; the four arguments are left, top, right,
            // bottom.
            findViewById<TextView>(R.id.resultNoticeTv)
                ?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.fore_result_right, 0, 0)
            findViewById<TextView>(R.id.resultNoticeTv)?.text = LgTools.getString(
                "EventDetail_Forecast_SPFGuess_17",  //猜对了~真棒！
                "猜对了~真棒！"
            )
        }
        //如果不相同
        else {
            // Every mismatch, including one unknown id against a valid one, shows the wrong-guess
            // icon and text.
            findViewById<TextView>(R.id.resultNoticeTv)
                ?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.fore_result_wrong, 0, 0)
            findViewById<TextView>(R.id.resultNoticeTv)?.text = LgTools.getString(
                "EventDetail_Forecast_SPFGuess_18",  //猜错了，别灰心
                "猜错了，别灰心"
            )
        }

    }

}
