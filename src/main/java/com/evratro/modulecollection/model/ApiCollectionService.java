/*
 * Declares the collection module's HTTP endpoints. Each method is a POST to one path under v1.4
 * and takes a prebuilt okhttp RequestBody. Each returns an RxJava Observable of a ResponseResult
 * whose type parameter says how the payload is parsed. Retrofit builds the implementation from
 * these annotations. Callers serialise their own parameters, and the interface keeps no state
 * between calls.
 */
package com.evratro.modulecollection.model;

import com.garlarel.lib.bean.collection.AllFollowBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.evratro.modulecollection.planfragment.CPlanBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints that only report success or failure, or whose payload shape is not fixed, use
 * ResponseResult<Object>. Their callers get an untyped payload and must not rely on a bean class
 * for it.
 */
public interface ApiCollectionService {

    /**
     * 获取收藏列表
     */
    @POST("v1.4/user/collection/list")
    Observable<ResponseResult<AllFollowBean>> getAllFollowBean(@Body RequestBody body);

    /**
     * 收藏队伍赛程
     */
    @POST("v1.4/my-events-list")
    Observable<ResponseResult<List<FilteringBean>>> getMyEventsList(@Body RequestBody body);

    /**
     * 获取关注的方案列表
     */
    @POST("v1.4/follow/plan_list")
    Observable<ResponseResult<List<CPlanBean>>> getPlanList(@Body RequestBody body);


    /**
     * 获取关注的队伍列表
     */
    @POST("v1.4/match/follow_team")
    Observable<ResponseResult<List<FollowTeamBeanDb>>> getFollowTeamList(@Body RequestBody body);


    /**
     * 获取关注的赛事列表
     */
    @POST("v1.4/follow/league_match")
    Observable<ResponseResult<Object>> getleagueMatch(@Body RequestBody body);

    /**
     * 获取关注的专家列表
     */
    @POST("v1.4/follow/planer_list")
    Observable<ResponseResult<List<CExpertBeanDb>>> getPlanerList(@Body RequestBody body);


    /**
     * 获取关注的赛程
     */
    @POST("v1.4/follow/match_list")
    Observable<ResponseResult<SubscriptonBean<AttentionBean>>> getProNowGameList(@Body RequestBody body);

    /**
     * 同步关注的赛程
     */
    @POST("v1.4/event/sync_event")
    Observable<ResponseResult<Object>> syncFollowEvent(@Body RequestBody body);


    /**
     * 提交收藏
     */
    @POST("v1.4/user/operate-collection")
    Observable<ResponseResult<Object>> summitCollections(@Body RequestBody body);

    /**
     * 关注开关
     */
    @POST("v1.4/follow-on-off")
    Observable<ResponseResult<Object>> toFollowOnOff(@Body RequestBody body);


    /**
     * delete match
     */
    @POST("v1.4/follow/del_match")
    Observable<ResponseResult<Object>> toDelmatch(@Body RequestBody body);


}
