/*
 * Loads and updates the user's profile and fetches a configuration string, each through one
 * RetrofitAchieve call whose observer forwards the result to a PresenterContract view. The three
 * calls are independent and share no state. Each has its own pair of success and failure callbacks
 * on the view, and none touches the view once it is inactive.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.garlarel.ui.personal.contract.PresenterContract;
import com.evratro.mvpbase.presenter.BasePresenter;

/**
 * 我的-修改个人信息
 */
public class MyinformationPresenter extends BasePresenter<PresenterContract.View> {


    /**
     * 获取用户数据
     */
    public void getUserSettingData() {
        RetrofitAchieve.userSettingData(new DefaultObserver<UserSettingBean>() {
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
     * @param data 传递数据
     */
    public void updataInformation(String data) {
        // data goes out unchanged as the request payload. Results use upDataSuccess and upError
        // rather than the showSuccess and onFailt pair used by getUserSettingData.
        RetrofitAchieve.updataInformation(data,
                new DefaultObserver<UserSettingBean>() {
                    @Override
                    public void onSuccess(ResponseResult<UserSettingBean> liuResponseResult) {
                        if (isViewActive()) {
                            getView().upDataSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());
                        }
                    }

                    @Override
                    public void onException(int ret, String msg) {
                        if (isViewActive())
                            getView().upError(ret, msg);
                    }
                });
    }

    /**
     * Only the data string of a successful reply reaches onOssSuccess; ret and msg are dropped on
     * success.
     */
    public void OssData() {
        RetrofitAchieve.getOSSConfig(new DefaultObserver<String>() {
            @Override
            public void onSuccess(ResponseResult<String> liuResponseResult) {
                if (isViewActive()) {
                    getView().onOssSuccess(liuResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onOssFaile(ret, msg);
            }
        });
    }


    @Override
    public void onStart() {

    }
}
