/*
 * Drives an email registration screen. It checks the account, code and password fields, asks the
 * LoginPresenter to send a verification code and then to log in, and can also start a Google
 * sign-in. Results come back through the LoginSuccessContract.View callbacks: MsmSuccess starts
 * the resend countdown, showSuccess records agreement consent and closes every activity except
 * MainActivity, and onFailt reports errors. Google results arrive in onActivityResult, matched by
 * the request code 2000 that initGoogle passes when starting the login, and go to the presenter as
 * a third-party login.
 */
package com.evratro.garlarel.ui.personal.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lamfire.utils.StringUtils
import com.garlarel.h5.bean.H5LoginCallBackBean
import com.garlarel.lib.BaseManager
import com.garlarel.lib.bean.agreement.AgreementBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract
import com.evratro.garlarel.ui.personal.presenter.LoginPresenter
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.CountDownTimerUtils
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_register.*

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class RegisterActivity : BaseActivity<LoginPresenter>(),  LoginSuccessContract.View {
    /**
     * Toggle flag read by showOrHidePwd. It starts false, so the first call from initData masks
     * the password and sets it true, and the next tap then reveals it.
     */
    private var isShowPwd = false
    /**
     * Built in initData on getCodeTv and started only after MsmSuccess reports that a code was
     * sent.
     */
    private var mCountDownTimerUtils: CountDownTimerUtils? = null

    // 初始化提示文字
    val EMAIL_ERROR = LgTools.getString("Alert_Email_Illegal", "请输入正确的邮箱!")
    val VERIFYCODE_ERROR = LgTools.getString("ME_Login_VerifyCode_PlaceHolder", "请输入验证码!")
    val ME_LOGIN_SETPWD_PLACEHOLDER =
        LgTools.getString("ME_Login_SetPwd_PlaceHolder", "请先设置登录密码!")

    val ALERT_VERIFYCODESENT = LgTools.getString("Alert_VerifyCodeSent", "验证码已发送!")
    val ALERT_LOGINSUCCESS = LgTools.getString("Alert_LoginSuccess", "登录成功")

    override fun initView(savedInstanceState: Bundle?)= R.layout.activity_register

    override fun initData(savedInstanceState: Bundle?) {
        mCountDownTimerUtils = CountDownTimerUtils(getCodeTv, 60000, 1000)

        // 同意《用户协议》和《隐私政策》
        val agreeInfoStr =
            LgTools.getString("ME_Login_AgreeInfo", "我已阅读并同意《[n]》和《[m]》")
        val termsOfuseStr =
            LgTools.getString("ME_Login_TermsOfuse", "用户协议")
        val privacyStr =
            LgTools.getString("ME_Login_Privacy", "隐私政策")

        // The two placeholders are replaced in the localized template; with the fallback strings,
        // "《[n]》和《[m]》" becomes "《用户协议》和《隐私政策》".
        var profileStr = agreeInfoStr
        profileStr = profileStr.replace("[n]",termsOfuseStr)
        profileStr = profileStr.replace("[m]",privacyStr)
        profileTv.text = profileStr
        // params and listeners are listed in the same order, terms first and privacy second, so
        // each title sits at the same index as the listener that opens its agreement page.
        val params = arrayOf(termsOfuseStr, privacyStr)
        val listeners = arrayOf(
            View.OnClickListener { GarlaRelManager.getAgreementManager().openAgreePage(2) },
            View.OnClickListener {
                GarlaRelManager.getAgreementManager().openAgreePage(4)
            })
        ViewUtil.setTextViewStyleAndOnClick(
            context,
            profileTv, params,
            SkinCompatResources.getColor(context, R.color.tc_chat_name),
            -1,
            -1,
            false, listeners
        )




        et_account!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Register stays enabled only while the account field holds text; the remaining
                // fields are checked in register.
                registerTv!!.isEnabled = s.isNotEmpty()
            }
        })

        // 设置默认密码隐藏
        showOrHidePwd()

        // 已有账号
        if(hasAccountTv!=null){
            hasAccountTv!!.setOnClickListener {
                val intent = Intent(this, LoginActivity::class.java)
                openPage(intent)
            }
        }



        // 显示或者隐藏密码
        showHidePasswordIv?.setOnClickListener {
            showOrHidePwd()
        }

        // 返回上一页
        iv_back?.setOnClickListener {
            // Posts an H5LoginCallBackBean to EventBus subscribers before closing, whether or not
            // a login took place.
            EventBus.getDefault().post(H5LoginCallBackBean())
            finish()

        }

        // 注册
        if(registerTv!=null){
            registerTv!!.setOnClickListener { register() }
        }

        // 获取验证码
        if(getCodeTv!=null){
            getCodeTv!!.setOnClickListener { getCode() }
        }

        // 初始化Google登录
        initGoogle()
    }

    /**
     * 初始化Google登录
     */
    fun initGoogle(){
        GoogleLoginManager.getInstance().initGoogle(this)
        googleTv.setOnClickListener {
            // onActivityResult passes the same request code 2000 to GoogleLoginManager so the
            // sign-in result is recognized.
            GoogleLoginManager.getInstance().login(this, 2000)
        }
    }


    /**
     * 获取验证码
     */
    fun getCode() {
        // 邮箱格式校验
        if (!Utils.isVaildEmail(et_account.text.toString())) {
            ToastUtil.show(context, EMAIL_ERROR)
            return
        }
        val presenter = presenter
        // Uses the same 40001 value that register passes to loginIn; the reply comes back through
        // MsmSuccess or MsmError.
        presenter?.SendMsm(et_account.text.toString(), 40001, 0)
    }

    fun showOrHidePwd() {
        if (isShowPwd) {

            showHidePasswordIv.setImageResource(R.mipmap.icon_xianshi)
            editPassword!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            isShowPwd = false
        } else {
            showHidePasswordIv.setImageResource(R.mipmap.icon_yincang)
            editPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()
            isShowPwd = true
        }
        // Every toggle re-applies the allowed characters from R.string.express and puts the cursor
        // after the last character.
        val digits = resources.getString(R.string.express)
        editPassword!!.keyListener = DigitsKeyListener.getInstance(digits)
        val text = editPassword!!.text
        if (text != null) {
            editPassword!!.setSelection(text.length)
        }
    }

    /**
     * Checks the email, then the code, then the password, and stops at the first failure with a
     * toast. Only when all pass is progress shown and loginIn called; its outcome arrives at
     * showSuccess or onFailt.
     */
    fun register() {
        // 邮箱格式校验
        if (!Utils.isVaildEmail(et_account.text.toString())) {
            ToastUtil.show(context, EMAIL_ERROR)
            return
        }

        // 验证码不能为空
        if (StringUtils.isEmpty(codeEt.text.toString())) {
            ToastUtil.show(context, VERIFYCODE_ERROR)
            return
        }
        if (StringUtils.isEmpty(editPassword.text.toString())) {
            ToastUtil.show(context, ME_LOGIN_SETPWD_PLACEHOLDER)
            return
        }
        showProgress("", 15)
        presenter.loginIn(et_account!!.text.toString(), editPassword!!.text.toString(), codeEt!!.text.toString(),40001);
    }

    private fun setAllowd() {
        // Consent is stored once. The AgreementBean event is posted only when the flag goes from
        // false to true, so later logins post nothing.
        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
            SPfUtil.getInstance().setBoolean("USER_ALLOW", true)
            EventBus.getDefault().post(AgreementBean(true))
        }
    }

    //**************************************登录返回******************************************
    override fun MsmSuccess(rat: Int, message: String, data: Any) {
        mCountDownTimerUtils?.start()
        showToast(ALERT_VERIFYCODESENT)
    }

    override fun MsmError(code: Int, message: String) {}
    override fun showSuccess(rat: Int, message: String, data: Any) {
        try {
            hideProgress()
            // 设置推送账号
            setPushTAG()
            // 显示提示
            showToast(message)
            // 登录成功设置其为已经同意协议
            setAllowd()
            // Closes every activity except MainActivity. If any step above throws, the catch opens
            // MainActivity and finishes this page instead, and a second failure there is
            // swallowed.
            ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            try {

                openPage(MainActivity::class.java)
                finish()
            } catch (ex: Exception) {
            }
        }
    }

    override fun onFailt(code: Int, message: String) {

        // The toast is skipped when getNoNetworkkey returns true for the code; progress is hidden
        // in both cases.
        if (!getNoNetworkkey(code)) {
            showToast(message)
        }
        hideProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Progress is hidden before any result is handled, including results that do not come from
        // Google.
        hideProgress()

        /**
         * Google登录回调
         */
        GoogleLoginManager.getInstance().onActivityResult(requestCode, data, 2000, object : GoogleLoginManager.OnLoginSuccessListener{
            override fun onSuccessResult(result: GoogleSignInAccount?) {
                // Forwards the account id, family name and photo URL as a "google" third-party
                // login. The success toast below is shown at once, before the presenter answers.
                presenter.ThirdLogin("third","google",result?.id,result?.familyName,result?.photoUrl.toString())
                LogUtil.d(TAG, "onSuccessResult: 登录成功")
                ToastUtil.show(BaseManager.getInstance().context, ALERT_LOGINSUCCESS)
            }

            override fun onError() {
                ToastUtil.show(LgTools.getString("Alert_OperateFailed", "操作失败"), 0)
            }
        })
    }
}
