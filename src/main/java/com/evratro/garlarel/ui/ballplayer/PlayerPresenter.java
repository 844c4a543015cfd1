/*
 * Fetches one player's data and routes the outcome to the attached PlayerDataCallBack.View. It
 * passes on the response body on success, or the error code and message on failure.
 */
package com.evratro.garlarel.ui.ballplayer;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class PlayerPresenter extends BasePresenter<PlayerDataCallBack.View> {

    public void getPlayerData(int person_id) {
        RetrofitAchieve.getPlayerData(person_id, 1, new DefaultObserver<GetPlayerDataResp>() {
            @Override
            public void onSuccess(ResponseResult<GetPlayerDataResp> result) {
                // Each callback checks isViewActive first, so a result that arrives after the view
                // has gone is dropped.
                if (isViewActive()) {
                    getView().onGetPlayerDataSuccess(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    // The third argument is always 0 here.
                    getView().onFaile(code, msg, 0);
                }
            }
        });
    }
    @Override
    public void onStart() {

    }
}
