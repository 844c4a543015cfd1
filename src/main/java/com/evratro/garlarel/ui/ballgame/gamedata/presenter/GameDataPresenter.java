/*
 * Issues the game-data network requests for the view and routes each result back to it. Each
 * public method hands RetrofitAchieve its arguments plus an anonymous DefaultObserver. On success
 * the observer unwraps ResponseResult.getData() and calls the matching view callback; on error it
 * calls onFaile. Both paths first check isViewActive(), so a response that arrives once the view
 * is no longer active is dropped. The requests share no state here and can be issued in any order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataAllResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataFutureResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataRecentResp;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class GameDataPresenter extends BasePresenter<GameDataCallBack.View> {
    @Override
    public void onStart() {

    }

    /**
     * 获得详细的 积分排行 列表数据
     */
    public void getGameDataRankList(int seid, int team, int count) {

        RetrofitAchieve.getGameDataRankList(seid, team, count, new DefaultObserver<List<GameDataRankChildBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameDataRankChildBean>> result) {
                // getData() is forwarded unchecked, so the view receives whatever the response
                // carried.
                if (isViewActive()) getView().onGetRankListSuccess(result.getData());
            }

            @Override
            public void onException(int code, String message) {
                // This failure and all those below report what as 0, so the view cannot tell from
                // that argument which request failed.
                if (isViewActive()) getView().onFaile(code, message, 0);
            }
        });
    }

    /**
     * 历史对阵
     */
    public void getGameDataHistoryList(int sgid, int cgid, int count, int place) {
        // Mind the argument order: count comes before place here, while the recent and future
        // requests take place before count.
        RetrofitAchieve.getGameDataHistoryList(sgid, cgid, count, place, new DefaultObserver<GameDataHistoryItem>() {
            @Override
            public void onSuccess(ResponseResult<GameDataHistoryItem> result) {
                if (isViewActive()) getView().onGameDataHistoryListSuccess(result.getData());
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().onFaile(code, message, 0);
            }
        });
    }

    /**
     * 近期比赛
     */
    public void getGameDataRecentList(int sgid, int cgid, int place, int count, int days) {
        // Takes days after count. The returned beans carry their tallies as the server sent them,
        // since Gson does not call setL.
        RetrofitAchieve.getGameDataRecentList(sgid, cgid, place, count, days, new DefaultObserver<GetGameDataRecentResp>() {
            @Override
            public void onSuccess(ResponseResult<GetGameDataRecentResp> result) {
                if (isViewActive()) getView().onGetGameDataRecentSuccess(result.getData());
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().onFaile(code, message, 0);
            }
        });
    }

    public void getGameDataFutureList(int sgid, int cgid, int place, int count, int days) {
        // Upcoming fixtures, with the same parameter order as the recent-match request.
        RetrofitAchieve.getGameDataFutureList(sgid, cgid, place, count, days, new DefaultObserver<GetGameDataFutureResp>() {
            @Override
            public void onSuccess(ResponseResult<GetGameDataFutureResp> result) {
                if (isViewActive()) getView().onGetGameDataFutureSuccess(result.getData());
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().onFaile(code, message, 0);
            }
        });
    }


    public void getGameDataAll(int seid, int sgid, int cgid) {

        // A single request returns all four sections, so the view can fill the page from one
        // callback.
        RetrofitAchieve.getGameDataAll(seid, sgid, cgid, new DefaultObserver<GetGameDataAllResp>() {
            @Override
            public void onSuccess(ResponseResult<GetGameDataAllResp> result) {
                if (isViewActive()) getView().onGetGameDataAllSuccess(result.getData());
            }

            @Override
            public void onException(int code, String message) {
                if (isViewActive()) getView().onFaile(code, message, 0);
            }
        });
    }


}
