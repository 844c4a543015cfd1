/*
 * Declares the callbacks a presenter uses to hand the income screen its loaded data, failures and
 * success messages.
 */
package com.evratro.garlarel.ui.personal.profit.contract

import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean
import com.evratro.mvpbase.view.BaseView

interface ProfitContract {
    interface View : BaseView {
        /**
         * profitBean is nullable, so implementations must cope with a response that has no data.
         */
        fun refreshData(profitBean: ProfitBean?)
        fun initRecyclerView()
        fun onFailt(code: Int, message: String)
        fun showSuccess(code: Int, message: String)
    }
}
