/*
 * Static request helpers for the course, event-filter, reminder-setting and quiz endpoints of
 * ApiCourseService. Each method gets a Retrofit instance from the inherited
 * getGsonRetrofitNoCache, creates the service and subscribes on the RxJava io scheduler. Every
 * method except getProNowGameListIO delivers results to the caller's DefaultObserver on the
 * Android main thread. Arguments reach the service in three shapes: a map passed as is, a map
 * wrapped by the inherited toJsonBody, or a string wrapped by getJsonBody, often built here with
 * the JSON class. Every method returns void and the class keeps no fields, so results arrive only
 * through the observer.
 */
package com.evratro.garlarel.model;

import com.lamfire.json.JSON;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.database.FilteringBottomBean;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.bean.SubscriptonBean2;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.service.ApiCourseService;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRetrofit extends RetrofitUtil {

    /**
     * 左侧标签
     *
     * @param observer
     */
    public static void getCourse(DefaultObserver<CourseBean> observer, Map<String, Object> params) {
        // The params map is handed to the service method unchanged, not wrapped with toJsonBody;
        // how it is sent depends on the ApiCourseService declaration.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 左侧标签
     *
     * @param observer
     */
    public static void getBasketballCourse(DefaultObserver<List<CourseBean>> observer, String seasonId) {
        // seasonId goes through getJsonBody the same way the JSON strings built further down do,
        // so it must already be in the form the endpoint expects.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getBasketballCourse(getJsonBody(seasonId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 力士排行
     *
     * @param observer
     */
    public static void getPlayers(DefaultObserver<CourseCastrolBean> observer, String leagueId) {
        // Same shape as getTeams: leagueId is wrapped by getJsonBody as is, and the callback runs
        // on the main thread.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getPlayers(getJsonBody(leagueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联赛排行
     *
     * @param observer
     */
    public static void getTeams(DefaultObserver<CourseTeamBean> observer, String leagueId) {
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getTeams(getJsonBody(leagueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 左侧标签列表
     *
     * @param observer
     */
    public static void getBallList(DefaultObserver<CourseBallTagBean> observer, Map<String, Object> params) {
        // Like getCourse, params reaches the service unwrapped; getBallListBk below is the variant
        // that builds its own map and wraps it with toJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getBallList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 左侧标签列表 bk
     *
     * @param observer
     */
    public static void getBallListBk(DefaultObserver<CourseBallTagBean> observer
            , String country, Integer seasonId, Integer cmp_id) {
        // A fresh HashMap per call. HashMap accepts null values, so a null seasonId or cmp_id is
        // still put under its key and handed to toJsonBody.
        Map<String, Object> params = new HashMap<>();
        params.put("mark", country);
        params.put("season_id", seasonId);
        params.put("cmp_id", cmp_id);
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getBallListBk(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 赛季
     *
     * @param observer
     */
    public static void getHowManyTimes(DefaultObserver<List<CourseCountBean>> observer, String leagueId) {
        // The observer receives a list; the leagueId string is wrapped by getJsonBody, like in
        // getPlayers and getTeams.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getHowManyTimes(getJsonBody(leagueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 现在赛果列表
     *
     * @param observer
     */
    public static void getNowGameList(DefaultObserver<List<NowBean>> observer, Map<Object, Object> params) {
        // Map<Object, Object> params go through toJsonBody; the keys are whatever the caller put
        // in, nothing is added here.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getNowGameList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  专家
     *  现在赛果列表
     * @param observer
     */
    public static void getProNowGameList(DefaultObserver<SubscriptonBean<AttentionBean>> observer, Map<Object, Object> params) {
        // Same request shape as getNowGameList, but a different service method and a
        // SubscriptonBean result type.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getProNowGameList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 专家
     * 现在赛果列表
     * 足球两个6大类
     * @param observer
     */
    public static void getFootBallData(DefaultObserver<SubscriptonBean2<FootballBean>> observer, Map<Object, Object> params) {
        // Calls getFootBallData on the service and hands results back on the main thread, unlike
        // getProNowGameListIO, which hits the same service method.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getFootBallData(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  专家
     *  现在赛果列表
     * @param observer
     */
    public static void getProNowGameListIO(DefaultObserver<SubscriptonBean2<FootballBean>> observer, Map<Object, Object> params) {
        // Same service call as getFootBallData, but observeOn(Schedulers.io()) makes the
        // observer's callbacks run on a background thread. Those callbacks must not touch views
        // directly and must switch threads themselves for any UI work.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getFootBallData(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }


    /**
     *  专家
     * 全部赛事
     */
    public static void getProAllGameList(DefaultObserver<SubscriptonBean<AttentionBean>> observer, Map<Object, Object> params) {
        // The result type matches getProNowGameList and getProFollowEvent, so one observer type
        // can serve all three.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getProAllGameList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取欧洲杯赛果
     *
     * @param observer
     * @param params
     */
    public static void getEuropeanCupList(DefaultObserver<List<AttentionBean>> observer, Map<Object, Object> params) {
        // Returns a plain list of AttentionBean rather than the SubscriptonBean wrapper used by
        // the Pro variants.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getEuropeanCupList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  重要赛事列表
     */
    public static void getFollowEvent(DefaultObserver<List<AttentionBean>> observer) {
        // Takes no arguments: no request body or query is built here before calling the service.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getFollowEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 专家
     * 重要赛事列表
     */
    public static void getProFollowEvent(DefaultObserver<SubscriptonBean<AttentionBean>> observer) {
        // Parameterless like getFollowEvent, but the list comes wrapped in SubscriptonBean.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getProFollowEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 我的赛事筛选-联赛列表
     */
    public static void getMyEventsList(Map<Object, Object> params, DefaultObserver<List<FilteringBean>> observer) {
        // Parameter order is reversed from most methods here: params first and observer last, as
        // in getMyEventsAreaList, eventsHandle and recommendedOperation.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getMyEventsList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 我的赛事筛选-国家所有地区
     */
    public static void getMyEventsAreaList(Map<Object, Object> params, DefaultObserver<List<FilteringBottomBean>> observer) {
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getMyEventsAreaList(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  搜索筛选日期
     */
    public static void getSearchTime(DefaultObserver<List<GameTimeBean>> observer,Map<Object, Object> params) {
        // The observer comes first again here, matching getEventScreening below; params are
        // wrapped with toJsonBody.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getSearchTime(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  获取赛事筛选
     */
    public static void getEventScreening(DefaultObserver<List<GameFilterAllBean>> observer, Map<Object, Object> params) {
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getEventScreening(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     *          日期
     *     全部
     *     国家
     *     地球
     * index 赛事筛选
     */
    public static void getIndexEventScreening(DefaultObserver<List<GameFilterIndexAllBean>> observer, Map<String, Object> params) {
        // Unlike getEventScreening, which wraps a Map<Object, Object> with toJsonBody, this takes
        // a Map<String, Object> and passes it to the service untouched.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getIndexEventScreening(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *赛事提示设置-详情
     */
    public static void getMessageTips(DefaultObserver<RemindSettingsBean> observer) {
        // No arguments: the settings detail is fetched without a body, and setMessageTipseDit and
        // setMessageTipseDitBK write it back.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getMessageTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     *赛事提示设置-编辑
     */
    public static void setMessageTipseDit(int allTips,
                                          int focusOnEvents,
                                          int teamRankingDisplay,
                                          int handicapIndexDisplay,
                                          int cornerKickDisplay,
                                          int bookingsDisplay,
                                          boolean goalVoice,
                                          boolean goalPop,
                                          boolean goalShake,
                                          boolean bookingsVoice,
                                          boolean bookingsPop,
                                          boolean bookingsShake,
                                          DefaultObserver<Object> observer
    ) {

        // Each argument maps to one snake_case key. Renaming a Java parameter changes nothing
        // sent, but renaming a key string changes the body the endpoint receives.
        JSON json = new JSON();
        json.put("all_tips",allTips);
        json.put("focus_on_events",focusOnEvents);
        json.put("team_ranking_display",teamRankingDisplay);
        json.put("handicap_index_display",handicapIndexDisplay);
        json.put("corner_kick_display",cornerKickDisplay);
        json.put("bookings_display",bookingsDisplay);
        json.put("goal_voice",goalVoice);
        json.put("goal_pop",goalPop);
        json.put("goal_shake",goalShake);
        json.put("bookings_voice",bookingsVoice);
        json.put("bookings_pop",bookingsPop);
        json.put("bookings_shake",bookingsShake);
        // sport_type is fixed at 1 in this method; setMessageTipseDitBK sends 2 to the same
        // endpoint.
        json.put("sport_type",1);

        // The JSON object is serialized to a string and wrapped with getJsonBody, not toJsonBody,
        // since it is not a Map.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .setMessageTipseDit(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void setMessageTipseDitBK(

            int team_ranking_bask,
            boolean handicap_index_immediate,
            boolean handicap_index_rolling_disc,
            int live_content,

            DefaultObserver<Object> observer
    ) {

        // Builds a full body for the shared setMessageTipseDit endpoint: four basketball fields
        // from the arguments plus fixed values for every football field.
        JSON json = new JSON();
        json.put("team_ranking_bask",team_ranking_bask);
        json.put("handicap_index_immediate",handicap_index_immediate);
        json.put("handicap_index_rolling_disc",handicap_index_rolling_disc);
        json.put("live_content",live_content);

        //篮球
        json.put("sport_type",2);



        // The football fields get constants, 2 for the int settings and false for the booleans, so
        // this body carries every key that setMessageTipseDit sends, plus the four basketball
        // ones.
        json.put("all_tips",2);
        json.put("focus_on_events",2);
        json.put("team_ranking_display",2);
        json.put("handicap_index_display",2);
        json.put("corner_kick_display",2);
        json.put("bookings_display",2);
        json.put("goal_voice",false);
        json.put("goal_pop",false);
        json.put("goal_shake",false);
        json.put("bookings_voice",false);
        json.put("bookings_pop",false);
        json.put("bookings_shake",false);

        // Same service method as setMessageTipseDit; only the body content, chiefly sport_type,
        // tells the two sports apart.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .setMessageTipseDit(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 三大杯赛 淘汰赛
     * @param observer
     * @param params
     */

    public static void getKnockoutPoints(DefaultObserver<PointsKnockoutBean> observer, Map<String, Object> params) {
        // The Map<String, Object> is passed unwrapped, like in getCourse; getLeaguePoints next to
        // it wraps its map with toJsonBody instead.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getKnockoutPoints(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 三大杯赛 小组积分
     * @param observer
     * @param params
     */

    public static void getLeaguePoints(DefaultObserver<List<PointsLeagueBean>> observer,Map<Object, Object> params) {
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getLeaguePoints(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 通知服务器 操作
     *
     * @param observer
     * @param garlarelIds
     * @see #eventsHandle(String, DefaultObserver)
     */
    public static void eventsHandle(List garlarelIds,DefaultObserver<List<FilteringBean>> observer) {
        // Wraps the id list under the key "list" with sport_type fixed at 1, then delegates to the
        // String overload, so both overloads end in the same request.
        JSON json = new JSON();
        json.put("list",garlarelIds);
        json.put("sport_type",1);
        eventsHandle(json.toString(),observer);
    }

    /**
     * Takes an already serialized JSON string and adds nothing to it, so any sport_type must
     * already be inside jsonArray.
     */
    public static void eventsHandle(String jsonArray,DefaultObserver<List<FilteringBean>> observer) {
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .eventsHandle(getJsonBody(jsonArray))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     *  获取选中的赛事
     */
    public static void selectEvent(int sport_type, DefaultObserver<List<FilteringBean>> observer) {

        // sport_type is the only key sent; unlike in eventsHandle, the caller chooses its value
        // rather than it being fixed at 1.
        Map<String, Object> params = new HashMap<>();
        params.put("sport_type",sport_type);
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .selectEvent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     *  推荐赛事 不感兴趣
     */
    public static void recommendedOperation(Map<String, Object> params, DefaultObserver<List<FilteringBean>> observer) {
        // params is a Map<String, Object> but is still wrapped with toJsonBody, unlike getCourse,
        // getBallList, getIndexEventScreening and getKnockoutPoints, which pass theirs through
        // unwrapped.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .recommendedOperation(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 要竞猜的 题目详情
     *  @param search_type 题目批次
     *
     * @param event_id
     * @param sport_type
     * @param observer
     */
    public static void gambitAdd(int search_type, int question_id,int event_id,int room_id, int sport_type, DefaultObserver<GuessBean> observer) {
        // Five int fields form the body, and none is checked here, so 0 or a negative id is sent
        // as is.
        JSON json = new JSON();
        json.put("search_type",search_type);
        json.put("question_id",question_id);
        json.put("room_id",room_id);
        json.put("event_id",event_id);
        json.put("sport_type",sport_type);
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .gambitAdd(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 答题提交
     *
     */
    public static void questionAnswerSubmit(int room_id,int result_id,int question_id,int event_id, int sport_type, DefaultObserver<Object> observer) {
        // The body mirrors gambitAdd except that result_id replaces search_type; the observer is
        // typed Object, so callers get no typed result bean.
        JSON json = new JSON();
        json.put("result_id",result_id);
        json.put("question_id",question_id);
        json.put("room_id",room_id);
        json.put("event_id",event_id);
        json.put("sport_type",sport_type);
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .questionAnswerSubmit(getJsonBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 赛事积分榜 篮球
     * @param observer
     * @param params
     */
    public static void getBasketballPoints(DefaultObserver<BasketballRankingBean> observer,Map<Object, Object> params) {
        // Last of the plain wrappers: params go through toJsonBody, and the result arrives as a
        // BasketballRankingBean on the main thread.
        getGsonRetrofitNoCache()
                .create(ApiCourseService.class)
                .getBasketballPoints(toJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
