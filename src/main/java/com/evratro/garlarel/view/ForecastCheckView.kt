/*
 * A three-way picker for home win, draw and away win, labelled with localized strings at
 * construction. getCheckValue reads the current choice. hasChecked locks the display to one saved
 * choice with its matching background, and unCheckModel disables input. hasCheck records that
 * hasChecked has run and decides what unCheckModel clears, so hasChecked must come first for a
 * saved choice to survive.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.garlarel.lib.FireBaseTools
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R

import kotlinx.android.synthetic.main.v_forecast_check.view.*

class ForecastCheckView : LinearLayout {
    // The codes do not follow button order: draw is 3 and away win is 2. Every method compares
    // against these constants, not positions.
    companion object {
        const val FORE_CHECK_ZS = 1
        const val FORE_CHECK_P = 3
        const val FORE_CHECK_KS = 2
    }

    // Looked up once per instance, so the labels set in initView do not follow a later language
    // change.
    val MT_JC_MainWin: String = LgTools.getString("MT_JC_MainWin" , "主胜")
    val MT_JC_Draw: String = LgTools.getString("MT_JC_Draw" , "平局")
    val MT_JC_CustWin: String = LgTools.getString("MT_JC_CustWin" , "客胜")
    var hasCheck: Boolean? = false


    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // 初始化View
        View.inflate(context, R.layout.v_forecast_check, this).apply {
            ButterKnife.bind(this)
        }.also {
            fore_check_zs.text = MT_JC_MainWin
            fore_check_p.text = MT_JC_Draw
            fore_check_ks.text = MT_JC_CustWin
        }
        group?.setOnCheckedChangeListener { _, _ ->
            FireBaseTools.getInstance().report("MatchDetail_TabData_BtnGuess")
        }
    }

    fun getCheckValue(): Int {
        // Buttons are tested in the order home, draw, away, and the first checked one wins. With
        // none checked, the result is -1.
        return when {
            fore_check_zs?.isChecked == true -> FORE_CHECK_ZS
            fore_check_p?.isChecked == true -> FORE_CHECK_P
            fore_check_ks?.isChecked == true -> FORE_CHECK_KS
            else -> -1
        }
    }

    fun hasChecked(checkId: Int) {
        hasCheck = true
        // Only the button matching checkId stays visible and checked. For example, checkId 3
        // leaves just the draw button, checked, over forecast_p_bg.
        fore_check_zs.visibility = ((if (checkId == FORE_CHECK_ZS) View.VISIBLE else View.GONE))
        fore_check_p.visibility = ((if (checkId == FORE_CHECK_P) View.VISIBLE else View.GONE))
        fore_check_ks.visibility = ((if (checkId == FORE_CHECK_KS) View.VISIBLE else View.GONE))

        fore_check_zs.isChecked = (checkId == FORE_CHECK_ZS)
        fore_check_p.isChecked = (checkId == FORE_CHECK_P)
        fore_check_ks.isChecked = (checkId == FORE_CHECK_KS)

        forecast_bg?.visibility = View.VISIBLE

        when (checkId) {
            FORE_CHECK_ZS -> {
                forecast_bg?.setImageResource(R.mipmap.forecast_zs_bg)
            }

            FORE_CHECK_P -> {
                forecast_bg?.setImageResource(R.mipmap.forecast_p_bg)
            }

            FORE_CHECK_KS -> {
                forecast_bg?.setImageResource(R.mipmap.forecast_ks_bg)
            }
        }

    }

    fun unCheckModel() {
        fore_check_zs.isEnabled = false
        fore_check_p.isEnabled = false
        fore_check_ks.isEnabled = false

        // A choice saved by hasChecked is kept; otherwise any current selection is cleared.
        if (hasCheck == false) {
            fore_check_zs.isChecked = false
            fore_check_p.isChecked = false
            fore_check_ks.isChecked = false
        }

        forecast_bg?.visibility = View.GONE
    }

    // Restores all three buttons and hides the background, but leaves hasCheck and the enabled and
    // checked states as they were.
    fun reset() {
        fore_check_zs.visibility = View.VISIBLE
        fore_check_p.visibility = View.VISIBLE
        fore_check_ks.visibility = View.VISIBLE

        forecast_bg?.visibility = View.GONE

    }

    fun noWork() {
        noworkIv?.visibility = View.VISIBLE
        forecast_bg?.visibility = View.GONE
    }
}
