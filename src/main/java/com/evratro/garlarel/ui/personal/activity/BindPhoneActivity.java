/*
 * Lets the user bind a phone number through BindPhonePresenter, whose results come back through
 * the LoginSuccessContract.View callbacks. The number is checked before both the code request and
 * the bind request, and the code must be six characters long before binding. MsmSuccess starts a
 * 60-second countdown on the send button. The progress shown before BindPhone is hidden by either
 * showSuccess, which also closes the screen, or onFailt.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.garlarel.ui.personal.presenter.BindPhonePresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.CountDownTimerUtils;
import com.evratro.mvpbase.view.base.BaseActivity;

/*
 * 功能描述：绑定手机号
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements LoginSuccessContract.View {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.verification_code)
    ClearEditText verification_code;
    @BindView(R.id.tv_verification)
    Button tv_verification;

    /**
     * Created in initData, so MsmSuccess relies on initData having run first.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Starts this screen from any context; it takes no extras.
     */
    public static void startNewsActivity(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("绑定手机");
        // 60000 ms in total, ticking every 1000 ms, which gives 60 ticks on the send button.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_verification, 60000, 1000);
        // Both fields get a number-only keyboard.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        verification_code.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick({R.id.layoutBack, R.id.tv_verification, R.id.button_logint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack://返回
                finish();
                break;
            case R.id.tv_verification://发送验证码
                // Checked again in the bind branch, because the bind button can be tapped without
                // a code ever being requested.
                if (!Utils.isMobileNO(et_phone.getText().toString())) {
                    ToastUtil.show(getContext(), "请输入正确手机号");
                    return;
                }
                getPresenter().SendMsm(et_phone.getText().toString(), 40003);
                break;
            case R.id.button_logint://绑定
                if (!Utils.isMobileNO(et_phone.getText().toString())) {
                    ToastUtil.show(getContext(), "请输入正确手机号");
                    return;
                }
                // Only the length is checked here: "123456" passes, "12345" is refused with a
                // toast.
                if (verification_code.getText().length() != 6) {
                    ToastUtil.show(getContext(), "请输入正确验证码");
                    return;
                }
                showProgress("正在绑定中", 15);
                getPresenter().BindPhone(et_phone.getText().toString(), verification_code.getText().toString());
                break;
        }
    }

    @Override
    public void showSuccess(int requestCode, String msg, Object data) {
        // The message is shown before the screen closes, so a toast of it appears as the activity
        // finishes.
        showToast(msg);
        hideProgress();
        finish();
    }

    @Override
    public void onFailt(int failtCode, String msg) {
        showToast(msg);
        hideProgress();
    }

    @Override
    public void MsmSuccess(int requestCode, String msg, Object data) {
        // The countdown starts only once the presenter reports that the code was sent, so a failed
        // request leaves the button ready for another try.
        mCountDownTimerUtils.start();
    }

    @Override
    public void MsmError(int failtCode, String msg) {

    }
}
