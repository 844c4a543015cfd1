/*
 * Same index fetch as ComExponentialPresenter_bk.exponential, but bound to the narrower
 * GameExponentialCallBack_bk view. It requests the game's index groups by game_id and delivers
 * either the list or the failure code and message, with type 0.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

/**
 * Description: <仅指数交互>
 */

public class GameExponentialPresenter_bk extends BasePresenter<GameExponentialCallBack_bk.View> {
    @Override
    public void onStart() {
    }
    public void exponential(int game_id) {
        RetrofitAchieve.exponential_bk(game_id, new DefaultObserver<List<GameExponentialBean_bk>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameExponentialBean_bk>> result) {
                // Checked in both callbacks because the response can arrive after the view has
                // detached; then the result is dropped.
                if (isViewActive()) {
                    getView().onGameExponentialCallBack(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFaile(code, msg, 0);
                }
            }
        });
    }

}
