/*
 * Declares the callbacks PlayerPresenter uses to deliver player data or a failure to its view.
 */
package com.evratro.garlarel.ui.ballplayer;

import com.evratro.mvpbase.view.BaseView;

public interface PlayerDataCallBack {
    interface View extends BaseView {
        void onGetPlayerDataSuccess(GetPlayerDataResp resp);
        void onFaile(int code, String message, int netType);
    }
}
