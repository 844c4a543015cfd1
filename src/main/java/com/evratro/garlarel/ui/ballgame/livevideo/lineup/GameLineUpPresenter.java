/*
 * Requests a match's lineup through RetrofitAchieve and forwards the outcome to the attached
 * GameLineUpCallBack.View: the response data on success, or the error code and message on failure.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

/**
 * 类描述：比赛阵容(赛事资料)
 */
public class GameLineUpPresenter extends BasePresenter<GameLineUpCallBack.View> {

    public GameLineUpPresenter() {

    }

    @Override
    public void onStart() {

    }

    /**
     * 获取阵容数据
     *
     * @param matchId
     */
    public void getGameDataLineUp(int matchId) {
        // The second argument is always the fixed value 1. The observer is created anew for each
        // request.
        RetrofitAchieve.getGameDataLineUp(matchId, 1, new DefaultObserver<GetGameLineUpResp>(){
            @Override
            public void onSuccess(ResponseResult<GetGameLineUpResp> result) {
                // Both callbacks first check isViewActive(). A reply that arrives while it returns
                // false is dropped and never reaches the view.
                if(isViewActive()){
                    getView().onGetGameLineUpSuccess(result.getData());
                }
            }

            @Override
            public void onException(int code, String message) {
                if(isViewActive()){
                    // The third argument is always 0 from this path. Only the code and message
                    // come from the observer.
                    getView().onFaile(code, message, 0);
                }
            }
        });
    }
}
