/*
 * Declares the view callbacks the event presenter calls with either a fetched event list response
 * or an error code and message.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import com.evratro.mvpbase.view.BaseView;

public interface GameEventCallBack {

    interface View extends BaseView {
        void onGetGameEventListSuccess(GetGameEventResp resp);

        void onFaile(int errorCode, String errorMsg, int apptype);
    }
}
