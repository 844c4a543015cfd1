/*
 * Requests one page of withdrawal records filtered by date and status and forwards the reply to a
 * SuccessContract.View. It passes ret, msg and the WithDrawalGroupBean to showSuccess, or the
 * error code and message to onFailt, provided isViewActive() still holds.
 */
package com.evratro.garlarel.ui.withdrawal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.withdrawal.bean.WithDrawalGroupBean
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * Description:      提现列表
 */
class WithDrawalRecordListPresenter : BasePresenter<SuccessContract.View>() {
    override fun onStart() {
    }

    /**
     * 提现列表
     */
    fun getWithdrawalList(page: Int, page_size: Int, date: String,status:Int) {
        // All four filters are passed through unchanged, and the presenter keeps no page counter,
        // so the caller must advance page itself.
        ExpertRetrofit.getWithdrawalList(page, page_size, date,status, object : DefaultObserver<WithDrawalGroupBean>() {
            override fun onSuccess(result: ResponseResult<WithDrawalGroupBean>) {
                if (isViewActive()) {
                    view?.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onFailt(code, eMsg)
                }
            }
        })
    }
}
