/*
 * Sets or changes a password: Verification packs the phone, type, operation type and both password
 * fields into one request string and sends it through PersonalKRetrofit.setPassword. The reply
 * reaches the view through showSuccess or onFailt, and only while the view is active.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.EncryptionUtils;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<SuccessContract.View> {
    @Override
    public void onStart() {

    }

    public void Verification(String phone,String Password, String PasswordConfirm,int type,int operation_type) {
        PersonalKRetrofit.setPassword(EncapsulationString(phone,Password, PasswordConfirm,type,operation_type), new DefaultObserver<List<String>>() {
            @Override
            public void onSuccess(ResponseResult<List<String>> result) {
                if (isViewActive()) {
                    getView().showSuccess(result.getRet(), result.getMsg(), result.getData());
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
     * Both password values go through EncryptionUtils.getMD5 before being put in the JSON, so the
     * plain text is never added to the object; type and operation_type are passed on unchanged.
     */
    private String EncapsulationString(String phone,String Password, String PasswordConfirm,int ty,int operation_type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("type",ty);
            jsonObject.put("operation_type",operation_type);
            jsonObject.put("password_confirm", EncryptionUtils.getMD5(PasswordConfirm));
            jsonObject.put("password", EncryptionUtils.getMD5(Password));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return Utils.Encryption(jsonObject);
    }
}
