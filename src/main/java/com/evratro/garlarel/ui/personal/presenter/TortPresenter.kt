/*
 * Sends report and appeal forms about experts and fetches the OSS configuration, passing each
 * outcome to the view only while it is active. pushData and pushExpertAppeal share the showSuccess
 * and onFailt callbacks, so the view cannot tell from the callback which request finished. onStart
 * does no setup, so these methods do not depend on it.
 */
package com.evratro.garlarel.ui.personal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ReportRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.personal.contract.TortContract
import com.evratro.mvpbase.presenter.BasePresenter
import java.util.Objects

class TortPresenter : BasePresenter<TortContract.View>() {
    override fun onStart() {

    }

    fun pushData(map: Map<String, Any>) {
        // The map is handed to the request unchanged, so its keys are whatever the caller built.
        ReportRetrofit.expertReport(map, object : DefaultObserver<Objects>() {
            override fun onSuccess(result: ResponseResult<Objects>) {
                if (isViewActive) {
                    view!!.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive) {
                    view!!.onFailt(code, eMsg)
                }
            }
        }
        )
    }

    fun pushExpertAppeal(map: Map<String, Any>) {
        ReportRetrofit.expertAppeal(map, object : DefaultObserver<Objects>() {
            override fun onSuccess(result: ResponseResult<Objects>) {
                if (isViewActive) {
                    view!!.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive) {
                    view!!.onFailt(code, eMsg)
                }
            }
        }
        )
    }

    fun OssData() {
        RetrofitAchieve.getOSSConfig(object : DefaultObserver<String>() {
            override fun onSuccess(result: ResponseResult<String>?) {
                if (isViewActive) {
                    // A null result yields a null config on the success path rather than an error
                    // callback.
                    view!!.onOssSuccess(result?.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view!!.onOssError(code, eMsg)
                }
            }
        })
    }


}
