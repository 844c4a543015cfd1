/*
 * Loads income data for the profit view. getGains passes the request map to PersonalKRetrofit with
 * an observer that forwards the response data to refreshData, or the error code and message to
 * onFailt. Each callback reaches the view only while isViewActive returns true.
 */
package com.evratro.garlarel.ui.personal.profit.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean
import com.evratro.garlarel.ui.personal.profit.contract.ProfitContract
import com.evratro.mvpbase.presenter.BasePresenter

class ProfitPresenter : BasePresenter<ProfitContract.View>() {

    /**
     * The caller fills map with the request parameters; it is passed on unchanged.
     */
    fun getGains(map: HashMap<String, Any>) {
        PersonalKRetrofit.getGains(map, object : DefaultObserver<ProfitBean>() {
            override fun onSuccess(result: ResponseResult<ProfitBean>) {
                if (isViewActive()) {
                    view?.refreshData(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onFailt(code, eMsg)
                }
            }
        })
    }

    /**
     * Does nothing here; loading starts when getGains is called.
     */
    override fun onStart() {

    }
}
