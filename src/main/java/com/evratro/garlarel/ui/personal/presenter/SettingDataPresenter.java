/*
 * Sends an edited user profile to the server and reports the reply to a SuccessContract view. Any
 * reply that reaches onSuccess is forwarded with its ret code, message and UserSettingBean data,
 * without an isSuccess check, so the view decides what the code means. Transport errors go to
 * onFailt. Nothing is delivered once the view is inactive.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.mvpbase.presenter.BasePresenter;

public class SettingDataPresenter extends BasePresenter<SuccessContract.View> {


    @Override
    public void onStart() {

    }


    /**
     *  更新用户资料
     *
     * @param body 资料内容
     */
    public void updataInformation(String body) {
        RetrofitAchieve.updataInformation(body, new DefaultObserver<UserSettingBean>() {
            @Override
            public void onSuccess(ResponseResult<UserSettingBean> response) {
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
}
