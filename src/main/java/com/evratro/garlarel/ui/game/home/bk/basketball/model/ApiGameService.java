/*
 * Retrofit interface declaring POST endpoints under the v1.4 path prefix. Each returns an RxJava
 * Observable of ResponseResult that wraps the typed payload. All but one take a RequestBody built
 * by the caller; GameAchieve builds it by turning a map into JSON with toJsonBody. Retrofit's
 * Observables are cold, so a request is sent only when the returned Observable is subscribed.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.model;

import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.GameFilterBean;
import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.bean.game.football.GameTabBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.home.bean.AttentionCountBean;
import com.evratro.garlarel.ui.game.home.bean.GameTimeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Desc：请求 的 中转
 */
public interface ApiGameService {



    /**
     * Returns a GameFilterBean payload; GameAchieve.footMatchFilter builds this body from a map
     * with String keys.
     */
    @POST("v1.4/foot_match_filter")
    Observable<ResponseResult<GameFilterBean>> footMatchFilter(@Body RequestBody body);


    //赛事收藏
    @POST("v1.4/event-relation")
    Observable<ResponseResult<String>> ballGameCollect(@Body RequestBody body);

    //查询时间
    @POST("v1.4/search-time")
    Observable<ResponseResult<List<GameTimeBean>> > getSearchTime(@Body RequestBody body);

    //消息提醒设置
    @POST("v1.4/message-tips")
    Observable<ResponseResult<RemindSettingsBean>> getMessageTips(@Body RequestBody body);


    //分页查询全部赛事的专业版数据
    @POST("v1.4/match/all_match")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>> > getProAllGameList(@Body RequestBody body);


    //查询关注赛事的条数（专业版）
    @POST("v1.4/match/follow-count")
    Observable<ResponseResult<AttentionCountBean> > getFollowCount(@Body RequestBody body);
    
    /**
     * The only endpoint here with no parameter, so callers build no map or body for it.
     */
    @POST("v1.4/match/immediate_tab")
    Observable<ResponseResult<GameTabBean> > getImmediateTab();



    //联动筛选(专业版)
    @POST("v1.4/event-screening")
    Observable<ResponseResult<List<GameFilterAllBean>> > getEventScreening(@Body RequestBody body);
}
