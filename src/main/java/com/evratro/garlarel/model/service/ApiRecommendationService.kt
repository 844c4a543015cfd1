/*
 * Declares five POST endpoints for an expert's recommendation plans: loading a plan for editing,
 * the editing rules, the expert's plan list, one plan's detail, and the matches that can be picked
 * when publishing. Each one takes a RequestBody built by the caller and returns an Observable of
 * ResponseResult, typed by a bean from the recommendation package.
 */
package com.evratro.garlarel.model.service

import com.garlarel.lib.net.ResponseResult
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendInfoEditBean
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit implements this interface; a request is sent each time a returned Observable is
 * subscribed, not when the method is called.
 */
interface ApiRecommendationService {

    /**
     * 专家——获取编辑推介方案信息
     */
    @POST("v1.4/expert/get-plan-info")
    fun getRecommendInfo(@Body body: RequestBody) : Observable<ResponseResult<RecommendInfoEditBean>>

    /**
     * 专家——获取编辑推介规则
     */
    @POST("v1.4/expert/plan-rule-list")
    fun getRecommendRuleList(@Body body: RequestBody) : Observable<ResponseResult<WriteRecommendBean>>

    /**
     * 专家 ——获取推介方案列表
     */
    @POST("v1.4/expert/myplans-list")
    fun getRecommendationList(@Body body: RequestBody) : Observable<ResponseResult<RecommendBean>>


    /**
     * 专家 ——获取推介方案详情
     */
    @POST("v1.4/expert/myplan-detail")
    fun  getRecommendationDetail(@Body body: RequestBody) : Observable<ResponseResult<RecommendDetailBean>>

    /**
     * 发布推介方案选择比赛场次
     */
    @POST("v1.4/expert/myplan-matchs-list")
    fun getSelectTheGameList(@Body body: RequestBody) :  Observable<ResponseResult<ChoseGameBean>>
}
