/*
 * Declares the Retrofit HTTP endpoints for match schedules, league and knockout standings, team,
 * player and time filters, followed events, reminder settings, live football scores, basketball
 * database data and the question flow. Every method returns an RxJava Observable of a
 * ResponseResult wrapper around the decoded payload. Retrofit builds the implementation from the
 * annotations, so a request is made only when a caller subscribes to the returned Observable. Each
 * path is relative with no leading slash, so Retrofit resolves it against the base URL's own path
 * rather than the host root.
 */
package com.evratro.garlarel.model.service;

import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.database.FilteringBottomBean;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.bean.SubscriptonBean2;
import com.evratro.garlarel.ui.course.rank.bean.CourseBallTagBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRankingBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean;
import com.evratro.garlarel.ui.game.home.bean.GameTimeBean;
import com.evratro.garlarel.ui.home.v2.bean.GuessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * All five GET methods pass their parameters through a Map that Retrofit turns into query-string
 * pairs, converting each value to a string; Retrofit rejects a null key or null value in that map
 * with an exception when the call is built. Every POST method except the three no-argument ones
 * sends a caller-built RequestBody as is, so its encoding and fields are set wholly by the caller.
 * getProNowGameListIO and getProNowGameList post to the same path and decode the same type, so
 * either one produces the same request and response.
 */
public interface ApiCourseService {

    /**
     * 获取赛事信息
     * channel_id
     */
    @GET("v1.4/match-screening-list/timely")
    Observable<ResponseResult<CourseBean>> getCourse(@QueryMap Map<String, Object> map);

    /**
     * 获取联赛积分
     * event_id
     */
    @POST("v1.4/special-events")
    Observable<ResponseResult<List<PointsLeagueBean>>> getLeaguePoints(@Body RequestBody body);

    /**
     * 获取淘汰赛积分球
     * event_id
     */
    @GET("v1.4/match-scoreboard-list/timely")
    Observable<ResponseResult<PointsKnockoutBean>> getKnockoutPoints(@QueryMap Map<String, Object> body);

    /**
     * 获取球队筛选
     * channel_id
     */
    @POST("v1.4/match-team-list")
    Observable<ResponseResult<CourseTeamBean>> getTeams(@Body RequestBody body);

    /**
     * 获取时间筛选
     * channel_id
     */
    @POST("v1.4/match-screening-show")
    Observable<ResponseResult<List<CourseCountBean>>> getHowManyTimes(@Body RequestBody body);

    /**
     * 获取球员筛选
     * channel_id
     */
    @POST("v1.4/match-player-list")
    Observable<ResponseResult<CourseCastrolBean>> getPlayers(@Body RequestBody body);

    /**
     * 获取关注赛事
     */
    @POST("v1.4/match/user-collect-event")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>>> getProFollowEvent();

    /**
     * 手动关注
     * event_id
     * channel_id
     */
    @POST("v1.4/my-events-handle")
    Observable<ResponseResult<List<FilteringBean>>> eventsHandle(@Body RequestBody params);

    /**
     * 获取关注
     */
    @POST("v1.4/user-collect-event")
    Observable<ResponseResult<List<AttentionBean>>> getFollowEvent();

    /**
     * 获取提醒消息设置信息
     */
    @POST("v1.4/message-tips")
    Observable<ResponseResult<RemindSettingsBean>> getMessageTips();

    /**
     * 设置提醒消息设置信息
     */
    @POST("v1.4/message-tips-edit")
    Observable<ResponseResult<Object>> setMessageTipseDit(@Body RequestBody params);

    /**
     * 足球即时比分
     */
    @POST("v1.4/immediate")
    Observable<ResponseResult<List<NowBean>>> getNowGameList(@Body RequestBody params);

    /**
     * 足球即时比分
     */
    @POST("v1.4/match/immediate_score")
    Observable<ResponseResult<SubscriptonBean2<FootballBean>>> getFootBallData(@Body RequestBody params);


    /**
     * 即时赛事弹框
     */
    @POST("v1.4/match/immediate_home")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>>> getProNowGameListIO(@Body RequestBody params);

    /**
     * 即时赛事弹框
     */
    @POST("v1.4/match/immediate_home")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>>> getProNowGameList(@Body RequestBody params);

    /**
     * 所有赛事弹框
     */
    @POST("v1.4/match/all_match")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>>> getProAllGameList(@Body RequestBody params);

    /**
     * 欧洲杯数据
     */
    @POST("v1.4/event/champions-league")
    Observable<ResponseResult<List<AttentionBean>>> getEuropeanCupList(@Body RequestBody params);

    /**
     * 赛事筛选取决于首页用户关注
     */
    @POST("v1.4/event-screening")
    Observable<ResponseResult<List<GameFilterAllBean>>> getEventScreening(@Body RequestBody params);

    /**
     * 获取篮球赛场信息
     */
    @POST("v1.4/basketball/database/schedule_list")
    Observable<ResponseResult<List<CourseBean>>> getBasketballCourse(@Body RequestBody params);

    /**
     * 获取篮球积分信息
     */
    @POST("v1.4/basketball/database/ranking")
    Observable<ResponseResult<BasketballRankingBean>> getBasketballPoints(@Body RequestBody params);

    /**
     * 获取球类标签
     */
    @GET("v1.4/ball-tag-list/old")
    Observable<ResponseResult<CourseBallTagBean>> getBallList(@QueryMap Map<String, Object> body);

    /**
     * 获取球类标签 (数据库)
     */
    @POST("v1.4/basketball/database/sidebar_label")
    Observable<ResponseResult<CourseBallTagBean>> getBallListBk(@Body RequestBody params);

    /**
     * 获取查看赛事详情
     */
    @POST("v1.4/view_event")
    Observable<ResponseResult<GuessBean>> getViewEvent(@Body RequestBody params);

    /**
     * 捷径问题
     */
    @POST("v1.4/question/question_detail")
    Observable<ResponseResult<GuessBean>> gambitAdd(@Body RequestBody params);

    /**
     * 捷径答题提交
     */
    @POST("v1.4/question/answer_submit")
    Observable<ResponseResult<Object>> questionAnswerSubmit(@Body RequestBody params);


    /**
     * 推荐地区 /v1.4/match/recommended/operation
     */
    @POST("v1.4/match/recommended/operation")
    Observable<ResponseResult<List<FilteringBean>>> recommendedOperation(@Body RequestBody params);


    /**
     * 获取筛选 /v1.4/my-events-list
     */
    @POST("v1.4/my-events-list")
    Observable<ResponseResult<List<FilteringBean>>> getMyEventsList(@Body RequestBody params);

    /**
     * 获取筛选 底部
     */
    @POST("v1.4/my-event-area-list")
    Observable<ResponseResult<List<FilteringBottomBean>>> getMyEventsAreaList(@Body RequestBody params);

    /**
     * 精选赛事
     */
    @GET("v1.4/match/select_event/timely")
    Observable<ResponseResult<List<FilteringBean>>> selectEvent(@QueryMap Map<String, Object> params);

    /**
     * 获取筛选 (首页)
     */
    @GET("v1.4/event/odds-filter/timely")
    Observable<ResponseResult<List<GameFilterIndexAllBean>>> getIndexEventScreening(@QueryMap Map<String, Object> params);

    /**
     * 获取线上时间
     */
    @POST("v1.4/search-time")
    Observable<ResponseResult<List<GameTimeBean>>> getSearchTime(@Body RequestBody body);
}
