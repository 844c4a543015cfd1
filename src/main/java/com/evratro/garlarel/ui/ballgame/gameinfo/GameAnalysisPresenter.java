/*
 * Requests a match's analysis data through RetrofitAchieve and hands the outcome to the attached
 * GameAnalysisCallBack.View: success passes the response body and failure passes the code and
 * message.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class GameAnalysisPresenter extends BasePresenter<GameAnalysisCallBack.View> {
    public void getGameAnalysisInfo(int match_id, int scores, int lang) {
        RetrofitAchieve.getGameAnalysisInfo(match_id, scores, lang, new DefaultObserver<GameAnalysisResp>() {
            @Override
            public void onSuccess(ResponseResult<GameAnalysisResp> result) {

                // Callbacks run after the request finishes, so each one first checks that the view
                // is still active; a detached view receives nothing.
                if (isViewActive()) {
                    getView().onGameAnalysisSuccess(result.getData());
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    // This presenter always passes 0 as the apptype argument.
                    getView().onFaile(errorCode, errorMsg, 0);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
