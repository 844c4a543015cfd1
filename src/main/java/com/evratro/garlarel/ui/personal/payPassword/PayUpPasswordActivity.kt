/*
 * Lets the user confirm their current six-character pay password before changing it. Input from
 * the PwdEditText is stored on the presenter, and the submit button asks the presenter to verify
 * it. The presenter answers through showSuccess or onFailt. Success moves on to
 * PaySetPasswordActivity. Failure shows one of two ConfirmDialog variants, and the one offering a
 * reset opens AuthenticationActivity.
 */
package com.evratro.garlarel.ui.personal.payPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.view.pay.PwdEditText
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_up_password.*
import skin.support.content.res.SkinCompatResources

class PayUpPasswordActivity : BaseActivity<PayPasswordPresenter>(),
    SuccessKContract.View {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_up_password
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both fields are set on the presenter here, before the submit button can trigger
        // VerifyIdentity.
        presenter.operation_type = 2
        presenter.type = 1
        pay_et.setBackColor(resources.getColor(R.color.title_bottom_bg))
        pay_et.setcheckedColorColor(resources.getColor(R.color.pwdedite_frame_bg))
        pay_et.setBackColor(SkinCompatResources.getColor(context, R.color.pwdedite_text_bg))
        authentication.setOnClickListener {
            OpenLoginActivity(AuthenticationActivity::class.java)
        }
        submit_bt.setOnClickListener {
            // In this screen only onInputFinish writes mPassword, so a full six-character entry
            // must be completed first; otherwise a toast asks for the password.
            if (presenter.mPassword.length == 6) {
                presenter.VerifyIdentity(3)
            } else showToast("请输入密码")
        }
        pay_et.setOnTextChangeListener(object : PwdEditText.OnTextChangeListener {
            override fun onTextChange(pwd: String?) {
            }

            override fun onInputFinish(pwd: String) {
                presenter.mPassword = pwd
            }
        })
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        showToast(message)
        // The screen finishes after starting the next step, so Back from that step does not return
        // here.
        startActivity(Intent(this, PaySetPasswordActivity::class.java))
        finish()
    }

    override fun onFailt(code: Int, message: String?) {
        // A message containing the reset-password phrase gets the dialog that offers a reset;
        // every other message gets a single-button error dialog.
        if (message?.contains("请重置密码")!!) {
            showDialog(message)
        } else showDialogErrer(message)
    }

    fun showDialog(message: String?) {
        // The cancel slot carries the reset label and its listener opens authentication, while the
        // confirm slot is labelled as cancel.
        ConfirmDialog(this, 1)
            .setCancelText("重置密码")
            .setConfirmText("取消")
            .setBigTitle("支付密码修改失败")
            .setmTitle(message)
            .setCancellistener { dialog, s ->
                OpenLoginActivity(AuthenticationActivity::class.java)
                dialog.dismiss()
            }.show()
    }

    fun showDialogErrer(message: String?) {
        ConfirmDialog(this, 1)
            .setConfirmText("确定")
            .setBigTitle("支付密码修改失败")
            .setmTitle(message)
            .setCancelButtonHide()
            .setConfirmListener { dialog, s ->
                dialog.dismiss()
            }.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from any returning activity closes this screen; other codes leave it open
        // for another attempt.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
