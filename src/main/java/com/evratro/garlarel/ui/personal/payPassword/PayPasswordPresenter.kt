/*
 * Sends the pay-password network calls for both screens and passes each result back to the
 * attached view. The activities write the public fields (type, operation_type, mPassword,
 * password_confirm, phone) first and then call setPassword, which reads them when it builds its
 * request. Every callback checks isViewActive, so a reply that arrives after the view is gone is
 * dropped.
 */
package com.evratro.garlarel.ui.personal.payPassword

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.EncryptionUtils
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.presenter.BasePresenter

import org.json.JSONException
import org.json.JSONObject

class PayPasswordPresenter : BasePresenter<SuccessKContract.View>() {
    /**
     * Defaults to 0 and is sent unchanged unless a screen sets it before setPassword.
     */
    var type = 0
    var mPassword: String = ""
    var password_confirm = ""
    var phone = ""
    var operation_type = 0

    override fun onStart() {}

    /** 验证身份
     */
    fun VerifyIdentity(type: Int) {
        // The type parameter hides the type field, and the value sent is the MD5 of mPassword
        // rather than a caller-supplied string.
        PersonalKRetrofit.getVerify(type, EncryptionUtils.getMD5(mPassword), object : DefaultObserver<String?>() {
            override fun onSuccess(result: ResponseResult<String?>) {
                if (isViewActive) {
                    view.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code, eMsg)
                }
            }
        })
    }

    /**
     * 设置支付密码
     */
    fun setPassword() {
        PersonalKRetrofit.setPassword(EncapsulationStrTwo(), object : DefaultObserver<Any?>() {
            override fun onSuccess(result: ResponseResult<Any?>) {
                if (isViewActive) {
                    view.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code, eMsg)
                }
            }
        })
    }

    /**
     * 加密变量第二种表现形式
     * 设置支付密码
     *
     */
    fun EncapsulationStrTwo(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", type)
            jsonObject.put("operation_type", operation_type)
            // Both password fields are MD5-hashed here, so the raw digits never go into the JSON.
            jsonObject.put("password_confirm", EncryptionUtils.getMD5(password_confirm))
            jsonObject.put("password", EncryptionUtils.getMD5(mPassword))
            jsonObject.put("phone", phone)
            // account_type is always the fixed value "email", whatever phone holds.
            jsonObject.put("account_type", "email")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The whole JSON object is passed through Utils.Encryption, and that single string is the
        // request body that setPassword sends.
        return Utils.Encryption(jsonObject)
    }

    /**
     * 验证身份1银行卡，2身份证
     */
    fun getVerify(type:Int,value:String) {
        // Unlike VerifyIdentity, the value goes out as entered, without hashing.
        PersonalKRetrofit.getVerify(type,value, object :DefaultObserver<String>() {

            override fun onSuccess(result: ResponseResult<String>) {
                if (isViewActive) {
                    view.showSuccess(result.ret,result.msg,result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code,eMsg)
                }
            }
        })
    }
}
