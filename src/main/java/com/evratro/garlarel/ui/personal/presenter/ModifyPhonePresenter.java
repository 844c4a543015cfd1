/*
 * Changes the account phone number and requests SMS codes, passing each server result back to a
 * LoginSuccessContract view. Both calls go through RetrofitAchieve with a DefaultObserver that
 * forwards ret and msg to the view.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.mvpbase.presenter.BasePresenter;

public class ModifyPhonePresenter extends BasePresenter<LoginSuccessContract.View> {
    /**
     * 修改手机号
     */
    public void ModifyPhone(String phone) {
        RetrofitAchieve.ModifyPhone(phone, new DefaultObserver<UserSettingBean>() {
            // Success and failure reach the view only while it is active.
            @Override
            public void onSuccess(ResponseResult<UserSettingBean> liuResponseResult) {
                if (isViewActive()) {
                    getView().showSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onFailt(ret, msg);

            }
        });

    }

    /**
     * The project code is fixed at 0 here. The message is toasted in both outcomes, and the
     * failure toast runs even when the view is no longer active.
     */
    public void SendMsm(String phone, int type) {
        RetrofitAchieve.SendMsm(phone, type, 0, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> liuResponseResult) {
                if (isViewActive()) {
                    ToastUtil.show(liuResponseResult.getMsg(), 1);
                    getView().MsmSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                ToastUtil.show(msg, 1);
            }
        });
    }


    @Override
    public void onStart() {

    }
}
