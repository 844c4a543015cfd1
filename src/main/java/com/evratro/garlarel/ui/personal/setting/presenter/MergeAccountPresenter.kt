/*
 * Drives the account-merge screen: getAccountMergeIndex looks up merge data for an
 * identification_id and code, and getAccountMergeHandle submits which account id to keep and which
 * to delete. Each request body is built as a JSONObject and passed through Utils.Encryption before
 * PersonalKRetrofit sends it. Results come back through DefaultObserver callbacks. Those callbacks
 * reach the MergeContract.View only while isViewActive() is true, so a detached view receives
 * nothing.
 */
package com.evratro.garlarel.ui.personal.setting.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.setting.bean.MergeBean
import com.evratro.mvpbase.presenter.BasePresenter
import org.json.JSONException
import org.json.JSONObject

class MergeAccountPresenter : BasePresenter<MergeContract.View>() {

    /**
     * Holds the last successful lookup result and stays an empty MergeBean until
     * getAccountMergeIndex succeeds.
     */
    var profitBeans = MergeBean()

    fun getAccountMergeIndex(code: String, identification_id: String) {
        PersonalKRetrofit.getAccountMergeIndex(
            EncapsulationStr(
                identification_id,
                code
            ), object : DefaultObserver<MergeBean>() {
                override fun onSuccess(result: ResponseResult<MergeBean>) {
                    if (isViewActive()) {
                        // Stored before the view is notified, so a view callback that reads
                        // profitBeans already sees the new data.
                        profitBeans = result.data as MergeBean

                        //view为BaseView的子类
                        view.showSuccess(
                            result.ret,
                            result.msg,
                            result.data
                        )
                    }
                }

                override fun onException(
                    code: Int,
                    eMsg: String?
                ) {
                    if (isViewActive()) {
                        view.onFailt(code, eMsg)
                    }
                }
            })
    }

    /**
     * With org.json, putting a null value removes the key, so a null identification_id or code is
     * left out of the JSON rather than sent as null. A JSONException is only printed, and whatever
     * the object holds by then is still encrypted and returned.
     */
    fun EncapsulationStr(identification_id: String?, code: String?): String {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("identification_id", identification_id)
            jsonObject.put("code", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return Utils.Encryption(jsonObject)
    }

    //上传
    fun getAccountMergeHandle(retain_id: Int, delete_id: Int) {
        PersonalKRetrofit.getAccountMergeHandle(
            EncapsulationStrTwo(
                retain_id,
                delete_id
            ), object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        //view为BaseView的子类
                        view.UploadMergeSuccess(
                            result.ret,
                            result.msg,
                            result.data
                        )
                    }
                }

                override fun onException(
                    code: Int,
                    eMsg: String?
                ) {
                    if (isViewActive()) {
                        view.UploadMergeFailt(code, eMsg)
                    }
                }
            })
    }

    /**
     * Builds the body the same way as EncapsulationStr, but for the id of the account kept and the
     * id of the one deleted; a null id drops that key from the JSON.
     */
    fun EncapsulationStrTwo(retain_id: Int?, delete_id: Int?): String {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("retain_id", retain_id)
            jsonObject.put("delete_id", delete_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return Utils.Encryption(jsonObject)

    }

    override fun onStart() {
    }

}
