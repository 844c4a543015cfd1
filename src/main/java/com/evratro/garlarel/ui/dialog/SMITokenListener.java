package com.evratro.garlarel.ui.dialog;

import com.alibaba.fastjson.JSON;
import com.garlarel.lib.utils.LogUtil;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Turns auth SDK results, given as JSON strings parsed into TokenRet, into calls on SMIDialog and
 * its ListerBack. On success, code 600024 marks IsSIM and reports state true, and code 600000
 * stores the token, closes the page and passes it to LoginIN. Other success codes only hide
 * progress. On failure, codes 700001 and 600007 open the login activity, while any other code or a
 * null parse also closes the page and shows a toast first. Parse exceptions are printed and
 * swallowed, so listerBack then gets no further call.
 */
class SMITokenListener implements TokenResultListener {
    final SMIDialog dialog;
    final SMIDialog.ListerBack listerBack;

    SMITokenListener(SMIDialog smiDialog, SMIDialog.ListerBack listerBack) {
        this.dialog = smiDialog;
        this.listerBack = listerBack;
    }

    @Override
    public void onTokenSuccess(String s) {
        try {
            listerBack.hideProgres();
            TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
            if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
                LogUtil.i(SMIDialog.Tag, "终端自检成功:\n" + s);
                dialog.IsSIM = true;
                listerBack.backSMIState(dialog, true);
            } else if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                dialog.token = tokenRet.getToken();
                SMIDialog.mAlicomAuthHelper.quitLoginPage();
                LogUtil.i(SMIDialog.Tag, "获取token成功");
                dialog.LoginIN(tokenRet.getToken(), listerBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenFailed(String s) {
        // Progress is hidden and the raw result logged before parsing, so both happen even if
        // parsing throws.
        listerBack.hideProgres();
        LogUtil.i(SMIDialog.Tag, "失败:" + s);
        try {
            TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
            if (tokenRet != null && "700001".equals(tokenRet.getCode())) {
                dialog.token = tokenRet.getToken();
                listerBack.opneLoginActivity();
            } else if (tokenRet != null && "600007".equals(tokenRet.getCode())) {
                listerBack.opneLoginActivity();
            } else {
                SMIDialog.mAlicomAuthHelper.quitLoginPage();
                listerBack.showToast("一键登录获取失败,请使用账号密码或第三方登录");
                listerBack.opneLoginActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
