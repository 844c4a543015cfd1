/*
 * Runs the email binding and changing screen in one of three modes read from the launching intent:
 * plain bind, step 1 of a change (check the old address) or step 2 (enter the new one). Step 1
 * checks the typed address against an intent extra without any network call, then next() opens a
 * new copy of this activity in step 2 carrying that address. Plain bind and step 2 validate the
 * format, show progress and ask the presenter to bind. Presenter callbacks hide progress, and on
 * success a BindEmailEvent is posted before the screen closes.
 */
package com.evratro.garlarel.ui.personal.bindemail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_bindemail.*

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class BindEmailActivity() : BaseActivity<BindEmailPresenter>(),
    BindEmailCallBack.View {

    /**
     * Intent extra keys plus the mode values stored under KEY_MODEL.
     */
    object KEY {
        const val KEY_MODEL = "model_key"
        const val MODEL_BIND = 0//绑定新邮箱
        const val MODEL_MOD_STEP1 = 1//修改邮箱（验证旧邮箱）
        const val MODEL_MOD_STEP2 = 2//修改邮箱（输入新邮箱）

        const val KEY_OLD_EMAIL = "key_old_email"//旧邮箱
        const val KEY_EMAIL = "key_email"
    }

    /**
     * A missing bundle or key gives 0, so a screen started without a mode uses the plain bind
     * branch.
     */
    fun getModel(): Int {
        return intent.extras?.getInt(BindEmailActivity.KEY.KEY_MODEL, 0) ?: 0
    }

    //原邮箱
    fun getEmail(): String {
        // In step 2 this is the address that passed the step 1 check and is sent as
        // origin_account; with no extra it is an empty string.
        return intent.extras?.getString(BindEmailActivity.KEY.KEY_EMAIL, "") ?: ""
    }

    /**
     * Read only in step 1 and compared exactly, so case or spacing differences count as a
     * mismatch.
     */
    fun getOldEmail(): String {
        return intent.extras?.getString(BindEmailActivity.KEY.KEY_OLD_EMAIL, "") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bindemail
    }

    /**
     * The bind title is set first and the mode branch then overrides the title, hint and button
     * text.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initColors()
        titleBar?.setTitle(LgTools.getString("ME_AccountSafe_Email_Bind", "绑定邮箱"))
        tipTv.text =
            LgTools.getString("ME_AccountSafe_Email_TopTips", "请使用电子邮箱获取验证码以验证身份.")
        codeEt.hint = LgTools.getString("ME_AccountSafe_Emai_VerifyCode", "请输入验证码")
        getCodeTv.text = LgTools.getString("ME_AccountSafe_Email_GetVerifyCode", "获取验证码")
        when (getModel()) {
            BindEmailActivity.KEY.MODEL_MOD_STEP1 -> {
                titleBar?.setTitle(
                    LgTools.getString("ME_AccountSafe_Email_VerifyOld", "验证旧邮箱"))
                email_cet.hint =
                    LgTools.getString("ME_AccountSafe_Email_Placeholder_Old", "请输入旧邮箱")
                confirmTv.text = LgTools.getString("MT_NextStep", "下一步")
            }
            BindEmailActivity.KEY.MODEL_MOD_STEP2 -> {
                titleBar?.setTitle(LgTools.getString("ME_AccountSafe_Email_BindNew", "绑定新邮箱"))
                email_cet.hint =
                    LgTools.getString("ME_AccountSafe_Email_Placeholder_New", "请输入新邮箱")
                confirmTv.text = LgTools.getString("MT_OK", "确定")
            }
            else -> {
                email_cet.hint = LgTools.getString("ME_AccountSafe_Email_Placeholder", "请输入邮箱")
                confirmTv.text = LgTools.getString("MT_OK", "确定")
            }
        }
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {

            }

            override fun onTitleClick(v: View) {

            }

        })
        email_cet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Confirm is enabled only while the email field has text, and clearing it disables
                // the button again.
                confirmTv.isEnabled = s.length > 0
            }
        })
        // Step 1 is checked locally against the old email, while both other modes go straight to
        // the server bind call.
        confirmTv.setOnClickListener {
            if (BindEmailActivity.KEY.MODEL_MOD_STEP1 == getModel()) {
                verification()
            } else {
                bindEmail()
            }
        }
        getCodeTv.setOnClickListener {
        }
    }

    /**
     * Looked up once, when the activity object is created, not on each validation.
     */
    val EMAIL_ERROR = LgTools.getString("Alert_Email_Illegal", "请输入正确的邮箱!")

    //验证邮箱
    fun verification() {
        if (!Utils.isVaildEmail(email_cet.text.toString())) {
            ToastUtil.show(context, EMAIL_ERROR)
            return
        }
        if (getOldEmail() == email_cet.text.toString()) {
            next()
        } else {
            showToast(LgTools.getString("Alert_OldEmailError", "旧邮箱不匹配!"))
        }
    }

    //绑定邮箱
    fun bindEmail() {
        if (!Utils.isVaildEmail(email_cet.text.toString())) {
            ToastUtil.show(context, EMAIL_ERROR)
            return
        }
        // Progress is hidden again in both onBindOrReBindEmailSuccess and onReqFaile.
        showProgress("", 15)
        presenter?.bindOrReBindEmail(
            email_cet.text.toString(),
            codeEt.text.toString(),
            getEmail()
        )
    }

    private fun initColors() {
        titleBar.setBackgroundColor(
            SkinCompatResources.getColor(
                context,
                R.color.white
            )
        )
        titleBar.setLeftIcon(
            SkinCompatResources.getDrawable(
                context,
                R.mipmap.back
            )
        )
        // Unlike the other lookups, the title color is resolved against the BaseManager context,
        // not the activity context.
        titleBar.setTitleColor(SkinCompatResources.getColor(
            BaseManager.getInstance().context,
            R.color.text_title_color
        ))
        email_cet.setHintTextColor(
            SkinCompatResources.getColor(
                context,
                R.color.edit_hint
            )
        )
        email_cet.setTextColor(
            SkinCompatResources.getColor(
                context,
                R.color.color_text
            )
        )
    }

    override fun onBindOrReBindEmailSuccess() {
        hideProgress()
        // Other EventBus subscribers are notified before this screen closes.
        EventBus.getDefault().post(BindEmailEvent())
        finish()
    }

    override fun VerificationEmailSuccess() {
        next()
    }

    /**
     * Finishing this instance after opening step 2 removes step 1, so going back from step 2 skips
     * it.
     */
    fun next() {
        val intent = Intent(this, BindEmailActivity::class.java)
        intent.putExtra(KEY.KEY_MODEL, BindEmailActivity.KEY.MODEL_MOD_STEP2)
        intent.putExtra(KEY.KEY_EMAIL, email_cet.text.toString())
        openPage(intent)
        finish()
    }

    /**
     * Only hides progress, so the code, message and reqCode are not shown to the user here.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        hideProgress()
    }
}
