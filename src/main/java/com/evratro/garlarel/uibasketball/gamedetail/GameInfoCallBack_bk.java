/*
 * Declares the screen callbacks that GameInfoPresenter_bk calls when its requests finish. In the
 * presenter shown, every failure arrives through onFaile with type 0.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import com.evratro.garlarel.ui.ballgame.GameTabBean;
import com.evratro.garlarel.ui.ballgame.GetCountryLimitResp;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface GameInfoCallBack_bk {
  interface View extends BaseView {
    //请求详情成功回调
    void onGameInfoSuccess(GameTeamsInfoResp_bk gameTeamsInfoResp);

    void onGetBallGameTabListSuccess(List<GameTabBean> gameTabBeans);

    void onsetMatchTokenSuccess();

    //失败回调
    void onFaile(int code, String msg, int type);

    void onGetCountryLimit(GetCountryLimitResp resp);

    void onBallGameCollectSuccess();

    void onSubOrUnsubGameSuccess();
  }
}
