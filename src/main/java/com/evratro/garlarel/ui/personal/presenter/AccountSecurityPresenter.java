/*
 * Presenter for account security settings that makes two requests through RetrofitAchieve.
 * safetySettingIndex loads the settings index and reports it to the attached view through
 * showSuccess or onFailt. settingBuildThird sends a third-party binding with its type, token,
 * setting id and name, and reports to a ThirdListener supplied by the caller instead of the view.
 * Each callback first checks isViewActive, so replies that arrive after the view is gone are
 * dropped.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.SettingIndexBean;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

public class AccountSecurityPresenter extends BasePresenter<SuccessContract.View> {

    @Override
    public void onStart() {

    }

    public void safetySettingIndex() {
        RetrofitAchieve.safetySettingIndex(new DefaultObserver<SettingIndexBean>() {
            @Override
            public void onSuccess(ResponseResult<SettingIndexBean> result) {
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

    public void settingBuildThird(String type, String token, String settingId, String name, final ThirdListener listener) {
        RetrofitAchieve.settingBuildThird(type, token, settingId,name, new DefaultObserver<UserSettingBean>() {
            @Override
            public void onSuccess(ResponseResult<UserSettingBean> result) {
                // The listener is called only while the view is still active, even though the
                // listener is a separate object from the view, so a reply after the view goes away
                // reaches neither.
                if (isViewActive()) {
                    listener.ChechkedThirdSuccess(result.getRet(), result.getMsg(), result.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    listener.onChechkedThirdFailt(ret, msg);
                }
            }
        });

    }


    public interface ThirdListener extends BaseView {
        void ChechkedThirdSuccess(int ret, String msg, Object data);

        void onChechkedThirdFailt(int ret, String msg);
    }
}
