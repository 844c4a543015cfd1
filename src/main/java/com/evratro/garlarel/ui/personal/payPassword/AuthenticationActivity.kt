/*
 * Lets the user check an ID number before setting a pay password. A tap on the button reads the
 * ClearEditText and sends it to PayPasswordPresenter.getVerify, with a type chosen by the
 * bank_card radio button. The presenter answers through SuccessKContract.View. On success the
 * screen opens PaySetPasswordActivity, returns RESULT_OK and closes. On failure it stays open and
 * shows the error in a dialog.
 */
package com.evratro.garlarel.ui.personal.payPassword

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.view.ClearEditText
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * @describe 身份验证界面
 */
class AuthenticationActivity : BaseActivity<PayPasswordPresenter>(), SuccessKContract.View {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_authentication
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).text = "身份验证"
        var idEditText: ClearEditText = findViewById(R.id.id_et)

        // The drawable id goes through ResourcesUtil.getResource with the context before it is
        // loaded, so the id that is drawn may differ from R.drawable.edit_background.
        idEditText.background = getDrawable(ResourcesUtil.getResource(context,R.drawable.edit_background))
        var confirmButton: Button = findViewById(R.id.verification_bt)
        confirmButton.setOnClickListener {
            pustData()
        }
    }

    fun pustData() {
      var idEditText: ClearEditText = findViewById(R.id.id_et)
      // Empty input never reaches the presenter; only the toast below is shown.
      if (idEditText.text?.length!! > 0){
            var radio: RadioButton = findViewById(R.id.bank_card)
            // A checked bank_card sends type 1, otherwise type 2, matching the presenter's 1 bank
            // card / 2 ID card mapping; the raw text is sent unhashed.
            when (radio.isChecked) {
                true -> {
                    presenter.getVerify(1, idEditText.text.toString())
                }
                false -> {
                    presenter.getVerify(2, idEditText.text.toString())
                }
            }
      }else{
            showToast("请输入证件号")
      }
    }

    /**
     * 证件号错误提示框
     */
    fun showDialog(message: String?) {
        ConfirmDialog(this, 1).setConfirmText("确定").setBigTitle("证件号错误").setmTitle(message).setCancelButtonHide()
                .setConfirmListener { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        showToast(message)
        // The next page is opened and RESULT_OK set before finish(), so the caller gets the result
        // as this screen closes.
        openPage(PaySetPasswordActivity::class.java)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailt(code: Int, message: String?) {
        showDialog(message)
    }
}
