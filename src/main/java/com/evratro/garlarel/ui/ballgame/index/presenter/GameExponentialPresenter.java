/*
 * Fetches the index list for one game and hands it to the attached view, or reports the failure.
 * Both paths check isViewActive first, so nothing is delivered to a view that has gone away.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class GameExponentialPresenter extends BasePresenter<GameExponentialCallBack.View> {
    @Override
    public void onStart() {

    }

    public void exponential(int gameId){
        // The second argument is fixed at 1 for every request.
        RetrofitAchieve.exponential(gameId, 1, new DefaultObserver<List<GameExponentialBeanNew>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameExponentialBeanNew>> result) {
                if (isViewActive()){
                    getView().onGameExponentialCallBack(result.getData());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()){
                    // what is always 0 here, so the view cannot tell this failure from others by
                    // its tag.
                    getView().onFaile(code, msg, 0);
                }
            }
        });
    }
}
