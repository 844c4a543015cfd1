/*
 * Sends the withdrawal-account requests (way list, user authorization and account binding) through
 * ExpertRetrofit and routes each reply to the attached ArrivalManagerCallBack.View. Every request
 * gets an anonymous DefaultObserver. Its onSuccess passes result.data to a view method, and its
 * onException forwards the error with one of the companion request codes, so a single onReqFaile
 * handler can tell the failures apart. Replies are delivered only while isViewActive() holds and
 * are dropped otherwise.
 */
package com.evratro.garlarel.ui.withdrawal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.Receipt
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.garlarel.ui.withdrawal.presenter.callback.ArrivalManagerCallBack
import com.evratro.mvpbase.presenter.BasePresenter

import java.util.Objects

/**
 * Description:提现页面的控制类
 */
class AccountArrivalPresenter : BasePresenter<ArrivalManagerCallBack.View>() {
    /**
     * These are the request codes handed to onReqFaile. Code 102 matches
     * WithDrawalPresenter.REQ_WAYLIST, so a view serving both presenters sees the same code for a
     * failed way-list request.
     */
    companion object {
        const val REQ_WAYLIST = 102//获取提现方式
        const val REQ_USERAUTHOR = 103//用户授权
        const val REQ_WAYBINDING = 104//账号绑定
    }

    override fun onStart() {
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
     * 用户授权
     */
    fun userAuthor(code: String, type: Int, curReceipt: Receipt) {
        // curReceipt is not sent to the server; the closure carries it to onUserAuthorSuccess so
        // the view knows which receipt the authorization answer belongs to.
        ExpertRetrofit.userAuthor(code, type, object : DefaultObserver<UserAuthorizationResp>() {
            override fun onSuccess(result: ResponseResult<UserAuthorizationResp>) {
                if (isViewActive()) {
                    view?.onUserAuthorSuccess(result.data, curReceipt)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, REQ_USERAUTHOR)
                }
            }
        })
    }

    /**
     * 账号绑定
     */
    fun wayBinding(binding_id: Int, binding_key: String, withdrawal_code: String,
                   status: Int, binding_name: String, curReceipt: Receipt) {
        ExpertRetrofit.wayBinding(binding_id, binding_key, withdrawal_code,
                status, binding_name, object : DefaultObserver<Objects>() {
            // The reply payload is passed on as is, along with the caller's curReceipt and the
            // status that was sent, so the view can apply the new binding state without another
            // request.
            override fun onSuccess(result: ResponseResult<Objects>) {
                if (isViewActive()) {
                    view?.onWayBindingSuccess(result.data, curReceipt,status)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onReqFaile(code, eMsg, REQ_WAYBINDING)
                }
            }
        })
    }

}
