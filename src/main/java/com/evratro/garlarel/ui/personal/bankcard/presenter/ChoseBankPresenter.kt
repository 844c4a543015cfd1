/*
 * Runs the bank-card requests through PersonalKRetrofit and passes each answer to the attached
 * ChoseBankContract.View. Every callback first checks isViewActive, so replies that arrive after
 * the view is gone are dropped. Any error goes to onFailt with its code and message.
 */
package com.evratro.garlarel.ui.personal.bankcard.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.garlarel.ui.personal.bankcard.contract.ChoseBankContract
import com.evratro.mvpbase.presenter.BasePresenter

import java.util.HashMap

class ChoseBankPresenter : BasePresenter<ChoseBankContract.View>() {

    override fun onStart() {
    }

    /**
     * 获取绑定的银行卡
     */
    fun getCardsInfo() {
        PersonalKRetrofit.getCardsInfo(object : DefaultObserver<List<ChoseBankBean>>() {
            override fun onSuccess(result: ResponseResult<List<ChoseBankBean>>) {
                if (isViewActive()){
                    // Only the first bound card is shown; a null or empty list is passed on as
                    // null.
                    if (result.data!=null && result.data.isNotEmpty()){
                        getView()?.refreshCarData(result.data[0])
                    }else{
                        getView()?.refreshCarData(null)
                    }
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()){
                    getView()?.onFailt(code,eMsg)
                }
            }
        })
    }

    /**
     * 获取银行卡列表
     */
    fun getBankList(map: HashMap<String, Any>) {
        PersonalKRetrofit.getBankList(map, object : DefaultObserver<BankListBean>() {
            override fun onSuccess(result: ResponseResult<BankListBean>) {
                if (isViewActive()){
                    // result.data is forwarded unchecked and may be null, which refreshCarListData
                    // accepts.
                    getView()?.refreshCarListData(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()){
                    getView()?.onFailt(code,eMsg)
                }
            }
        })
    }

    /**
     * 提交银行卡信息
     */
    fun toCardEdit(map: HashMap<String, Any?>) {
        // Map values may be null and are passed on as given. The reply body is ignored, and any
        // success is reported as code 0 with an empty message.
        PersonalKRetrofit.toCardEdit(map, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                if (isViewActive()){
                    getView()?.showSuccess(0,"")
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()){
                    getView()?.onFailt(code,eMsg)
                }
            }
        })
    }

}
