/*
 * Requests a team's information over the network and passes the outcome to the attached view.
 * getTeamInfo starts the request through RetrofitAchieve. Its observer reports success or failure
 * to the view, but only while that view is still attached.
 */
package com.evratro.garlarel.ui.teamdetail;

import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class TeamDetailPresenter extends BasePresenter<TeamInfoCallBack.View> {

    @Override
    public void onStart() {

    }

    //获取球队信息
    public void getTeamInfo(int team_id,int season_id,int game_type){
        RetrofitAchieve.getTeamInfo(team_id, season_id, game_type, new DefaultObserver<GetTeamInfoBean>() {
            @Override
            public void onSuccess(ResponseResult<GetTeamInfoBean> responseResult) {
                // Skipping the call when the view is detached avoids updating a screen that has
                // gone away.
                if (isViewActive()) {
                    getView().onGetTeamInfoSuccess(responseResult.getData());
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
