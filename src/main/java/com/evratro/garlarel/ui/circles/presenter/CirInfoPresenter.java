/*
 * Loads profile data for a circle or a topic through RetrofitAchieve and passes the outcome to the
 * attached view. On success the view receives ret, msg and data through onCirProfileSuccess; on
 * failure it receives code and msg through onCirProfileFaile. Each callback runs only while the
 * view is active, so results arriving after detach are dropped.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirInfoCallBack;
import com.evratro.garlarel.ui.circles.response.CirProfileResp;
import com.evratro.mvpbase.presenter.BasePresenter;

public class CirInfoPresenter extends BasePresenter<CirInfoCallBack.View> {


    public static final int    TYPE_CIR_PROF   =    0;

    public static final int    TYPE_TOPIC_PROF =    1;


    /**
     * 获取圈子/话题信息
     *
     * @param cirId 圈子ID 或 话题id
     * @param type  请求类型（0 圈子信息  1 话题信息）
     */
    public void getCirProfile(int cirId, int type) {
        // type is sent unchanged; nothing here checks it against the two constants.
        RetrofitAchieve.getCirProfile(cirId, type, new DefaultObserver<CirProfileResp>() {
            @Override
            public void onSuccess(ResponseResult<CirProfileResp> s) {
                if (isViewActive()) {
                    // Both callbacks get the same trailing 0, whichever type was requested.
                    getView().onCirProfileSuccess(s.getRet(), s.getMsg(), s.getData(), 0);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onCirProfileFaile(code, msg, 0);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

}
