/*
 * Holds the signed-in user's LoginBean and handles login navigation plus the work done after login
 * or logout. getLoginBean loads the bean lazily from the LoginBean JSON in SPfUtil and falls back
 * to an empty LoginBean, so it never returns null. After a successful login, loginSuccesTodo saves
 * the token, ids and bean JSON, updates the cached bean and posts an EventBus event. It then
 * refreshes unread messages, the push tag and site info. Several navigation helpers check sign-in
 * through the user-info manager and open LoginActivity when the user is not signed in.
 */
package com.evratro.garlarel.unassigned;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.login.LoginManagerImp;
import com.evratro.garlarel.AppConfiguration;
import com.evratro.garlarel.ui.personal.activity.GoogleLoginManager;
import com.evratro.garlarel.ui.personal.activity.LoginActivity;
import com.evratro.garlarel.ui.personal.setting.activity.AccountSecurityActivity;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.CacheUtil;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginManager implements LoginManagerImp {
    /**
     * Null means the bean has not been loaded yet, so the next getLoginBean call reads storage
     * again.
     */
    private LoginBean loginBean = null;

    private LoginManager() {
    }

    @Override
    public LoginBean getLoginBean() {
        // Loading happens only while the field is null. A non-null bean set earlier is returned as
        // is, even if the stored JSON has changed since.
        if (loginBean == null) {
            String json = SPfUtil.getInstance().getString("LoginBean");
            if (!StringUtils.isEmpty(json)) {
                loginBean = new Gson().fromJson(json, LoginBean.class);
            }
            // Reached when nothing usable was stored or decoding gave null; callers then get a
            // blank bean instead of null.
            if (loginBean == null) {
                loginBean = new LoginBean();
            }
        }
        return loginBean;
    }

    /**
     * 设置当前的登录对象
     *
     * @param bean
     */
    @Override
    public void setLoginBean(LoginBean bean) {
        // Only the in-memory bean changes here. loginSuccesTodo writes the JSON to SPfUtil
        // separately, before it calls setLoginBean through GarlaRelManager.
        loginBean = bean;

    }

    /**
     * 直接跳转到登录界面
     */
    @Override
    public void openLoginPage() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), LoginActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openLoginActivity(Class<?> mClass) {
        // A signed-in user goes straight to mClass. Otherwise the login screen opens instead, and
        // mClass is not kept for afterwards.
        if (GarlaRelManager.getUserInfoManager().isSingIN())
            ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), mClass));
        else
            //未登陆
            openLoginActivity();
    }

    @Override
    public boolean isLoginToLoginUI() {
        // Returns true when the user is signed in. Otherwise it opens the login screen as a side
        // effect and returns false, so the caller can stop its own action.
        if (GarlaRelManager.getUserInfoManager().isSingIN()) {
            return true;
        } else {
            openLoginActivity();
            return false;
        }


    }

    @Override
    public void openLoginActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), LoginActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openForgetPasswordActivity(int type) {

    }

    @Override
    public void openBindPhoneActivity(String mInvite_code, String account, String unionid, String icon) {
    }

    @Override
    public void openBindPhoneActivity() {
    }

    @Override
    public void loginGoogle() {
        // Shows a progress indicator on the LoginActivity that ActivityManager returns or, failing
        // that, on the AccountSecurityActivity. When both lookups return null, nothing happens.
        BaseActivity tActivity = (BaseActivity) ActivityManager.getInstance().getTheActivityFromBottom(LoginActivity.class);
        if (tActivity != null) {
            tActivity.showProgress("");
            return;
        }
        tActivity = (BaseActivity) ActivityManager.getInstance().getTheActivityFromBottom(AccountSecurityActivity.class);
        if (tActivity != null) {
            tActivity.showProgress("");
        }
    }


    /**
     * google登出
     */
    @Override
    public void logOutGoogle() {
        GoogleLoginManager.getInstance().GoogleSingOut(ActivityManager.getInstance().currentActivity(),
                new GoogleLoginManager.OnGoogleSignOutListener() {
                    @Override
                    public void onSignOutSuccess() {
                        // Google configuration is reset only inside the success callback, so a
                        // sign-out that never reports success leaves it unchanged.
                        AppConfiguration.INSTANCE.resetConfigurationGoogle();
                    }
                });
    }

    /**
     * 登录成功后的逻辑处理
     */
    @Override
    public void loginSuccesTodo(LoginBean loginBean) {
        //修改本地登录状态
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        // The token saved here is read back below to register the push tag, so it has to be
        // written first.
        SPfUtil.getInstance().setString("TOKEN", loginBean.getToken());
        SPfUtil.getInstance().setInt("user_id", loginBean.getUser_id());
        SPfUtil.getInstance().setInt("user_type", loginBean.getUser_type());
        //保持user java对象
        Gson gson = new Gson();
        SPfUtil.getInstance().setString("LoginBean", gson.toJson(loginBean));
        // The bean JSON is saved before the cache is set, so any manager that later loads lazily
        // decodes the same user.
        GarlaRelManager.getLoginManager().setLoginBean(loginBean);

        /**
         * eventbus 发送用户信息更新消息
         */
        EventEntity entity = new EventEntity(101, "", loginBean);
        EventBus.getDefault().post(entity);

        CacheUtil.getUnreadMsg();
        //注册推送标签
        GarlaRelManager.getPushManager().registerPushTag(SPfUtil.getInstance().getString("TOKEN"), BaseManager.getInstance().getContext().getApplicationContext());

        GarlaRelManager.getAppManager().getAppSiteInfo();
    }

    /**
     * 退出登录成功后的逻辑处理
     */
    @Override
    public void logoutSuccesTodo() {
        // All logout handling is handed to AppConfiguration.resetConfiguration.
        AppConfiguration.INSTANCE.resetConfiguration();
    }

    public Context getContext() {
        return BaseManager.getInstance().getApplication().getApplicationContext();
    }

    public Application getApplication() {
        return BaseManager.getInstance().getApplication();
    }

    @Override
    public void openIntegralNotLoginDialog(int mIntegral, String isToLogin) {
    }

    @Override
    public void openSetPasswordActivity(String account, Boolean type) {

    }

    @Override
    public void openChangePasswordActivity(String account, String unionid, String icon) {

    }

    @Override
    public void openMergeAccountActivity(String account, String mType) {
    }
}
