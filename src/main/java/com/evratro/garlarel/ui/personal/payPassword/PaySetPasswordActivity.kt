/*
 * Collects a six-digit pay password and submits it through PayPasswordPresenter. Before any input
 * it sets operation_type 2 and type 1 on the presenter. The PwdEditText copies the finished entry
 * into the presenter's password fields, and the submit button sends them only when six characters
 * are present. On success it sets the cached login bean's pay-password flag and closes, and on
 * failure it shows a toast.
 */
package com.evratro.garlarel.ui.personal.payPassword

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.view.pay.PwdEditText
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

/**
 * @describe 设置支付密码
 */
class PaySetPasswordActivity : BaseActivity<PayPasswordPresenter>(), SuccessKContract.View {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_set_password
    }

    override fun initData(savedInstanceState: Bundle?) {
        // These presenter fields are read later by EncapsulationStrTwo, so they must be set before
        // any submit.
        presenter.operation_type = 2
        presenter.type = 1

        var pwdEditText: PwdEditText = findViewById(R.id.pay_et)
        var authentication: TextView = findViewById(R.id.authentication)
        // paySet uses the same view id as pwdEditText, so both names point to one widget and the
        // color calls below style the same field.
        var paySet: PwdEditText = findViewById(R.id.pay_et)
        var submitButton: Button = findViewById(R.id.submit_bt)

        pwdEditText.setBackColor(resources.getColor(R.color.title_bottom_bg))
        paySet.setcheckedColorColor(resources.getColor(R.color.pwdedite_frame_bg))
        paySet.setBackColor(SkinCompatResources.getColor(context,R.color.pwdedite_text_bg))
        authentication.setOnClickListener {
            OpenLoginActivity(AuthenticationActivity::class.java)
        }
        submitButton.setOnClickListener {
            //确定按钮绑定的事件
            if (presenter.mPassword.length == 6) {
                presenter.setPassword()
            } else {
                showToast("请输入密码")
            }
        }
        //输入的密码
        paySet.setOnTextChangeListener(object : PwdEditText.OnTextChangeListener {
            override fun onTextChange(str: String?) {

            }

            override fun onInputFinish(str: String) {
                // Both fields get the same string, so the password and password_confirm hashes in
                // the request always match.
                presenter.mPassword = str
                presenter.password_confirm = str
            }
        })
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        showToast(message)
        // Marks the cached login bean as having a pay password, so the change shows without
        // reloading the user.
        var data = GarlaRelManager.getLoginManager().getLoginBean()
        data.setPay_password(true)
        finish()
    }

    override fun onFailt(code: Int, message: String?) {
        showToast(message)
    }

    /**
     * 支付密码修改失败提示框
     */
    fun showDialog(message: String?) {
        ConfirmDialog(this, 1).setCancelText("确定").setConfirmText("取消").setBigTitle("支付密码修改失败").setmTitle(message)
                .setCancellistener { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }
}
