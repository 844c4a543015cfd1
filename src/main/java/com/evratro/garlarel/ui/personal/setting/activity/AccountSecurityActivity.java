/*
 * Account-and-security settings screen that shows the email binding, the password state, the
 * Google link and an account-cancellation entry, all built from a SettingIndexBean fetched through
 * getPresenter().safetySettingIndex(). That fetch runs on every onResume, on each BindEmailEvent,
 * after every activity result and after each bind or unbind attempt. showSuccess then redraws the
 * menus and stores the flags (phone, exist_password, logoutStatus) that later clicks read. Linking
 * Google starts a sign-in with request code 2000, whose result returns through onActivityResult to
 * buildThird; unlinking goes through a confirm dialog to buildThird with "off". A bind failure
 * with code 60000 offers an account merge instead of a toast.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.activity.GoogleLoginManager;
import com.evratro.garlarel.ui.personal.bean.SettingIndexBean;
import com.evratro.garlarel.ui.personal.bindemail.BindEmailActivity;
import com.evratro.garlarel.ui.personal.bindemail.BindEmailEvent;
import com.evratro.garlarel.ui.personal.presenter.AccountSecurityPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements SuccessContract.View {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.hc_email)
    HorizontalCommonMenu hc_email;
    @BindView(R.id.hc_updatepassword)
    HorizontalCommonMenu hc_updatepassword;
    @BindView(R.id.checkBoxGoole)
    CheckBox checkBoxGoole;
    @BindView(R.id.gooleName)
    TextView gooleName;
    @BindView(R.id.gooleName2)
    TextView gooleName2;


    /**
     * Last settings payload, null until the first showSuccess. The email click reads it only once
     * the email text is filled, and showSuccess is the only place that fills it.
     */
    SettingIndexBean bean;

    Boolean isPassword = false;
    /**
     * Passed as the phone extra to ChangePasswordActivity; it stays empty until showSuccess copies
     * it from the bean.
     */
    String phone = "";
    /**
     * Mirrors bean.isLogout_status(). While it is false, including before the first load, the
     * cancel row opens CancelAccountActivity.
     */
    Boolean logoutStatus = false;
    /**
     * Chooses between ModifyPasswordActivity (true) and ChangePasswordActivity in set-new-password
     * mode (false).
     */
    Boolean exist_password = false;

    /**
     * These status values are the first argument of settingBuildThird, and mGoogle is the provider
     * code that the callbacks compare against.
     */
    private String off = "off";
    private String on = "on";
    private String mGoogle = "google";

    Boolean isPayPassword = false;
    Boolean isCertification = false;

    /**
     * Resolved once, when the activity object is constructed, before onCreate runs.
     */
    String title = LgTools.getString("ME_Settings_AccountSafe", "账号与安全");
    String setNewPwd = LgTools.getString("ME_AccountSafe_SetNewPwd", "设置新密码");

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(title);

        initGoogle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, and not only in initData, picks up changes made on screens opened from
        // this one, such as BindEmailActivity.
        getPresenter().safetySettingIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindEmailEvent bindEmailEvent) {
        getPresenter().safetySettingIndex();
    }

    @OnClick({R.id.hc_email, R.id.hc_updatepassword, R.id.checkBoxGoole, R.id.cancel_account, R.id.gooleName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hc_email:
                Intent intent = new Intent(this, BindEmailActivity.class);
                // The menu's second text is the masked email written by showSuccess, so empty
                // means no email is bound. model_key 0 then opens binding; otherwise model_key 1
                // opens a change, passing the unmasked address from bean.
                if (StringUtils.isEmpty(hc_email.getMenuTv2().getText().toString())) {
                    intent.putExtra("model_key", 0);
                } else {
                    intent.putExtra("model_key", 1);
                    intent.putExtra("key_old_email", bean.getEmail());
                }
                openPage(intent);
                break;
            case R.id.hc_updatepassword:
                if (hc_email.getMenuTv2().getText() == null || hc_email.getMenuTv2().getText().toString().length() == 0) {
                    ToastUtil.show(LgTools.getString("Alert_BindEmail", "请先绑定邮箱"), 0);
                    return;
                }
                // Both targets start with request code 0; onActivityResult does not filter by code
                // and simply refreshes.
                if (exist_password) {
                    startActivityForResult(new Intent(this, ModifyPasswordActivity.class), 0);
                } else {
                    Intent intent1 = new Intent(this, ChangePasswordActivity.class);
                    intent1.putExtra("phone", phone);
                    // ChangePasswordActivity parses this with Integer.valueOf, so it must stay a
                    // numeric string.
                    intent1.putExtra("type", "1");
                    intent1.putExtra("title", setNewPwd);
                    startActivityForResult(intent1, 0);
                }
                break;
            case R.id.checkBoxGoole:
                // The click fires after the box has toggled, so isChecked is the state the user
                // asked for. Checked starts Google sign-in with request code 2000; unchecked asks
                // before unbinding.
                if (checkBoxGoole.isChecked()) {
                    GoogleLoginManager.getInstance().login(this, 2000);
                } else {
                    setCheckBox(mGoogle);
                }
                break;

            case R.id.cancel_account:
                if (logoutStatus == false) {
                    startActivity(new Intent(this, CancelAccountActivity.class));
                } else {
                    showToast("已有申请记录");
                }
                break;
        }
    }

    /**
     * 初始化GOOGLE
     */
    private void initGoogle() {
        GoogleLoginManager.getInstance().initGoogle(this);
    }

    /**
     * 确认是否解除第三方绑定
     */
    private void setCheckBox(String status) {

        new ConfirmDialog(this, 1)
                .setmTitle(LgTools.getString("Alert_RemoveBind", "是否解除绑定"))
                .setCancelabl(false)
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String phone) {
                        dialog.dismiss();
                        buildThird(off, status, "", "");
                    }
                }).setCancellistener(new ConfirmDialog.IActionListener() {
            @Override
            public void onAction(ConfirmDialog dialog, String phone) {
                // Cancelling restores the check that the click just cleared, since the account is
                // still bound.
                if (status.equals(mGoogle)) {
                    checkBoxGoole.setChecked(true);
                }
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showSuccess(int code, String msg, Object data) {
        bean = (SettingIndexBean) data;
        phone = bean.getPhone();
        // setChecked does not invoke the click listener, so syncing the box from the server never
        // starts a sign-in or an unbind dialog.
        checkBoxGoole.setChecked(bean.isBuild_google());
        logoutStatus = bean.isLogout_status();

        if (!bean.getGoogle_nickname().isEmpty()) {
            gooleName.setText("Google");
            gooleName2.setText("(" + bean.getGoogle_nickname() + ")");
        } else {
            gooleName.setText("Google");
        }
        exist_password = bean.isExist_password();
        if (exist_password) {
            hc_updatepassword.setRightText(LgTools.getString("MT_Modify", "修改"), -1);
        } else {
            hc_updatepassword.setRightText(LgTools.getString("ME_AccountSafe_NoSet", "未设置"), -1);
        }
        if (bean.getIs_real_name().length() > 0) {
            isCertification = true;
        } else {
            isCertification = false;
        }
        if (!bean.getEmail().isEmpty()) {
            String email = bean.getEmail();
            String[] split = email.split("@");
            if (split.length > 1 && split[0].length() > 2) {
                email = "(" + split[0].substring(0, 2) + "****@" + split[1] + ")";
            } else {
                email = "(****@****)";
            }
            hc_email.setMenuText2(email);
        }
        // The right-hand label follows the menu text, not the bean, so it shows the modify label
        // whenever an email has been displayed.
        if (hc_email.getMenuTv2().getText() == null || hc_email.getMenuTv2().getText().toString().length() == 0) {
            hc_email.setRightText(LgTools.getString("ME_AccountSafe_NoBind", "未绑定"), Color.parseColor("#EB4444"));
        } else {
            hc_email.setRightText(LgTools.getString("MT_Modify", "修改"), Color.parseColor("#EB4444"));
        }
    }

    @Override
    public void onFailt(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned activity triggers a refresh, whatever the request code or result.
        getPresenter().safetySettingIndex();
        // GoogleLoginManager gets 2000, the same code onViewClicked used to start sign-in. On
        // success the account id and family name go to buildThird with status on.
        GoogleLoginManager.getInstance().onActivityResult(requestCode, data, 2000, new GoogleLoginManager.OnLoginSuccessListener() {
            @Override
            public void onSuccessResult(GoogleSignInAccount googleSignInAccount) {
                hideProgress();
                buildThird(on, mGoogle, googleSignInAccount.getId(), googleSignInAccount.getFamilyName());
            }

            @Override
            public void onError() {
                ToastUtil.show(LgTools.getString("Alert_OperateFailed", "操作失败"), 0);
            }
        });
    }

    /**
     * @param status   第三方绑定解绑标识( off/on )
     * @param mCode    第三方标识( 如 google )
     * @param account  第三方账号ID
     * @param nickname 第三方用户名
     */
    private void buildThird(String status, String mCode, String account, String nickname) {
        getPresenter().settingBuildThird(status, mCode, account, nickname, new AccountSecurityPresenter.ThirdListener() {
            @Override
            public void ChechkedThirdSuccess(int code, String msg, Object data) {
                setDialogView(msg);
            }

            @Override
            public void onChechkedThirdFailt(int code, String msg) {
                // Any failure clears the Google box. For codes other than 60000, setDialogView
                // then refreshes, and showSuccess resets the box from build_google.
                if (mCode.equals(mGoogle)) {
                    checkBoxGoole.setChecked(false);
                }
                // Code 60000 leads to the merge prompt, which carries the provider code and the
                // third-party account id; this branch does not refresh.
                if (code == 60000) {
                    showDialog(mCode, account);
                } else {
                    setDialogView(msg);
                }
            }
        });
    }

    /**
     * 第三方绑定确认合并弹窗
     */
    private void showDialog(String type, String userID) {
        new ConfirmDialog(this, 1)
                .setmTitle(LgTools.getString("Alert_ToMergeTip", "账号已被绑定。是否将本次注册的账号进行合并？"))
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String phone) {
                        // MergeAccountActivity receives the provider as code and the third-party
                        // id as identification_id; no cancel listener is attached to this dialog.
                        Intent intent = new Intent(AccountSecurityActivity.this, MergeAccountActivity.class);
                        intent.putExtra("code", type);
                        intent.putExtra("identification_id", userID);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
    }

    //刷新设置信息并提示
    private void setDialogView(String title) {
        // Shared by a successful bind or unbind and by bind failures other than 60000.
        getPresenter().safetySettingIndex();
        showToast(title);
    }
}
