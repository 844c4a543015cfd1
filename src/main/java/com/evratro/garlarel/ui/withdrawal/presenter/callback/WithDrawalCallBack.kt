/*
 * Declares the view callbacks for the withdrawal flow: way list, tax, withdrawal details, payment
 * completion, and failures carrying a reqCode; unlike ArrivalManagerCallBack, success results and
 * failure messages here are non-null.
 */
package com.evratro.garlarel.ui.withdrawal.presenter.callback

import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.TaxResp
import com.evratro.mvpbase.view.BaseView

interface WithDrawalCallBack {

    interface View: BaseView {

        fun onGetWithdrawalWayListSuccess(result: GetWithDrawalWayListResp)

        fun onGetTaxSuccess(result: TaxResp)

        fun onGetWithDrawalSuccess(result: GetWithDrawalResp)

        fun onPayWithdrawalSuccess()

        fun onReqFaile(code: Int, message: String, reqCode: Int)
    }
}
