/*
 * Requests one company's index data and forwards the result to the attached view, passing back the
 * company id so the view can tell which request answered. Results and failures are dropped when
 * the view is no longer active.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp;
import com.evratro.mvpbase.presenter.BasePresenter;

public class ComExponentialPresenter extends BasePresenter<ComExponentialCallBack.View> {
    @Override
    public void onStart() {

    }

    public void comExponential(int game_id, int position, int company_id, int season, int limit){
        // company_id is captured by the callback, so each response carries the id of its own
        // request even when several are in flight; the sixth argument is fixed at 1.
        RetrofitAchieve.comExponential(game_id, position, company_id, season, limit, 1, new DefaultObserver<ComExponentialResp>() {
            @Override
            public void onSuccess(ResponseResult<ComExponentialResp> result) {
                if(isViewActive()) {
                    getView().onComExponentialCallBack(result.getData(), company_id);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if(isViewActive()) {
                    // Every failure from this request reports a what of 0.
                    getView().onFaile(code, msg, 0);
                }
            }
        });
    }
    public void exponential(int game_id){
    }
}
