/*
 * Checks an email captcha and requests verification codes for a LoginSuccessContract view.
 * Verification posts the account and captcha as an email-type check and forwards the server's ret,
 * message and data to showSuccess. SendMsm asks for a code for a number and sms type, toasts the
 * server message and passes the reply to MsmSuccess.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationPresenter extends BasePresenter<LoginSuccessContract.View> {


    @Override
    public void onStart() {

    }

    public void Verification(String keyword, String value) {
        Map<String, Object> map = new HashMap<>();
        // Fixed fields mark the check as an email account; only captcha and account change per
        // call.
        map.put("account_type", "email");
        map.put("sms_type", 40002);
        map.put("captcha", value);
        map.put("account", keyword);

        RetrofitAchieve.VerificationEail(map, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult response) {
                if (isViewActive()) {
                    getView().showSuccess(response.getRet(), response.getMsg(), response.getData());
                }
            }

            @Override
            public void onException(int code, String e) {
                if (isViewActive()) {
                    getView().onFailt(code, e);
                }
            }

        });
    }

    /**
     * 封装参数
     */
    private String EncapsulationString(String number, String verificationCode) {
        // Builds a phone-plus-captcha JSON object and returns it passed through Utils.Encryption;
        // a JSONException is only printed, and whatever was put is still encrypted.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", number);
            params.put("captcha", verificationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Utils.Encryption(params);
    }



    /**
     * 发送验证码
     *
     * @param number  账号
     * @param smsType 验证码类型
     */

    public void SendMsm(String number, int smsType) {
        RetrofitAchieve.SendMsm(number, smsType,0, new DefaultObserver<Object>() {


            @Override
            public void onSuccess(ResponseResult<Object> response) {
                if (isViewActive()) {
                    ToastUtil.show(response.getMsg(), 1);
                    getView().MsmSuccess(response.getRet(), response.getMsg(), response.getData());
                }

            }

            @Override
            public void onException(int code, String e) {
                // Errors are only shown as a toast; the view gets no callback, and isViewActive is
                // not checked.
                ToastUtil.show(e, 1);

            }
        });
    }


}
