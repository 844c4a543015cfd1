/*
 * Drives the email/password and Google sign-in screen. It builds the agreement notice with
 * tappable terms, validates input and hands credentials to LoginPresenter, which answers through
 * the showSuccess and onFailt callbacks. The isChose flag, flipped by the agreement checkbox,
 * gates both password login and Google login, so neither request is sent until it is true. Google
 * sign-in starts in initGoogle with request code 2000 and completes in onActivityResult, which
 * forwards the account fields to presenter.ThirdLogin. A successful login records acceptance of
 * the agreement once, posts an AgreementBean and closes the screen.
 */
package com.evratro.garlarel.ui.personal.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lamfire.utils.StringUtils
import com.garlarel.h5.H5WebActivity
import com.garlarel.h5.bean.H5LoginCallBackBean
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.agreement.AgreementBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.LanguageManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract
import com.evratro.garlarel.ui.personal.presenter.LoginPresenter
import com.evratro.garlarel.view.ClearEditText
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class LoginActivity : BaseActivity<LoginPresenter>(), LoginSuccessContract.View {


    /**
     * Agreement checkbox state. It starts false, so the user must tap the checkbox before any
     * login request is sent.
     */
    private var isChose = false
    /**
     * Says what the next showOrHidePwd call does: true means it reveals the password, false means
     * it masks it.
     */
    private var isShowPwd = false

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_login

    override fun initData(savedInstanceState: Bundle?) {


        // The template holds [n] and [m] placeholders, which are replaced below by the localized
        // terms-of-use and privacy titles.
        val oriChinese = LgTools.getString("ME_Login_AgreeInfo","我已阅读并同意《[n]》和《[m]》")

        val chineseUserService = LgTools.getString("ME_Login_TermsOfuse","用户协议")

        val  chinesePrivacy = LgTools.getString("ME_Login_Privacy","隐私政策")

        val finalOrigin = oriChinese.replace("[n]", chineseUserService).replace("[m]", chinesePrivacy)
        findViewById<TextView>(R.id.profileTv).text = finalOrigin

        // These two arrays are index-aligned: entry 0 pairs the terms-of-use title with the first
        // listener, and entry 1 pairs the privacy title with the second. Each listener opens an
        // agreement page in H5WebActivity whose address ends with the current language code.
        val privacyContext = arrayOf(chineseUserService, chinesePrivacy)
        val spPrivacySpan = arrayOf<View.OnClickListener>(
            object :View.OnClickListener {
                override fun onClick(v: View?) {
                    H5WebActivity.startActivity(this@LoginActivity, "https://api.sample.example/agreement/#/2/"+ LanguageManager.getLgCode(), "",false)
                }
            },
            object :View.OnClickListener {
                override fun onClick(v: View?) {
                    H5WebActivity.startActivity(this@LoginActivity, "https://api.sample.example/agreement/#/4/"+ LanguageManager.getLgCode(), "",false)

                }

            })
        ViewUtil.setTextViewStyleAndOnClick(
            context,
            findViewById(R.id.profileTv),
            privacyContext,
            SkinCompatResources.getColor(context, R.color.tc_chat_name),
            -1,
            -1,
            false,
            *spPrivacySpan
        )

        findViewById<ClearEditText>(R.id.et_account).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Runs after every edit and enables the login button exactly when the account
                // field is non-empty.
                override fun afterTextChanged(s: Editable) {
                    val btnNx = findViewById<Button>(R.id.loginTv)
                    btnNx.isEnabled = s.isNotEmpty()
                }
            })
        // Called once here while isShowPwd is false, so the password starts masked and the flag
        // becomes true.
        showOrHidePwd()
        initGoogle()

        //忘记密码
        findViewById<TextView>(R.id.forgotPwdTv)?.setOnClickListener {
            FireBaseTools.getInstance().report("UserForgetPwd")
            openPage(Intent(this, ForgetPasswordActivity::class.java))
        }
        //显示隐藏密码
        findViewById<ImageView>(R.id.showHidePasswordIv)?.setOnClickListener {
            showOrHidePwd()
        }
        //返回按钮
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            // Posts an empty H5LoginCallBackBean on the default EventBus before finishing, so
            // subscribers are told when the user backs out.
            EventBus.getDefault().post(H5LoginCallBackBean())
            finish()
        }
        //立即注册
        findViewById<TextView>(R.id.notRegisterTv)?.setOnClickListener {
            FireBaseTools.getInstance().report("UserRegister")
            openPage(Intent(this, RegisterActivity::class.java))
        }
        //登陆事件
        findViewById<Button>(R.id.loginTv)?.setOnClickListener {
            login()
        }
        //复选框
        findViewById<ImageView>(R.id.agreeBt).setOnClickListener {
            // The icon is chosen from the state before the flip: tapping while false shows the
            // selected icon, and then isChose becomes true.
            if (isChose) {
                findViewById<ImageView>(R.id.agreeBt).setImageDrawable(
                    SkinCompatResources.getDrawable(context, R.mipmap.tx_icon_weixuan)
                )

            }else{
                findViewById<ImageView>(R.id.agreeBt).setImageDrawable(
                    SkinCompatResources.getDrawable(context, R.mipmap.tx_icon_xuanzhong)
                )
            }
            isChose = !isChose
        }


    }

    /**
     * Registers the Google client with this activity. The Google button then starts sign-in with
     * request code 2000, but only after the agreement box is ticked; the result arrives in
     * onActivityResult.
     */
    fun initGoogle() {
        GoogleLoginManager.getInstance().initGoogle(this)
        findViewById<ImageView>(R.id.googleTv).setOnClickListener {
            if (!isChose) {
                ToastUtil.show(context, LgTools.getString("ME_Login_CheckAgree", "请勾选同意"))
                return@setOnClickListener
            }
            FireBaseTools.getInstance().report("UserLogin3")
            GoogleLoginManager.getInstance().login(this, 2000)
        }
    }

    /**
     * Swaps the password field between plain and masked display, along with its eye icon, and
     * flips isShowPwd each time. Afterwards it moves the cursor to the end of the current text.
     */
    fun showOrHidePwd() {
        if (isShowPwd) {
            findViewById<ImageView>(R.id.showHidePasswordIv)
                .setImageResource(R.mipmap.icon_xianshi)
            findViewById<ClearEditText>(R.id.editPassword).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            isShowPwd = false
        } else {
            findViewById<ImageView>(R.id.showHidePasswordIv)
                .setImageResource(R.mipmap.icon_yincang)
            findViewById<ClearEditText>(R.id.editPassword).transformationMethod =
                PasswordTransformationMethod.getInstance()
            isShowPwd = true
        }
        findViewById<ClearEditText>(R.id.editPassword).text?.length?.let {
            findViewById<ClearEditText>(R.id.editPassword).setSelection(it)
        }
    }

    /**
     * Checks run in order and stop at the first failure with a localized toast: empty account,
     * invalid email format, then unticked agreement. Only when all pass is the progress dialog
     * shown and the account, password, an empty string and 40000 passed to the presenter.
     */
    fun login() {
        if (StringUtils.isEmpty(findViewById<ClearEditText>(R.id.et_account).text.toString())) {
            ToastUtil.show(context,LgTools.getString("ME_Login_Email_PlaceHolder","请输入电子邮箱"))
            return
        }
        if (!Utils.isVaildEmail(findViewById<ClearEditText>(R.id.et_account).text.toString())) {
            ToastUtil.show(context,LgTools.getString("Alert_Email_Illegal","请输入正确的电子邮箱"))
            return
        }

        if (!isChose){
            ToastUtil.show(context,LgTools.getString("ME_Login_CheckAgree","请勾选同意"))
            return
        }

        showProgress("", 15)

        presenter.loginIn(
                findViewById<ClearEditText>(R.id.et_account).text.toString(),
                findViewById<ClearEditText>(R.id.editPassword).text.toString(),
                "",
                40000
        )

    }

    /**
     * Stores USER_ALLOW and posts AgreementBean(true) only on the first success; later calls find
     * the flag already set and do nothing.
     */
    private fun setAllowd() {
        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
            SPfUtil.getInstance().setBoolean("USER_ALLOW", true)
            EventBus.getDefault().post(AgreementBean(true))
        }
    }

    /**
     * Dismisses the progress dialog, sets push tags, shows the server message and records
     * agreement acceptance, all before closing the screen.
     */
    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        hideProgress()
        setPushTAG()
        showToast(message)
        setAllowd()
        finish()
    }

    override fun onFailt(code: Int, message: String?) {
        // The message toast is skipped when getNoNetworkkey returns true for the code; the
        // progress dialog is dismissed in both cases.
        if (!getNoNetworkkey(code))
            showToast(message)
        hideProgress()
    }

    override fun MsmError(code: Int, message: String?) {

    }

    override fun MsmSuccess(rat: Int, message: String?, data: Any?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Hides progress for every result, whatever its request code. The Google manager then
        // handles the result, given the same 2000 that was passed to login.
        hideProgress()
        GoogleLoginManager.getInstance().onActivityResult(
            requestCode,
            data,
            2000,
            object : GoogleLoginManager.OnLoginSuccessListener {
                override fun onSuccessResult(result: GoogleSignInAccount?) {
                    // Sends the Google id, family name and photo URL string to ThirdLogin with
                    // type "third" and provider "google". The success toast and analytics event
                    // follow right after this call.
                    presenter.ThirdLogin(
                        "third",
                        "google",
                        result?.id,
                        result?.familyName,
                        result?.photoUrl.toString()
                    )
                    LogUtil.d(TAG, "onSuccessResult: 登录成功")
                    ToastUtil.showLong(LgTools.getString("Alert_LoginSuccess", "登录成功"))

                    FireBaseTools.getInstance().report("UserLogin3_Success")
                }

                override fun onError() {
                    // On failure, shows a localized toast and reports a failure event; no
                    // third-party login request is made.
                    ToastUtil.show(LgTools.getString("Alert_OperateFailed", "操作失败"), 0)
                    FireBaseTools.getInstance().report("UserLogin3_Faild")
                }
            })
    }

}
