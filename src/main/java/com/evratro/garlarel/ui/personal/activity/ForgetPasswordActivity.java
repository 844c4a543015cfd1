/*
 * Runs password recovery by email. The user enters an email address and requests a code, then
 * submits a six-digit code. When the presenter accepts it, the password-setting screen opens, and
 * an OK result from that screen is passed back to this screen's caller. Network work goes through
 * VerificationPresenter, which reports back through the LoginSuccessContract.View callbacks below.
 * The code button's countdown starts only once the presenter reports that the code was sent.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.garlarel.ui.personal.presenter.VerificationPresenter;
import com.evratro.garlarel.ui.personal.setting.activity.ChangePasswordActivity;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.CountDownTimerUtils;
import com.evratro.mvpbase.view.base.BaseActivity;

/**
 * 找回密码:校验邮箱验证码,通过后跳转设置密码
 */
public class ForgetPasswordActivity extends BaseActivity<VerificationPresenter>
        implements LoginSuccessContract.View {

    @BindView(com.nn.guide.R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(com.evratro.garlarel.R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.button_next)
    Button button_next;
    @BindView(com.evratro.garlarel.R.id.tv_verification)
    Button tv_verification;
    @BindView(com.evratro.garlarel.R.id.verification_code)
    ClearEditText mVerificationCode;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Request code for the password-setting screen. onActivityResult does not compare it and
     * reacts only to the result code.
     */
    public static int mActivityCode;

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_revise_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(LgTools.getString("ME_Login_RetrievePwd_Title", "找回密码"));
        mVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only afterTextChanged acts. Next is enabled while the email field holds at least one
        // character. The code field is not watched, so its length is checked when Next is clicked.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable accountEdit) {
                if (accountEdit.length() > 0) {
                    button_next.setEnabled(true);
                } else {
                    button_next.setEnabled(false);
                }
            }
        });
        //验证码倒计时,第一个参数表示总时间,第二个参数表示间隔时间
        mCountDownTimerUtils = new CountDownTimerUtils(tv_verification, 60000, 1000);
    }

    @OnClick({com.nn.guide.R.id.layoutBack, R.id.button_next, com.evratro.garlarel.R.id.tv_verification, R.id.button_logint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.nn.guide.R.id.layoutBack:
                finish();
                break;
            case R.id.button_next:
                Next();
                break;
            case com.evratro.garlarel.R.id.tv_verification:
                Verification();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void Verification() {
        // The address is checked locally first, so an invalid one shows a toast and no request
        // reaches the presenter.
        if (!Utils.isVaildEmail(et_phone.getText().toString())) {
            ToastUtil.show(getContext(), LgTools.getString("Alert_Email_Illegal", "请输入正确的邮箱!"));
        } else {
            getPresenter().SendMsm(et_phone.getText().toString(), 40002);
        }

    }

    /**
     * 确定验证码
     */
    private void Next() {
        // Only the length is checked here: it must be exactly six characters, and the field is
        // numeric from initData. The code itself is checked by the presenter together with the
        // email.
        if (mVerificationCode.getText().toString().length() != 6) {
            ToastUtil.show(getContext(), LgTools.getString("Alert_Code_Illegal", "请输入6位验证码!"));
        } else {
            getPresenter().Verification(et_phone.getText().toString(), mVerificationCode.getText().toString());
        }
    }

    @Override
    public void showSuccess(int code, String message, Object o) {
        // The email travels under the extra key "phone", with a fixed type of "3" and a localized
        // title. The reset screen's answer comes back through onActivityResult.
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        intent.putExtra("phone", et_phone.getText().toString());
        intent.putExtra("type", "3");
        intent.putExtra("title", LgTools.getString("ME_Login_ResetPwd_Title", "设置密码"));
        startActivityForResult(intent, mActivityCode);
    }

    @Override
    public void MsmSuccess(int code, String message, Object o) {
        // The countdown starts only after a successful send, so a failed request leaves the code
        // button usable.
        mCountDownTimerUtils.start();
    }

    @Override
    public void MsmError(int code, String message) {

    }

    @Override
    public void onFailt(int code, String message) {
        // Failures show the message from the presenter as-is.
        ToastUtil.show(ForgetPasswordActivity.this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A finished reset closes this screen too and passes OK on to its own caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
