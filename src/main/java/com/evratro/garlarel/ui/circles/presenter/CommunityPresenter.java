/*
 * Presenter with a single request: it loads the community list for a user through RetrofitAchieve
 * and hands the result to a SelectCirCallBack.View, but only while isViewActive() is true.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.presenter.pcallback.SelectCirCallBack;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class CommunityPresenter extends BasePresenter<SelectCirCallBack.View> {

    //获取社区列表
    public void getCommunityData(int user_id) {
        RetrofitAchieve.getCommunityData(user_id, new DefaultObserver<List<CommunityBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CommunityBean>> responseResult) {
                if (isViewActive())
                    getView().onGetCommunitySuccess(responseResult.getRet(), responseResult.getMsg(), responseResult.getData());
            }

            // A failure goes to the dedicated onGetCommunityFaile with ret and msg and carries no
            // request tag, since this presenter makes only this one kind of request.
            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onGetCommunityFaile(ret, msg);
            }
        });
    }

    @Override
    public void onStart() {

    }
}
