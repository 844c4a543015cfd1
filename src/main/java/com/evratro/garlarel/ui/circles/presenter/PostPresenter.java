/*
 * Backs the post-composing screen with three independent requests: an upload-config string, the
 * post submission and a draft save. Each makes one RetrofitAchieve call and passes its result or
 * failure to the matching view callback only while the view is active. It holds no state, so the
 * calls may run in any order.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.presenter.pcallback.PostCallBack;
import com.evratro.garlarel.ui.circles.request.PostDataReq;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.mvpbase.presenter.BasePresenter;

public class PostPresenter extends BasePresenter<PostCallBack.View> {

    public void getOSSConfig() {
        // The config arrives as a raw String, and the view is left to interpret it.
        RetrofitAchieve.getOSSConfig(new DefaultObserver <String>() {
            @Override
            public void onSuccess(ResponseResult<String> result) {
                if (isViewActive()) {
                    getView().onOssSuccess(result.getData());
                }
            }

            @Override
            public void onException(int retCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onOssFaile(retCode, errorMessage);
                }

            }
        });
    }

    public void postTz(PostDataReq req) {
        // Success ignores the response body; the view is only told that the post was accepted.
        RetrofitAchieve.postTz(req, new DefaultObserver <Object>() {
            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive()) {
                    getView().onPostTzSuccess();
                }

            }

            @Override
            public void onException(int retCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onPostTzFaile(retCode, errorMessage);
                }

            }
        });
    }

    public void addDrafit(PostDrafitBean postDrafitBean) {
        // The saved draft comes back as a WritingDraftBean and goes to the view as is.
        RetrofitAchieve.addDrafit(postDrafitBean, new DefaultObserver <WritingDraftBean>() {

            @Override
            public void onSuccess(ResponseResult<WritingDraftBean> responseResult) {
                if (isViewActive()) {
                    getView().onAddDrafitSuccess(responseResult.getData());
                }
            }

            @Override
            public void onException(int retCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onAddDrafitFaile(retCode, errorMessage);
                }
            }
        });
    }

    /**
     * Nothing loads on start; each request runs only when the view calls it.
     */
    @Override
    public void onStart() {

    }

}
