/*
 * Backs posting to the fan circle. getOSSConfig fetches a configuration string for the view, and
 * postFanNews sends a url to create the post. The two calls do not depend on each other here, so
 * any order between them is up to the view. Each callback checks isViewActive, so late responses
 * are ignored while the view is inactive.
 */
package com.evratro.garlarel.ui.find.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.find.presenter.pcallback.FanPostCallBack;
import com.evratro.mvpbase.presenter.BasePresenter;

public class PostFanNewsPresenter extends BasePresenter<FanPostCallBack.View> {
    @Override
    public void onStart() {

    }

    public void getOSSConfig() {
        RetrofitAchieve.getOSSConfig(new DefaultObserver<String>() {
            @Override
            public void onSuccess(ResponseResult<String> result) {
                if (isViewActive()) {
                    // The data string is passed on without a null check, so onOssSuccess may
                    // receive null.
                    getView().onOssSuccess(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onOssFaile(code, msg);
                }
            }
        });
    }

    public void postFanNews(String url) {
        RetrofitAchieve.postFanNews(url, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (isViewActive()) {
                    getView().onFanPostSuccess();
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFanPostFaile(code, msg);
                }
            }
        });
    }
}
