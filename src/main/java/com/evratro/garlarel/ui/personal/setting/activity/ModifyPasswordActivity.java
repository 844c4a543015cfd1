/*
 * Lets the user change the login password by entering the current and a new password, optionally
 * revealing either one, or open the forgot-password screen instead. Clicks from the bound views
 * arrive in onViewClicked, which dispatches to the two show/hide toggles, the forgot-password link
 * or subscribAuthor. subscribAuthor checks both inputs locally, loads the values into the
 * PayPasswordPresenter and calls setPassword. The presenter reports back through showSuccess,
 * which toasts and closes, or onFailt, which only toasts. A RESULT_OK from any activity started
 * for a result is passed on and closes this screen too.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.activity.ForgetPasswordActivity;
import com.evratro.garlarel.ui.personal.payPassword.PayPasswordPresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.contract.SuccessKContract;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

public class ModifyPasswordActivity extends BaseActivity<PayPasswordPresenter> implements SuccessKContract.View {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.primaryPassword)
    ClearEditText primaryPassword;
    @BindView(R.id.newPassword)
    ClearEditText newPassword;
    @BindView(R.id.showPassword)
    ImageView showPassword;
    /**
     * Static, so the value is held by the class rather than by one screen instance; each
     * isShowPassword call flips it.
     */
    private static Boolean isShowPassword = false;
    /**
     * Same shown/hidden state for the new-password field, driven by isShowtowPassword.
     */
    private static Boolean isShowtowPassword = false;
    @BindView(R.id.showNewPassword)
    ImageView showNewPassword;
    @BindView(R.id.texttips)
    TextView texttips;
    @BindView(R.id.updata_button)
    Button updata_button;
    @BindView(R.id.bt_revise)
    Button bt_revise;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    /**
     * Wraps each localized hint in a 14 dip AbsoluteSizeSpan covering the whole text, so the hint
     * size is set apart from the typed text. The same span object is reused for both hints.
     */
    private void setHintsize() {
        //设置提示文字
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        SpannableString ss = new SpannableString(LgTools.getString("ME_AccountSafe_ModifyPwd_Placeholder1", "请输入原密码"));
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//与非加字体大小
        primaryPassword.setHint(new SpannedString(ss));
        primaryPassword.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text));
        SpannableString ss1 = new SpannableString(LgTools.getString("ME_AccountSafe_ModifyPwd_Placeholder2", "请输入新密码"));
        ss1.setSpan(absoluteSizeSpan, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//与非加字体大小
        newPassword.setHint(new SpannedString(ss1));
        newPassword.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text));

    }

    @Override
    public void initData(Bundle savedInstanceState) { //密码必须至少8个字符，而且同时包含字母和数字。
        updata_button.setText(LgTools.getString("MT_OK", "确定"));
        bt_revise.setText(LgTools.getString("ME_Login_ForgotPwd", "忘记密码"));
        texttips.setText(LgTools.getString("ME_AccountSafe_ModifyPwd_Tips", "密码必须至少8个字符，而且同时包含字母和数字。"));
        textTitle.setText(LgTools.getString("ME_AccountSafe_ModifyPwd", "修改密码"));
        texttips.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_eidt_hint));
        setHintsize();

    }


    @OnClick({R.id.showPassword, R.id.show_layout, R.id.showNewPassword, R.id.bt_revise, R.id.updata_button, R.id.line_layout})
    public void onViewClicked(View view) {
        // show_layout and showPassword both toggle the current-password field, and line_layout and
        // showNewPassword both toggle the new one, so either the icon or its surrounding layout
        // works as the tap target.
        switch (view.getId()) {
            case R.id.show_layout:

                isShowPassword();

                break;
            case R.id.showPassword:
                isShowPassword();
                break;
            case R.id.line_layout:
                isShowtowPassword();
                break;
            case R.id.showNewPassword:
                isShowtowPassword();
                break;
            case R.id.bt_revise:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.updata_button:
                subscribAuthor();
                break;
        }
    }

    /**
     * Switches between masked and plain display. When the password is currently shown, it sets
     * PasswordTransformationMethod and the hidden icon; otherwise it sets
     * HideReturnsTransformationMethod and the visible icon. It then inverts the flag.
     */
    public void isShowPassword() {
        if (isShowPassword) {
            showPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            primaryPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = false;
        } else {
            showPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            primaryPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = true;
        }
        // Reapplied after every toggle, limiting accepted characters to those listed in the
        // express string resource.
        primaryPassword.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));
        //跟随用户输入，不然字符就不在最后了
        primaryPassword.setSelection(primaryPassword.getText().length());
    }

    /**
     * Same toggle as isShowPassword, applied to the new-password field and its own flag.
     */
    public void isShowtowPassword() {
        if (isShowtowPassword) {
            showNewPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowtowPassword = false;
        } else {
            showNewPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowtowPassword = true;
        }
        newPassword.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));
        //跟随用户输入，不然字符就不在最后了
        newPassword.setSelection(newPassword.getText().length());
    }

    /**
     * Each field must be at least 8 characters long and Utils.isPassword must return false for it.
     * The current password is checked first, so when both fail only its tip is shown; for example,
     * a 7-character current password never reaches the new-password check.
     */
    public void subscribAuthor() {

        String yuanPassword = primaryPassword.getText().toString();
        String xingPassword = newPassword.getText().toString();
        if (yuanPassword.length() >= 8 && !Utils.isPassword(yuanPassword)) {
            if (xingPassword.length() >= 8 && !Utils.isPassword(xingPassword)) {
                // All presenter fields are set before setPassword, which uses them. The new
                // password goes to setMPassword and the current one to setPassword_confirm.
                getPresenter().setOperation_type(2);
                getPresenter().setType(2);
                getPresenter().setMPassword(xingPassword);
                getPresenter().setPassword_confirm(yuanPassword);
                getPresenter().setPassword();
            } else {
                // Uses the same language key as the general tip, with a fallback text that names
                // the new password.
                ToastUtil.show(this, LgTools.getString("ME_AccountSafe_ModifyPwd_Tips", "新密码必须至少8个字符，而且同时包含字母和数字。"));
            }
        } else {
            ToastUtil.show(this, LgTools.getString("ME_AccountSafe_ModifyPwd_Tips", "密码必须至少8个字符，而且同时包含字母和数字。"));
        }
    }


    /**
     * Shows the server message and closes the screen; it is reached only through showSuccess.
     */
    private void success(String data) {
        showToast(data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after super.onDestroy.
        setResult(RESULT_CANCELED);

    }

    @Override
    public void showSuccess(int code, String msg, Object object) {
        success(msg);
    }


    @Override
    public void onFailt(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity that returns RESULT_OK, whatever its request code, makes this screen
        // forward RESULT_OK to its caller and close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }
}
