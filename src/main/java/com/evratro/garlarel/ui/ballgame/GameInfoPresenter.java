/*
 * Requests match details for the ball game screen and hands each result to the attached view.
 * matchToken, getGameTeamsInfo, getCountryLimit and getBallGameTabList each start a network call
 * whose callbacks reach the view only while isViewActive reports it active. Every failure goes to
 * onFaile with showType 0. ballGameCollect makes no request: it logs an analytics event,
 * broadcasts the new state on EventBus and then tells the view directly.
 */
package com.evratro.garlarel.ui.ballgame;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.BallGameRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.view.JumpToFavView;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameInfoPresenter extends BasePresenter<GameInfoCallBack.View> {
    /**
     * 修改关注的比赛
     */
    public void matchToken(int matchId, int status, int broadcastLocation) {
        // Success carries no data; the view is only told that the change went through.
        RetrofitAchieve.matchToken(matchId, status,broadcastLocation, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> t) {
                if (isViewActive()) {
                    getView().onsetMatchTokenSuccess();
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    getView().onFaile(errorCode, errorMsg, 0);
                }
            }
        });
    }

    @Override
    public void onStart() {


    }

    /**
     * 获取游戏球队信息
     */
    public void getGameTeamsInfo(int gameId) {
        // The gameId is sent with a fixed second argument of 1, the same value getBallGameTabList
        // sends.
        RetrofitAchieve.getGameTeamsInfo(gameId,1, new DefaultObserver<GameTeamsInfoResp>() {
            @Override
            public void onSuccess(ResponseResult<GameTeamsInfoResp> t) {
                if (isViewActive()) {
                    getView().onGameInfoSuccess(t.getData());
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    getView().onFaile(errorCode, errorMsg, 0);
                }
            }
        });
    }

    public void getCountryLimit() {
        BallGameRetrofit.INSTANCE.getCountryLimit(new DefaultObserver<GetCountryLimitResp>() {
            @Override
            public void onSuccess(ResponseResult<GetCountryLimitResp> t) {
                if (isViewActive()) {
                    getView().onGetCountryLimit(t.getData());
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    getView().onFaile(errorCode, errorMsg, 0);
                }
            }
        });
    }

    /**
     * Reads the id from teamsInfo, so teamsInfo must be non-null; newstatus is the new state that
     * both refresh events carry.
     */
    public void ballGameCollect(GameTeamsInfoResp teamsInfo, boolean newstatus) {

        FireBaseTools.getInstance().report("MatchDetail_BtnFollowMatch");

        // Two separate event types carry the same id and state, so subscribers of either kind
        // refresh, and both posts happen before the view callback below.
        EventBus.getDefault().post(new AttentionRefreshBean(teamsInfo.getId(), newstatus));
        EventBus.getDefault().post(new ScoreAttentionRefreshBean(teamsInfo.getId(), newstatus));
        // Jump2FavEvent is posted only when newstatus is true, with both arguments set to 0.
        if (newstatus) {
            EventBus.getDefault().post(new JumpToFavView.Jump2FavEvent(0,0 ));
        }
        // The view is told of success at once, since no request is made here.
        getView().onBallGameCollectSuccess();
    }

    public void getBallGameTabList(int gameId) {
        BallGameRetrofit.INSTANCE.getBallGameTabList(gameId,1, new DefaultObserver<List<GameTabBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameTabBean>> t) {
                if (isViewActive()) {
                    getView().onGetBallGameTabListSuccess(t.getData());
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (isViewActive()) {
                    getView().onFaile(errorCode, errorMsg, 0);
                }
            }
        });
    }

}
