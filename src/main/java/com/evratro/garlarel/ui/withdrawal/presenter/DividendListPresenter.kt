/*
 * Loads one page of split-account records for a date and hands the outcome to a
 * SuccessContract.View. On success, ret, msg and the DividendGroupBean go to showSuccess; on
 * failure, the code and message go to onFailt. Both are skipped when isViewActive() is false.
 */
package com.evratro.garlarel.ui.withdrawal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.withdrawal.bean.DividendGroupBean
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * Description:分账详情
 */
class DividendListPresenter : BasePresenter<SuccessContract.View>() {
    override fun onStart() {
    }

    /**
     * 分账记录详情列表
     */
    fun getWithdrawalList(page: Int, page_size: Int, date: String) {
        // page and page_size go straight to getSplitList, and the presenter keeps no paging state,
        // so the caller tracks which page comes next.
        ExpertRetrofit.getSplitList(page, page_size, date, object : DefaultObserver<DividendGroupBean>() {
            override fun onSuccess(result: ResponseResult<DividendGroupBean>) {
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
