/*
 * Fetches a match's event list through RetrofitAchieve and forwards the response body or the error
 * to the attached GameEventCallBack.View. Both are skipped when the view is no longer active.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class GameEventPresenter extends BasePresenter<GameEventCallBack.View> {
    public void getGameEventList(int match_id) {
        RetrofitAchieve.getGameEventList(
                match_id, 1, new DefaultObserver<GetGameEventResp>() {
                    @Override
                    public void onSuccess(ResponseResult<GetGameEventResp> result) {

                        if(isViewActive())getView().onGetGameEventListSuccess(result.getData());
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        // Failures report 0 as the apptype argument.
                        if(isViewActive())getView().onFaile(errorCode, errorMsg, 0);
                    }
                });

    }


    @Override
    public void onStart() {

    }
}
