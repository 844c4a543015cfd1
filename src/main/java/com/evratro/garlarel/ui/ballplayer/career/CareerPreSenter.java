/*
 * Requests a player's career data and fills in team names and logos from local lookups by team id
 * before passing the response to the view. Both the success and failure callbacks are dropped when
 * the view is no longer active, so a late response after the fragment goes away touches nothing.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class CareerPreSenter extends BasePresenter<CareerCallBack.View> {
    @Override
    public void onStart() {

    }

    public void getCareerData(int playerId) {
        RetrofitAchieve.getCareerData(playerId, 1, new DefaultObserver<GetPlayerCareerDataResp>() {
            @Override
            public void onSuccess(ResponseResult<GetPlayerCareerDataResp> result) {
                if (isViewActive()) {
                    // Each stint's logo and name are taken from the local image and team lookups
                    // keyed by team_id.
                    if (result.getData().getCareer() != null) {
                        for (CareerBean bean : result.getData().getCareer()) {
                            bean.setTeam_image(DBImageTools.getTeamImage(bean.getTeam_id()));
                            bean.setTeam_name(DBTeamTools.getTeam(bean.getTeam_id()).getTeam_name());
                        }
                    }

                    if (result.getData().getRecords() != null) {
                        // Each transfer record needs two lookups, one for the original team and
                        // one for the new team, each setting both logo and name.
                        for (TransferRecordBean bean : result.getData().getRecords()) {
                            bean.setOriginal_images(DBImageTools.getTeamImage(bean.getOriginal_team_id()));
                            bean.setOriginal_team(DBTeamTools.getTeam(bean.getOriginal_team_id()).getTeam_name());
                            bean.setNew_images(DBImageTools.getTeamImage(bean.getNew_team_id()));
                            bean.setNew_team(DBTeamTools.getTeam(bean.getNew_team_id()).getTeam_name());
                        }
                    }

                    getView().onGetPlayerCareerDataSuccess(result.getData());
                }
            }

            @Override
            public void onException(int type, String msg) {
                if (isViewActive()) {
                    // Position is always 0 here; the view does not use it.
                    getView().onFaile(type, msg, 0);
                }
            }
        });
    }


}
