/*
 * Account-and-password login screen. initData clears the cache, switches the layout to password
 * mode, enables the login button only while an account is typed, prepares the verification
 * countdown and wires the agreement checkbox. Clicks reach onViewClicked, and login goes through
 * isAccount. isAccount requires the agreement to be ticked, shows a popup above the checkbox when
 * it is not, and otherwise calls the presenter's loginIn. The LoginSuccessContract.View callbacks
 * handle the outcome: showSuccess may open SetPasswordActivity, records consent and closes the
 * screen; onFailt shows the error, and MsmSuccess starts the countdown.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.h5.bean.H5LoginCallBackBean;
import com.garlarel.lib.bean.agreement.AgreementBean;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.interceptor.cache.CacheManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.garlarel.ui.personal.presenter.LoginPresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.CountDownTimerUtils;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginSuccessContract.View {


    @BindView(R.id.et_account)
    ClearEditText mEtaccount;
    @BindView(R.id.button_logint)
    Button mbuttonLogint;
    @BindView(com.evratro.garlarel.R.id.bt_revise)
    Button bt_revise;

    @BindView(com.evratro.garlarel.R.id.tv_verification)
    Button tv_verification;
    @BindView(com.evratro.garlarel.R.id.showPassword)
    ImageView showPassword;
    /**
     * Mirrors whether editPasswordtow currently shows plain text; setModel and isShowPassword read
     * and flip it.
     */
    private Boolean isShowPassword = false;
    @BindView(R.id.agreeBt)
    ImageView agreeBt;
    @BindView(R.id.editPassword)
    ClearEditText editPassword;
    @BindView(com.evratro.garlarel.R.id.editPasswordtow)
    ClearEditText editPasswordtow;
    @BindView(com.evratro.garlarel.R.id.ll_code)
    LinearLayout ll_code;
    @BindView(com.evratro.garlarel.R.id.ll_password)
    LinearLayout ll_password;
    @BindView(com.evratro.garlarel.R.id.title)
    TextView title;
    @BindView(com.evratro.garlarel.R.id.login_account)
    TextView loginAccount;
    @BindView(com.evratro.garlarel.R.id.ll_agree)
    LinearLayout ll_agree;
    //表示当前是否勾选
    private Boolean isChecked = false;

    /**
     * Created in initData and started only from MsmSuccess.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * These four fields hold the last arguments passed to the presenter's ThirdLogin.
     */
    private String mType;
    private String mIdentificationId;
    private String mNickname;
    private String mUserAvatar;

    @Override
    public void initData(Bundle savedInstanceState) {
        CacheManager.getInstance().removeAllCache();
        // setModel runs afterwards and sets editPasswordtow to TYPE_CLASS_TEXT, so only
        // editPassword keeps the number type.
        editPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        editPasswordtow.setInputType(InputType.TYPE_CLASS_NUMBER);
        setModel();
        mEtaccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the account field decides whether login is enabled; the password may still
                // be empty.
                if (editable.length() > 0) {
                    mbuttonLogint.setEnabled(true);
                } else {
                    mbuttonLogint.setEnabled(false);
                }
            }
        });
        // 60000 ms total with a 1000 ms tick drives a 60-step countdown on tv_verification.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_verification, 60000, 1000);
        agreeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is picked from the state before the flip, so it shows the new state:
                // when isChecked is true, the unchecked icon is set and the flag becomes false.
                if (isChecked) {
                    agreeBt.setImageDrawable(SkinCompatResources.getDrawable(LoginCodeActivity.this.getContext(),com.evratro.garlarel.R.mipmap.tx_icon_weixuan));
                } else {
                    agreeBt.setImageDrawable(SkinCompatResources.getDrawable(LoginCodeActivity.this.getContext(),com.evratro.garlarel.R.mipmap.tx_icon_xuanzhong));
                }
                isChecked = !isChecked;
            }
        });
        // The whole agreement row toggles the same flag and icon as the checkbox image, with
        // identical logic.
        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isChecked) {
                    agreeBt.setImageDrawable(SkinCompatResources.getDrawable(LoginCodeActivity.this.getContext(),com.evratro.garlarel.R.mipmap.tx_icon_weixuan));
                } else {
                    agreeBt.setImageDrawable(SkinCompatResources.getDrawable(LoginCodeActivity.this.getContext(),com.evratro.garlarel.R.mipmap.tx_icon_xuanzhong));
                }
                isChecked = !isChecked;
            }
        });
    }


    @OnClick({com.evratro.garlarel.R.id.line_layout, com.evratro.garlarel.R.id.tv_verification, R.id.iv_back, com.evratro.garlarel.R.id.bt_revise, R.id.button_logint, com.evratro.garlarel.R.id.user_agreement, com.evratro.garlarel.R.id.privacy_policy})
    public void onViewClicked(View view) {
        // The ids come from two R classes; a listed id without a case, such as tv_verification,
        // reaches default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // Posts an empty H5LoginCallBackBean to EventBus subscribers before the screen
                // closes.
                EventBus.getDefault().post(new H5LoginCallBackBean());
                finish();
                break;
            case com.evratro.garlarel.R.id.bt_revise:
                Intent intentt = new Intent(LoginCodeActivity.this, ForgetPasswordActivity.class);
                startActivity(intentt);
                break;
            case R.id.button_logint:
                isAccount();
                break;
            case com.evratro.garlarel.R.id.line_layout:
                isShowPassword();
                break;

            case com.evratro.garlarel.R.id.user_agreement:
                //显示用户协议
                startActivity(2);
                break;
            case com.evratro.garlarel.R.id.privacy_policy:
                //显示隐私协议
                startActivity(4);
                break;

            default:
                break;
        }

    }

    public void isShowPassword()
    {
        // Flips between masked and plain display and swaps the eye icon to match, keeping the
        // isShowPassword flag in step.
        if (isShowPassword) {
            showPassword.setBackground(getDrawable(com.evratro.garlarel.R.mipmap.icon_yincang));
            editPasswordtow.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = false;
        } else {
            showPassword.setBackground(getDrawable(com.evratro.garlarel.R.mipmap.icon_xianshi));
            editPasswordtow.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = true;
        }
        // After each toggle, input is limited to the characters listed in the express string
        // resource.
        editPasswordtow.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(com.evratro.garlarel.R.string.express)));
        // Moves the cursor back to the end of the text after the display change.
        editPasswordtow.setSelection(editPasswordtow.getText().length());
    }

    //设置模式
    public void setModel() {
        // Shows the password section and hides the code section; each LgTools lookup carries a
        // Chinese fallback text.
        ll_code.setVisibility(View.GONE);
        ll_password.setVisibility(View.VISIBLE);
        loginAccount.setText(LgTools.getString("ME_Login_NoAccount", "我还没有注册账号"));
        title.setText(LgTools.getString("ME_Login_AccountLog", "账号登录"));
        editPasswordtow.setHint(LgTools.getString("ME_Login_Password_PlaceHolder", "请输入密码"));
        // The masking follows the current flag, which is false at start, so the password begins
        // hidden.
        if (isShowPassword) {
            editPasswordtow.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editPasswordtow.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editPasswordtow.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_login_code;
    }

    /**
     * 显示用户协议或隐私协议的内容页
     *
     * @param type type=2用户协议，type=4隐私协议
     */
    private void startActivity(int type) {
        // The agreement manager opens the page itself; the type codes are the ones listed in the
        // javadoc.
        GarlaRelManager.getAgreementManager().openAgreePage(type);
    }

    private void loginByQQ() {
        if (!isChecked) {
            showAgreementMsg();
            return;
        }
    }


    private void Thidelogin(String type, String identification_id, String nickname, String user_avatar) {


        Logger.i("type:" + type + " identification_id: " + identification_id + " nickname:" + nickname + " user_avatar:" + user_avatar);
        mType = type;
        mIdentificationId = identification_id;
        mNickname = nickname;
        mUserAvatar = user_avatar;
        // The presenter receives "third" followed by the four stored values in the same order.
        getPresenter().ThirdLogin("third", mType, mIdentificationId, mNickname, mUserAvatar);

    }

    private void setPopupWindow() {
        // The popup content is a plain TextView with 4 dp of extra line spacing, 10 dp of padding
        // and white text.
        TextView tips = new TextView(getContext());
        tips.setLineSpacing(QMUIDisplayHelper.dp2px(getContext(), 4), 1f);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 10);
        tips.setPadding(padding, padding, padding, padding);
        tips.setText(LgTools.getString("ME_Login_CheckAgree", "请勾选同意"));
        tips.setTextColor(ContextCompat.getColor(getContext(), com.evratro.garlarel.R.color.colorWhite));
        // The popup is 90 dp wide and anchored to agreeBt, preferring the space above it, with an
        // arrow, no shadow and a 10 dp edge margin.
        QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 90))
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .view(tips)
                .bgColor(getContext().getResources().getColor(com.evratro.garlarel.R.color.color_time_text))
                .bgColorAttr(getContext().getResources().getColor(com.evratro.garlarel.R.color.color_time_text))
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 10))
                .offsetX(QMUIDisplayHelper.dp2px(getContext(), 10))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 2))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 2))
                .shadow(false)
                .arrow(true)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .show(agreeBt);
    }

    private void showAgreementMsg() {
        setPopupWindow();
    }

    /**
     * Login needs the agreement ticked; otherwise only the popup appears and no request is made.
     */
    public void isAccount() {
        if (!isChecked) {
            showAgreementMsg();
            return;
        }
        showProgress("",15);
        // Sends the account and password text exactly as typed; the empty string and 40000 are
        // passed through unchanged.
        getPresenter().loginIn(mEtaccount.getText().toString(), editPasswordtow.getText().toString(), "", 40000);
    }

    @Override
    public void showSuccess(int id, String msg, Object data) {
        hideProgress();
        // data must be a LoginBean; any other type throws ClassCastException here.
        LoginBean loginByCodeSuccessBena = (LoginBean) data;
        // SetPasswordActivity opens only for a new user whose phone is already bound, and it
        // receives the typed account.
        if (loginByCodeSuccessBena.getIs_new_user() && loginByCodeSuccessBena.getIs_build_phone()) {
            //进入设密码的页面
            SetPasswordActivity.startNewsActivity(this,mEtaccount.getText().toString());
        }
        setPushTAG();
        showToast(msg);
        setAllowd();
        // The screen closes on every success, whether or not the password screen was opened.
        finish();
    }

    @Override
    public void onFailt(int id, String msg) {
        // The toast is skipped when getNoNetworkkey reports true for this id, but the progress
        // indicator is always hidden.
        if (!getNoNetworkkey(id)) {
            showToast(msg);
        }
        hideProgress();
    }

    @Override
    public void MsmSuccess(int id, String msg, Object data) {
        // The countdown starts only after the presenter reports that the code was sent.
        mCountDownTimerUtils.start();
    }

    private void setAllowd() {
        // Runs once per stored USER_ALLOW flag: the first success sets it and posts
        // AgreementBean(true), and later successes skip both steps.
        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
            SPfUtil.getInstance().setBoolean("USER_ALLOW", true);
            EventBus.getDefault().post(new AgreementBean(true));
        }
    }

    @Override
    public void MsmError(int id, String msg) {

    }


}
