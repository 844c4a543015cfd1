/*
 * Reads and updates football push-notification settings. getfootballPush loads the current
 * settings. setFootballPushEdit changes one entry, identified by id and position tag, to the given
 * switched value. Each method reports ret, message and data, or the error, to its own view
 * callback while the view is active.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.FootabllBean;
import com.evratro.garlarel.ui.personal.contract.FootabllContract;
import com.evratro.mvpbase.presenter.BasePresenter;

public class FootballMatchPresenter extends BasePresenter<FootabllContract.View> {
    public void getfootballPush() {
        RetrofitAchieve.getfootballPush(new DefaultObserver<FootabllBean>() {
            @Override
            public void onSuccess(ResponseResult<FootabllBean> responseResult) {
                if (isViewActive()){
                    getView().getFootballSuccess(responseResult.getRet(),responseResult.getMsg(),responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()){
                    getView().getFootballonFailt(ret,msg);
                }
            }
        });

    }

    public void setFootballPushEdit(int id, String position_tag, int switched) {
        // Debug log. The values are joined as strings with no separator, so id 3, tag "GK" and
        // switched 1 log as "3GK1".
        LogUtil.i("fff",id+position_tag+switched+"");
        // Sends the change; the view receives the raw result and decides how to refresh.
        RetrofitAchieve.setFootballPushEdit(id, position_tag, switched, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (isViewActive()){
                    getView().setFootballshowSuccess(responseResult.getRet(),responseResult.getMsg(),responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()){
                    getView().setFootballonFailt(ret,msg);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

}
