/*
 * Fetches the list of recharge options and passes the server's ret, msg and data to the view's
 * showSuccess, or the error code and message to onFailt. Nothing is delivered once the view is no
 * longer active.
 */
package com.evratro.garlarel.ui.personal.wallet.presenter

import com.google.gson.Gson
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.wallet.bean.DiamondsBean
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.presenter.BasePresenter

class WalletPresenter : BasePresenter<SuccessKContract.View>() {
    private var mList: DiamondsBean? = null

    override fun onStart() {

    }

    // -------获取充值类型------//
    fun getRechargeType() {
        PersonalKRetrofit.getRechargeType(object : DefaultObserver<DiamondsBean?>() {
            override fun onSuccess(result: ResponseResult<DiamondsBean?>) {
                if (isViewActive()) {
                    // The last result is kept in mList; nothing in this class reads it back.
                    mList = result.data
                    val gson = Gson()
                    val loginValue = GarlaRelManager.getLoginManager().loginBean
                    view.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onFailt(code, eMsg)
                }
            }
        })
    }

    fun toConfirmPayState(order_no: String?) {
        val params: MutableMap<String, String?> = HashMap()
        params["order_no"] = order_no
    }
}
