/*
 * Binds a phone number to the account and sends SMS codes. BindPhone posts the phone and captcha,
 * packed by EncapsulationString, and on success sets the ISSINGIN preference, keeps the response
 * in mResult and calls followCancel. That daily-task request then reports the kept bind response
 * to the view whether it succeeds or fails, so showSuccess fires only after both requests finish,
 * while a bind failure goes straight to onFailt.
 */
package com.evratro.garlarel.ui.personal.presenter;

import android.widget.Toast;

import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhonePresenter extends BasePresenter<LoginSuccessContract.View> {
    @Override
    public void onStart() {

    }
    private ResponseResult<LoginBean> mResult;
    public void BindPhone(String phone, String captcha) {
        RetrofitAchieve.BindPhone(EncapsulationString(captcha, phone,""), new DefaultObserver<LoginBean>() {
            @Override
            public void onSuccess(ResponseResult<LoginBean> result) {
                if (isViewActive()) {
                    try {
                        SPfUtil.getInstance().setBoolean("ISSINGIN",true);
                        // mResult must be stored before followCancel runs, because both of its
                        // callbacks read it to report the bind result.
                        mResult = result;
                        followCancel(1, 0);//日常任务
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailt(ret, msg);
                }
            }
        });
    }
    /**
     * Builds the request JSON with phone, captcha, source "app" and gift_code set to token, which
     * BindPhone passes as an empty string, then hands it to Utils.Encryption. A JSONException is
     * only printed, so whatever fields were added are still sent.
     */
    private String EncapsulationString(String captcha, String phone,String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("captcha", captcha);
            jsonObject.put("source","app");
            jsonObject.put("gift_code",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Utils.Encryption(jsonObject);
    }


    public void SendMsm(final String phone, final int type) {
        RetrofitAchieve.SendMsm(phone, type, 1, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult<Object> result) {
                if (isViewActive()) {
                    ToastUtil.show(result.getMsg(), Toast.LENGTH_LONG);
                    getView().MsmSuccess(result.getRet(), result.getMsg(), result.getData());
                }

            }

            @Override
            public void onException(int ret, String msg) {
                // On failure only a toast is shown; MsmSuccess is not called and the view gets no
                // failure callback.
                if (isViewActive()) {
                    ToastUtil.show(msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    public void followCancel(int action, int type) {
        IntegralUpTools.integralDailyGive(action, type, "phone", new IntegralUpTools.HttpDailyGiveListener() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (isViewActive()) {
                    // Reports the stored bind response, not this task's result; the failure branch
                    // does the same, so a failed daily task still completes the binding for the
                    // view.
                    getView().showSuccess(mResult.getRet(),mResult.getMsg(), mResult.getData());
                }
            }

            @Override
            public void onFailure(int ret, String desc) {
                if (isViewActive()) {
                    getView().showSuccess(mResult.getRet(), mResult.getMsg(), mResult.getData());
                }
            }
        });
    }
}
