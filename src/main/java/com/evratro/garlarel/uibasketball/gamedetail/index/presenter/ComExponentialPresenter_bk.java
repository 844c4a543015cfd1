/*
 * Starts two network requests through RetrofitAchieve and hands each result to the attached view
 * only while isViewActive() holds, so results that arrive after the view has gone are dropped.
 * comExponential fetches a page for a competition, team and company, and passes company_id back as
 * pan_id so the view knows which company the data is for. exponential fetches the game's index
 * groups. Both report failures through onFaile with type 0.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class ComExponentialPresenter_bk extends BasePresenter<ComExponentialCallBack_bk.View> {
    /**
     * Nothing runs on start; requests only go out when a fetch method is called.
     */
    @Override
    public void onStart() {
    }

    public void comExponential(int competition_id, int team_id,int company_id, int page, int page_size) {
        RetrofitAchieve.comExponential_bk(competition_id, team_id, company_id, page, page_size, 2, new
                DefaultObserver<ComExponentialResp_bk>() {
            @Override
            public void onSuccess(ResponseResult<ComExponentialResp_bk> result) {
                if (isViewActive()) {
                    getView().onComExponentialCallBack(result.getData(), company_id);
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
    public void exponential(int game_id) {
        RetrofitAchieve.exponential_bk(game_id, new DefaultObserver<List<GameExponentialBean_bk>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameExponentialBean_bk>> result) {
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
