/*
 * Declares the view callbacks that GameInfoPresenter invokes with match data, follow changes,
 * country limits and tab lists, and with any request failure.
 */
package com.evratro.garlarel.ui.ballgame;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface GameInfoCallBack {
    interface View extends BaseView {

        /**
         * 获取游戏球队信息
         */
        void onGameInfoSuccess(GameTeamsInfoResp datas);

        /**
         * GameInfoPresenter always passes 0 as showType.
         */
        void onFaile(int code, String msg, int showType);

        void onsetMatchTokenSuccess();

        void onSubOrUnsubGameSuccess();

        void onGetCountryLimit(GetCountryLimitResp getCountryLimitResp);

         void onGetBallGameTabListSuccess(List<GameTabBean> gameTabBeanList);

        void onBallGameCollectSuccess();

    }
}
