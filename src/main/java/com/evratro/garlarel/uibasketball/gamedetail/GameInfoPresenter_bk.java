/*
 * Runs the game detail screen's network requests and forwards each outcome to the attached view.
 * Each request method passes a DefaultObserver: onSuccess unwraps the response data, and
 * onException forwards the code and message. Both skip the view when isViewActive is false, so
 * responses that arrive after the screen detaches are dropped. ballGameCollect makes no request;
 * it reports success at once and broadcasts the new follow state on EventBus.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.BallGameRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.ballgame.GameTabBean;
import com.evratro.garlarel.ui.ballgame.GetCountryLimitResp;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameInfoPresenter_bk extends BasePresenter<GameInfoCallBack_bk.View> {
    @Override
    public void onStart() {

    }

    /**
     * 竞猜
     */
    public void matchToken(int gameId, int tokenValue, int teamId) {
        // This success carries no payload, so only the callback fires.
        RetrofitAchieve.matchToken(gameId, tokenValue, teamId, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                if (isViewActive()) {
                    getView().onsetMatchTokenSuccess();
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

    /**
     * 各种信息的数据
     */
    public void getGameTeamsInfo(int liveID) {
        RetrofitAchieve.getGameTeamsInfo_bk(liveID, new DefaultObserver<GameTeamsInfoResp_bk>() {
            @Override
            public void onSuccess(ResponseResult<GameTeamsInfoResp_bk> result) {
                if (isViewActive()) {
                    // Passes result.getData() as is, so the view receives whatever data object the
                    // response held.
                    getView().onGameInfoSuccess(result.getData());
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

    /**
     * 获取国家限制
     */
    public void getCountryLimit() {
        BallGameRetrofit.INSTANCE.getCountryLimit(new DefaultObserver<GetCountryLimitResp>() {
            @Override
            public void onSuccess(ResponseResult<GetCountryLimitResp> result) {
                if (isViewActive()) {
                    getView().onGetCountryLimit(result.getData());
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

    /**
     * Calls getView() directly, without the isViewActive check used by the other methods, so a
     * view must be attached when this runs.
     */
    public void ballGameCollect(int gameId, int type, int status) {
        getView().onBallGameCollectSuccess();
        // The flag is the inverse of status == 1: status 1 posts false, and any other status, such
        // as 0, posts true. Both events carry the same flag, so score and attention listeners
        // refresh alike.
        EventBus.getDefault().post(new ScoreAttentionRefreshBean(gameId, status == 1 ? false : true));
        EventBus.getDefault().post(new AttentionRefreshBean(gameId, status == 1 ? false : true));
    }

    /**
     * 获取顶栏tab列表
     */
    public void getBallGameTabList(int gameId) {
        // The second argument is a fixed 2. The tab list reaches the view only while it is active;
        // failures go to onFaile.
        BallGameRetrofit.INSTANCE.getBallGameTabList(gameId, 2, new DefaultObserver<List<GameTabBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<GameTabBean>> result) {
                if (isViewActive()) {
                    getView().onGetBallGameTabListSuccess(result.getData());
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
