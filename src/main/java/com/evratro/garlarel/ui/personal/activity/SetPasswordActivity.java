/*
 * Lets the user enter a new password twice, with a show/hide toggle for each field, and sends it
 * through the presenter. startNewsActivity starts the screen and passes a phone string under the
 * "Token" key, which initData reads back. On save, Verification checks that both entries match and
 * meet the length and Utils.isPassword rules before calling the presenter. The outcome comes back
 * through showSuccess, which shows a toast and closes the screen, or onFailt, which only shows a
 * toast.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.ui.personal.presenter.ChangePasswordPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

/* 设置密码的画面。  */
public class SetPasswordActivity extends BaseActivity<ChangePasswordPresenter> implements SuccessContract.View {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.towPassword)
    EditText towPassword;
    @BindView(R.id.showPassword)
    ImageView showPassword;
    @BindView(R.id.showtowPassword)
    ImageView showtowPassword;
    ImageView iv_back;
    /**
     * Current visibility of each field. Both start false, meaning the text is masked.
     */
    private Boolean isShowPassword = false;
    private Boolean isShowtowPassword = false;
    /**
     * Extra key shared by startNewsActivity, which writes it, and initData, which reads it.
     */
    private static String TokenStr = "Token";
    private String Phone;//跳转时传入的参数

    public static void startNewsActivity(Context context, String Phone) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(TokenStr, Phone);
        // Any Activity context is cast to BaseActivity, so callers passing an Activity must pass a
        // BaseActivity. Other contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            BaseActivity activity = (BaseActivity) context;
            activity.openPage(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }


    /**
     * 设置输入框提示文字的大小和文字颜色
     */
    private void setHintsize() {
        // 14 with dip=true means 14 dp. The span is applied only to the hint, so the hint size
        // does not depend on the field's own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        SpannableString ss = new SpannableString("请输入新密码");
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        password.setHint(new SpannedString(ss));
        password.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text)); //字颜色
        SpannableString ss1 = new SpannableString("请再输入新密码");
        // The same span object is attached to a second string, with the same size on both hints.
        ss1.setSpan(ass, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        towPassword.setHint(new SpannedString(ss1));
        towPassword.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text)); //字颜色
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Phone = getIntent().getStringExtra(TokenStr);
        setHintsize();
    }


    @OnClick({com.eldebex.R.id.iv_back, R.id.button_save,
            R.id.line_layout, R.id.line_layout_two, R.id.jump})
    public void onViewClicked(View view) {
        // Back and jump both just close the screen. Save starts validation, and each row toggles
        // visibility for its own field.
        switch (view.getId()) {
            case com.eldebex.R.id.iv_back:
                finish();
                break;
            case R.id.button_save://更改密码
                Verification();
                break;
            case R.id.line_layout://显示密码
                isShowPassword();
                break;
            case R.id.line_layout_two://显示密码
                isShowtowPassword();
                break;
            case R.id.jump:
                finish();
                break;
        }
    }



    /**
     * 显示隐藏  首次密码框
     */
    public void isShowPassword() {
        // Flips the field between masked (PasswordTransformationMethod) and plain text
        // (HideReturnsTransformationMethod), swapping the icon and the flag to match.
        if (isShowPassword) {
            //隐藏密码
            showPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = false;
        } else {
            //显示密码
            showPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = true;
        }
        // Each toggle reinstalls a key listener that limits input to the characters in
        // R.string.express. Moving the caret to the end keeps typing from landing in the middle
        // after the text is shown again.
        password.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));//相当于数据过滤
        password.setSelection(password.getText().length());//游标定位到密码末尾
    }

    /**
     * 显示隐藏  再次密码框
     */
    public void isShowtowPassword() {
        // Same toggle as isShowPassword, applied to the repeat field with its own flag and icon.
        if (isShowtowPassword) {
            //隐藏密码
            showtowPassword.setBackground(getDrawable(R.mipmap.icon_yincang));
            towPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowtowPassword = false;
        } else {
            //显示密码
            showtowPassword.setBackground(getDrawable(R.mipmap.icon_xianshi));
            towPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowtowPassword = true;
        }
        towPassword.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.express)));//相当于数据过滤
        towPassword.setSelection(towPassword.getText().length());//游标定位到密码末尾
    }


    /**
     * 验证密码输入框
     */
    private void Verification() {
        // The checks run in order and stop at the first failure. Mismatch is tested first, then
        // length and Utils.isPassword on each entry. A password is rejected when it has fewer than
        // 8 characters or Utils.isPassword returns true. For example, "ab12" matching "ab12" fails
        // the length check.
        String password = this.password.getText().toString();
        String towPassword = this.towPassword.getText().toString();
        if (!password.equals(towPassword)) {
            ToastUtil.show(this, "请输入相同密码");
            return;
        }
        if (password.length() < 8 || Utils.isPassword(password)) {
            ToastUtil.show(this, "密码必须至少8个字符，而且同时包含字母和数字。");
            return;
        }
        if (towPassword.length() < 8 || Utils.isPassword(towPassword)) {
            ToastUtil.show(this, "重复密码必须至少8个字符，而且同时包含字母和数字。");
            return;
        }
        //密码重置。
        getPresenter().Verification("", password, towPassword, 2, 1);
    }



    @Override
    public void showSuccess(int code, String toastMsg, Object t) {
        // Toast first, then close, so the server message is still shown after the screen goes
        // away.
        showToast(toastMsg);
        finish();
    }

    @Override
    public void onFailt(int code, String toastMsg) {
        showToast(toastMsg);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
