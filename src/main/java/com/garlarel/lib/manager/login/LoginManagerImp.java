/*
 * Declares login-flow operations: opening the login, bind-phone, merge-account and password
 * screens, hooks run after login and logout, Google sign-in and sign-out, and a getter and setter
 * pair for the current LoginBean.
 */
package com.garlarel.lib.manager.login;

import com.garlarel.lib.bean.login.LoginBean;

public interface LoginManagerImp {

    /**
     * 登陆页面
     */
    void openLoginActivity();

    void loginSuccesTodo(LoginBean loginBean);

    void logoutSuccesTodo();

    boolean isLoginToLoginUI();

    void loginGoogle();

    void logOutGoogle();

    void setLoginBean(LoginBean loginBean);

    LoginBean getLoginBean();

    void openLoginPage();

    void openLoginActivity(Class<?> clToBindPhone);

    /**
     * 绑定手机
     */
    void openBindPhoneActivity();

    /**
     * Overload that carries sub, name, avatar and platform strings into the bind-phone screen.
     */
    void openBindPhoneActivity(String sub, String name, String avatar, String platform);

    void openMergeAccountActivity(String platform, String mobile);

    void openForgetPasswordActivity(int type);

    /**
     * isBindPhone is a boxed Boolean, so a caller may pass null.
     */
    void openSetPasswordActivity(String phone, Boolean isBindPhone);

    void openChangePasswordActivity(String phone, String captch, String areaCode);

    void openIntegralNotLoginDialog(int jumpType, String schedule_id);

}
