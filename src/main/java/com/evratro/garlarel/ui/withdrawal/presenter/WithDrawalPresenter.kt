/*
 * Drives the withdrawal page by fetching the account information, the list of withdrawal ways and
 * the tax for an amount through ExpertRetrofit. Each successful result.data goes to the matching
 * WithDrawalCallBack.View method. Failures go to the shared onReqFaile with a companion request
 * code so the view can tell which call failed. A reply that arrives after the view is no longer
 * active is dropped.
 */
package com.evratro.garlarel.ui.withdrawal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.TaxResp
import com.evratro.garlarel.ui.withdrawal.presenter.callback.WithDrawalCallBack
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * Description:提现页面的控制类
 */
class WithDrawalPresenter : BasePresenter<WithDrawalCallBack.View>() {
    /**
     * These codes are passed as the third argument of onReqFaile to identify the failing request.
     */
    companion object {
        const val REQ_GETWITHDRAWAL = 100//获取提现账户信息
        const val REQ_PAYWITHDRAWAL = 101//支付提现订单
        const val REQ_WAYLIST = 102//获取提现方式
    }

    override fun onStart() {
    }

    /**
     * 获取提现账户信息
     */
    fun getWithdrawal() {
        ExpertRetrofit.getWithdrawal(object : DefaultObserver<GetWithDrawalResp>() {
            override fun onSuccess(result: ResponseResult<GetWithDrawalResp>) {
                if (isViewActive()) {
                    view?.onGetWithDrawalSuccess(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, REQ_GETWITHDRAWAL)
                }
            }
        })
    }

    fun payWithdrawal(content : String) {

    }

    /**
     * 获取提现到账方式
     */
    fun getWithdrawalWayList() {
        ExpertRetrofit.getWithdrawalWayList(object : DefaultObserver<GetWithDrawalWayListResp>() {
            override fun onSuccess(result: ResponseResult<GetWithDrawalWayListResp>) {
                if (isViewActive()) {
                    view?.onGetWithdrawalWayListSuccess(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, REQ_WAYLIST)
                }
            }
        })
    }

    /**
     * Asks the server for the tax on the given money amount; the view receives the TaxResp through
     * onGetTaxSuccess.
     */
    fun getTax(money : Int) {
        ExpertRetrofit.getTax(money,object : DefaultObserver<TaxResp>(){
            override fun onSuccess(result: ResponseResult<TaxResp>) {
                if (isViewActive()) {
                    view?.onGetTaxSuccess(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, REQ_WAYLIST)
                }
            }
        })
    }
}
