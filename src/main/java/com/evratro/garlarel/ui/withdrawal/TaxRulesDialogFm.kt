/*
 * Shows a centered dialog whose text is the income_tax value from the app's site info; the iknowTv
 * view closes it.
 */
package com.evratro.garlarel.ui.withdrawal

import android.view.View
import android.widget.TextView

import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.utils.AppSiteInfoUtils
import com.evratro.garlarel.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

class TaxRulesDialogFm(builder: Builder = Builder()) : BaseDialogFragment() {


    override fun getLocation(): String {
        return CENTER
    }

    /**
     * Fills rulesTv from the site info each time the dialog builds its view, then returns the same
     * view.
     */
    override fun initData(view: View): View {
        val rulesTv: TextView = view.findViewById(R.id.rulesTv)
        val siteInfoBean: SiteInfoBean = AppSiteInfoUtils.getSiteInfoBean()
        rulesTv.text = siteInfoBean.income_tax
        return view
    }

    override fun getCloseBtnId(): Int = R.id.iknowTv

    override fun getContentViewResId(): Int = R.layout.dialog_tax_rules

    class Builder {
        fun build(): TaxRulesDialogFm {
            return TaxRulesDialogFm(this)
        }
    }

    companion object {
        private val TAG = "ForecastRulesDialogFm"
    }


}
