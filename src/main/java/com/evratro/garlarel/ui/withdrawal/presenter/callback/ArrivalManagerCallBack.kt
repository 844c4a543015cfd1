/*
 * Declares the callbacks a presenter uses to report withdrawal-account results to its view:
 * loading the withdrawal way list, binding a way for a Receipt, user authorization, and failures
 * tagged with a reqCode that tells which request failed.
 */
package com.evratro.garlarel.ui.withdrawal.presenter.callback

import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.Receipt
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.mvpbase.view.BaseView

import java.util.Objects

interface ArrivalManagerCallBack {
    interface View: BaseView {

        fun onGetWithdrawalWayListSuccess(result: GetWithDrawalWayListResp?)

        fun onWayBindingSuccess(result: Objects?, curReceipt: Receipt, status: Int)

        fun onUserAuthorSuccess(result: UserAuthorizationResp?, curReceipt: Receipt)

        fun onReqFaile(code: Int, message: String?, reqCode: Int)

    }
}
