/*
 * Sends email verification and bind requests through RetrofitAchieve and reports their results to
 * the attached BindEmailCallBack.View. Success callbacks fire only while the view is active.
 * Failures go to onReqFaile with a companion request code, so a single handler can tell which call
 * failed.
 */
package com.evratro.garlarel.ui.personal.bindemail

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.mvpbase.presenter.BasePresenter

class BindEmailPresenter : BasePresenter<BindEmailCallBack.View>() {

    /**
     * Request codes passed as reqCode to onReqFaile: 1 for bind and 2 for verification.
     */
    companion object {
        const val FAILE_CODE_VERIFICATIONEMAIL = 2
        const val FAILE_CODE_BINDORREBINDEMAIL = 1
    }

    override fun onStart() {
    }

    /**
     * Builds a request map with account_type fixed to email and a fixed sms_type, plus the captcha
     * and account.
     */
    fun Verification(account: String, captcha: String) {
        val map = HashMap<String, Any>()
        map["account_type"] = "email"
        map["sms_type"] = 40002
        map["captcha"] = captcha
        map["account"] = account
        RetrofitAchieve.VerificationEail(map, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                if (isViewActive) {
                    view.VerificationEmailSuccess()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                view.onReqFaile(code, eMsg, BindEmailPresenter.FAILE_CODE_VERIFICATIONEMAIL)
            }
        })
    }

    /**
     * The strings are passed in order: the new address, the verification code and the previous
     * address, which may be empty.
     */
    fun bindOrReBindEmail(account: String, captcha: String, origin_account: String) {
        RetrofitAchieve.bindOrReBindEmail(
            account,
            captcha,
            origin_account,
            object : DefaultObserver<Any?>() {
                override fun onSuccess(result: ResponseResult<Any?>) {
                    if (isViewActive && view != null) {
                        view.onBindOrReBindEmailSuccess()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive && view != null) {
                        view.onReqFaile(code, eMsg, BindEmailPresenter.FAILE_CODE_BINDORREBINDEMAIL)
                    }
                }
            })
    }
}
