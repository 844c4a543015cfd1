/*
 * Fetches a team's confirmed lineup for a season and forwards it to the attached view. The request
 * goes through RetrofitAchieve. Its observer delivers the response data on success, or the error
 * code and message with tag 0 on failure.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class GetTeamLineUpPresenter extends BasePresenter<TeamLineUpCallBack.View> {
    @Override
    public void onStart() {

    }
    //获取球队确定阵容
    public void getTeamLineUp(int teamId,int seasonId) {
        RetrofitAchieve.getTeamLineUp(teamId,seasonId,new DefaultObserver<GetTeamLineUpResp>() {
            @Override
            public void onSuccess(ResponseResult<GetTeamLineUpResp> responseResult) {
                // Results that arrive after the view has detached are dropped.
                if (isViewActive()){
                    getView().onGetTeamLineUpSuccess(responseResult.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()){
                    getView().onFaile(code,msg,0);
                }
            }
        });
    }
}
