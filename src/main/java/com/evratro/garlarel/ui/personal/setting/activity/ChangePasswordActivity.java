/*
 * Screen for entering a new password twice, each field with its own show/hide toggle, opened by
 * AccountSecurityActivity with phone, type and title extras. The save button runs Verification,
 * which checks the two entries. It then loads the PayPasswordPresenter with the operation type, a
 * fixed type of 2, both passwords and the phone, and calls setPassword. On success the server
 * message is shown, RESULT_OK is set and the screen finishes; on failure the message is shown and
 * the form stays.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.payPassword.PayPasswordPresenter;
import com.evratro.mvpbase.contract.SuccessKContract;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

public class ChangePasswordActivity extends BaseActivity<PayPasswordPresenter>implements SuccessKContract.View {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.towPassword)
    EditText towPassword;
    @BindView(R.id.showPassword)
    ImageView showPassword;
    @BindView(R.id.showtowPassword)
    ImageView showtowPassword;
    @BindView(R.id.texttips)
    TextView texttips;
    /**
     * Numeric string from the type extra. Verification converts it with Integer.valueOf, which
     * throws NumberFormatException if the extra is missing or not a number.
     */
    private String type;
    private String phone;

    /**
     * false means the field is masked; each toggle flips it together with the icon and the
     * transformation.
     */
    private Boolean isShowPassword = false;
    private Boolean isShowtowPassword = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        type = intent.getStringExtra("type");

        textTitle.setText(intent.getStringExtra("title"));
        texttips.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_eidt_hint));
    }

    @OnClick({R.id.button_save, R.id.line_layout, R.id.line_layout_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.line_layout:
                isShowPassword();
                break;
            case R.id.line_layout_two:
                isShowtowPassword();
                break;
            case R.id.button_save:
                Verification();
                break;
        }
    }

    public void isShowPassword() {
        if (isShowPassword) {
            showPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = false;
        } else {
            showPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = true;
        }
        // The allowed characters from R.string.express are applied again after each toggle, and
        // the caret is moved to the end of the text.
        password.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));
        password.setSelection(password.getText().length());
    }

    public void isShowtowPassword() {
        if (isShowtowPassword) {
            showtowPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            towPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowtowPassword = false;
        } else {
            showtowPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            towPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowtowPassword = true;
        }
        // Same sequence as isShowPassword, applied to the confirmation field.
        towPassword.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));
        towPassword.setSelection(towPassword.getText().length());
    }

    private void setHintsize() {
    }

    private void Verification() {
        String pwd = password.getText().toString();
        String pwdConfirm = towPassword.getText().toString();

        // The entries must match first; then each must be at least 8 characters and must not make
        // Utils.isPassword return true. For example, "abc" typed twice passes the match check and
        // stops on length 3 < 8.
        if (!pwd.equals(pwdConfirm)) {
            ToastUtil.show(this, "请输入相同密码");
            return;
        }
        if (pwd.length() < 8 || Utils.isPassword(pwd)) {
            ToastUtil.show(this, "密码必须至少8个字符，而且同时包含字母和数字。");
            return;
        }
        if (pwdConfirm.length() < 8 || Utils.isPassword(pwdConfirm)) {
            ToastUtil.show(this, "重复密码必须至少8个字符，而且同时包含字母和数字。");
            return;
        }
        // Type 2 is fixed for this screen, while operation_type comes from the caller. All values
        // are set on the presenter before setPassword sends them.
        getPresenter().setOperation_type(Integer.valueOf(type));
        getPresenter().setType(2);
        getPresenter().setMPassword(pwd);
        getPresenter().setPassword_confirm(pwdConfirm);
        getPresenter().setPhone(phone);
        getPresenter().setPassword();

    }

    @Override
    public void showSuccess(int code, String msg, Object data) {
        ToastUtil.show(this, msg);
        // RESULT_OK returns to the caller's onActivityResult, which refreshes its settings either
        // way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailt(int code, String msg) {
        ToastUtil.show(this, msg);
    }
}
