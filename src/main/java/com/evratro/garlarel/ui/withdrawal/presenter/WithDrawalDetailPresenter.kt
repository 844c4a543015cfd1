/*
 * Fetches the details of one withdrawal by id and reports to a SuccessContract.View through
 * showSuccess or onFailt, only while isViewActive() holds.
 */
package com.evratro.garlarel.ui.withdrawal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalDetailResp
import com.evratro.mvpbase.presenter.BasePresenter

/** Description:提现详情 */
class WithDrawalDetailPresenter : BasePresenter<SuccessContract.View>() {
    override fun onStart() {
    }

    /**
     * 获取提现详情
     */
    fun getWithdrawalDetail(id: Int) {
        ExpertRetrofit.getWithdrawalDetail(id, object : DefaultObserver<GetWithDrawalDetailResp>() {
            override fun onSuccess(result: ResponseResult<GetWithDrawalDetailResp>) {
                if (isViewActive()) {
                    view?.showSuccess(result.ret, result.msg, result.data)
                }
            }

            // The failure reaches the view without a request code, and onFailt is the only error
            // path this presenter uses, so any error it reports belongs to this detail request.
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onFailt(code, eMsg)
                }
            }
        })
    }
}
