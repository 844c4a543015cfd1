/*
 * Declares the view-side callbacks for game-data requests: one success method per request type,
 * each taking the unwrapped response data, and one failure method shared by all of them. The
 * presenter calls these only while the view is active.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter;

import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataAllResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataFutureResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataRecentResp;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface GameDataCallBack {
    interface View extends BaseView {

        void onGetRankListSuccess(List<GameDataRankChildBean> list);

        void onGameDataHistoryListSuccess(GameDataHistoryItem data);

        void onGetGameDataRecentSuccess(GetGameDataRecentResp data);

        void onGetGameDataFutureSuccess(GetGameDataFutureResp data);

        void onGetGameDataAllSuccess(GetGameDataAllResp data);

        /**
         * Receives the error code and message; what is meant to identify the request, though every
         * caller shown passes 0.
         */
        void onFaile(int code, String msg, int what);
    }
}
