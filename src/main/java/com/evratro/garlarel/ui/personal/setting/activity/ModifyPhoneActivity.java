/*
 * Shows a form for moving the account to a new phone number: the old number, the new number and a
 * 6-digit SMS code. Tapping tv_verification checks both numbers and asks the presenter to send a
 * code to the new number. MsmSuccess then starts a 60-second countdown on that button. Tapping
 * button_next checks all three inputs, builds and encrypts a JSON body, and hands it to
 * ModifyPhonePresenter. The presenter's callbacks either close the screen with RESULT_OK
 * (showSuccess) or show the message and leave the form open (onFailt).
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.garlarel.ui.personal.presenter.ModifyPhonePresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.CountDownTimerUtils;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/*
 * 功能描述：修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter> implements LoginSuccessContract.View {

    @BindView(R.id.original_phone)
    ClearEditText original_phone;
    @BindView(R.id.new_phone)
    ClearEditText new_phone;
    @BindView(R.id.tv_verification)
    Button tv_verification;
    @BindView(R.id.verification_code)
    ClearEditText verification_code;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.textTitle)
    TextView textTitle;


    /**
     * Number read from the "phone" intent extra in initData; here it is only used to build the
     * tvphone label.
     */
    String phone;
    /**
     * Built in initData around tv_verification and started only from MsmSuccess, so a send that
     * fails never locks the button.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Gives each of the three inputs a 14dp hint, whatever their typed text size, and takes the
     * text colour from the skin resources so it follows the current skin.
     */
    private void setHintsize(){
        // The true flag makes the size dip-based; the same span object is set on all three hint
        // strings below.
        AbsoluteSizeSpan  textSize = new AbsoluteSizeSpan(14,true);
        SpannableString s ;
        s  = new SpannableString("请输入原手机号") ;
        // The span covers the whole string, from 0 to its length, so the full hint is resized.
        s.setSpan(textSize, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;
        original_phone.setHint(new SpannedString(s));
        original_phone.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text));

        s = new SpannableString("请输入新手机号");
        s.setSpan(textSize, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;
        new_phone.setHint(new SpannedString(s) );
        new_phone.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text));

        s = new SpannableString("请输入新绑定手机验证码");
        s.setSpan(textSize, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;
        verification_code.setHint(new SpannedString(s) );
        verification_code.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_text));
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("更换手机");
        phone = getIntent().getStringExtra("phone");
        // The raw extra goes through Utils.getStarMobile before it is shown; a missing extra
        // passes null into that call.
        tvphone.setText("当前已绑定手机号："+ Utils.getStarMobile( phone));
        // 60000 ms in total with a 1000 ms interval gives 60 ticks on tv_verification.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_verification, 60000, 1000);
        // Number-only keyboards for both phone fields and the code field; the format is still
        // checked by isMobileNO and the length check on submit.
        new_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        original_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        verification_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        setHintsize();
    }


    @OnClick({R.id.layoutBack,  R.id.button_next, R.id.tv_verification,R.id.button_logint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack://返回
                finish();
                break;
            case R.id.button_next://更换手机号
                ModifyPhone();
                break;
            case R.id.tv_verification://发送验证码
                Verification();
                break;
        }
    }

    /**
     * Checks run in order (new number, original number, code length) and the first failure shows a
     * toast and returns before any progress dialog or request.
     */
    private void ModifyPhone() {
        if (!Utils.isMobileNO(new_phone.getText().toString())) {
            ToastUtil.show(getContext(), "请输入正确手机号");
            return;
        }
        if (!Utils.isMobileNO(original_phone.getText().toString())) {
            ToastUtil.show(getContext(), "请输入正确手机号");
            return;
        }
        // Only the length is checked: "123456" passes, while "12345" or "1234567" shows the code
        // toast and nothing is sent.
        if (verification_code.getText().length()!=6) {
            ToastUtil.show(getContext(), "请输入正确验证码");
            return;
        }
        // The progress dialog stays up until showSuccess or onFailt calls hideProgress.
        showProgress("正在修改中",15);
        JSONObject jsbody = new JSONObject();
        // If a put fails, the exception is only printed, and the possibly partial body is still
        // encrypted and sent below.
        try {
            jsbody.put("origin_phone", original_phone.getText().toString());
            jsbody.put("phone", new_phone.getText().toString());
            jsbody.put("captcha", verification_code.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter gets the output of Utils.Encryption, not the plain JSON, so any field
        // added here must also be expected by the receiving side.
        getPresenter().ModifyPhone(Utils.Encryption(jsbody));
    }

    /**
     * Checks both numbers like ModifyPhone but not the code, then requests a code for the new
     * number only, passing the fixed value 40003 along with it.
     */
    private void Verification() {
        if (!Utils.isMobileNO(new_phone.getText().toString())) {
            ToastUtil.show(getContext(), "请输入正确手机号");
            return;
        }

        if (!Utils.isMobileNO(original_phone.getText().toString())) {
            ToastUtil.show(getContext(), "请输入正确手机号");
            return;
        }
        getPresenter().SendMsm(new_phone.getText().toString(), 40003);
    }

    /**
     * Closes the screen with RESULT_OK after any successful change; requestCode and data are not
     * read.
     */
    @Override
    public void showSuccess(int requestCode, String msg, Object data) {
        showToast(msg);
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Leaves the form filled in so the user can correct it and retry.
     */
    @Override
    public void onFailt(int failtCode, String msg) {
        showToast(msg);
        hideProgress();
    }

    @Override
    public void MsmSuccess(int requestCode, String msg, Object data) {
        mCountDownTimerUtils.start();
    }

    @Override
    public void MsmError(int failtCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }
}
