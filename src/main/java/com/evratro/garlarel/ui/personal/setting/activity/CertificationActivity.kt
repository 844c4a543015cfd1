/*
 * Collects a real name and an ID number and submits them for identity verification. The submit
 * button reads both fields and hands them to setData. setData checks them locally and only then
 * calls PersonalKRetrofit.getIdentityAuth. A successful reply shows the server message and closes
 * the screen.
 */
package com.evratro.garlarel.ui.personal.setting.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.R
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.expert.application.bean.AuthenticationBean
import com.evratro.garlarel.ui.personal.payPassword.PayPasswordPresenter
import com.evratro.garlarel.view.ClearEditText
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

///实名认证
class CertificationActivity : BaseActivity<PayPasswordPresenter>() {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_certification
    }
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).setText("实名认证")

        findViewById<ClearEditText>(R.id.nickname).setTextColor(SkinCompatResources.getColor(context, R.color.color_text))
        findViewById<ClearEditText>(R.id.idcard).setTextColor(SkinCompatResources.getColor(context, R.color.color_text))
        findViewById<TextView>(R.id.agreement).setOnClickListener{
            GarlaRelManager.getAgreementManager().openAgreePage(4)
        }
        findViewById<Button>(R.id.button_logint).setOnClickListener{
            var name = findViewById<ClearEditText>(R.id.nickname).text.toString()
            var idcard = findViewById<ClearEditText>(R.id.idcard).text.toString()
            setData(name,idcard)
        }
    }
    /**
     * The checks run in order, and the first failure shows its toast and returns, so one tap gives
     * at most one message and no request. For example, a non-empty name, a ticked box and a
     * 15-character number stop at the length check.
     */
    fun setData(name: String, number: String) {
        // This check reads the field again instead of using the name argument, but both come from
        // the same field at tap time.
        if (findViewById<ClearEditText>(R.id.nickname).length()==0){
            showToast("请输入真实姓名")
            return
        }
        if (!findViewById<CheckBox>(R.id.checkbox).isChecked){
            showToast("请勾选《体育用户隐私政策》")
            return
        }
        // Only a lower bound is checked, so any number of 18 or more characters goes on to the
        // server.
        if (number.length<18){
            showToast("请输入正确身份证")
            return
        }
        PersonalKRetrofit.getIdentityAuth(name,number,object : DefaultObserver<AuthenticationBean>(){
            override fun onSuccess(result: ResponseResult<AuthenticationBean>) {
                showToast(result.msg)
                finish()
            }

            override fun onException(code: Int, eMsg: String) {
                // Errors only show the message, leaving the form open for another attempt.
                showToast(eMsg)
            }

        })
    }

}
