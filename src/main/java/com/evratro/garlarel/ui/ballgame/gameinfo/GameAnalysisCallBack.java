/*
 * Declares the view callbacks the analysis presenter calls with either a fetched analysis response
 * or an error code and message.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import com.evratro.mvpbase.view.BaseView;

public interface GameAnalysisCallBack {

    interface View extends BaseView {
        void onGameAnalysisSuccess(GameAnalysisResp resp);

        void onFaile(int errorCode, String errorMsg, int apptype);
    }
}
