/*
 * Callbacks the purchase-details presenter uses to hand list results, failures and the end-of-list
 * signal back to its screen.
 */
package com.evratro.garlarel.ui.personal.wallet.presenter

import com.evratro.garlarel.ui.personal.wallet.bean.Consumption
import com.evratro.mvpbase.view.BaseView

interface PurchaseDetailsContract {
    interface View : BaseView {
        fun refreshList(count: Int, result: MutableList<Consumption>)

        fun loadMoreList(count: Int, result: MutableList<Consumption>)

        fun onFailure(code: Int, errorMsg: String?)

        fun closeLoadMore()
    }

}
