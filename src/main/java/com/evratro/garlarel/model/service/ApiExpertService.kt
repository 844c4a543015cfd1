/*
 * Declares the Retrofit endpoints for experts: recommendation and plan lists, plan details,
 * collections, rankings and records, personal homepages, tax, withdrawals and withdrawal methods,
 * authorization, match schemes and split lists. Every method returns an RxJava Observable of
 * ResponseResult, and callers subscribe to it to get the result. Some lists wrap their items in
 * SubscriptonBean, while other calls return a bean, a List or an ArrayList directly, so a caller
 * must unwrap according to the declared type. Every method except getExpertTabBarList takes a
 * RequestBody the caller builds, and the interface itself holds no state.
 */
package com.evratro.garlarel.model.service

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.GetExpertDetailDataResp
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.bean.ExpertHeadBean
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.garlarel.ui.expert.bean.ExpertTabBarBean
import com.evratro.garlarel.ui.famous.GetFamousListResp
import com.evratro.garlarel.ui.withdrawal.bean.DividendGroupBean
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalDetailResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalResp
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.TaxResp
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.garlarel.ui.withdrawal.bean.WithDrawalGroupBean
import io.reactivex.Observable
import java.util.Objects
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiExpertService {

    /**
     * Takes no body or query parameters, so the caller cannot pass any filter to it, yet it still
     * goes out as a POST.
     */
    @POST("v1.4/expert/screening_tab")
    fun getExpertTabBarList(): Observable<ResponseResult<ExpertTabBarBean>>

    // 专家头部
    @POST("v1.4/expert/recommend-list")
    fun getExpertHeadList(@Body map: RequestBody): Observable<ResponseResult<SubscriptonBean<ExpertHeadBean>>>
    //   专家列表
    @POST("v1.4/expert/plan-list")
    fun getExpertList(@Body map: RequestBody): Observable<ResponseResult<SubscriptonBean<ExpertListBean>>>
    //   专家列表
    @POST("v1.4/expert/new_plan_list")
    fun getExpertListNew(@Body map: RequestBody): Observable<ResponseResult<SubscriptonBean<ExpertListNewBean>>>

    /**
     * Uses the same SubscriptonBean<ExpertListBean> type as getExpertList, so both responses parse
     * into one item class and can share handling code.
     */
    @POST("v1.4/user/collect-list")
    fun getCollectList(@Body map: RequestBody): Observable<ResponseResult<SubscriptonBean<ExpertListBean>>>

    // 专家列表中的专家详情
    @POST("v1.4/expert/plan-detail")
    fun getExpertDetail(@Body map: RequestBody): Observable<ResponseResult<ExpertDetailBean>>

    /**
     * Returns experts as SubscriptonBean<AllExpertBean>, an item class different from the one the
     * plan lists use.
     */
    @POST("v1.4/expert/list")
    fun getExpertAllList(@Body map: RequestBody): Observable<ResponseResult<SubscriptonBean<AllExpertBean>>>

    /**
     * Returns an ArrayList of ExpertMangerBean directly, without the SubscriptonBean wrapper that
     * several other expert lists use, so callers get the items with no wrapper fields around them.
     */
    @POST("v1.4/expert/manage")
    fun getExpertManageList(@Body map: RequestBody): Observable<ResponseResult<ArrayList<ExpertMangerBean>>>

    /**
     * Posts to the expert ranking-list path and parses the payload into GetFamousListResp.
     */
    @POST("v1.4/expert/ranking-list")
    fun getFamousList(@Body map: RequestBody): Observable<ResponseResult<GetFamousListResp>>


    /**
     * Parses the expert record payload into GetExpertRecordResp, a response class from the circles
     * package rather than the expert one.
     */
    @POST("v1.4/expert/record")
    fun getExpertRecord(@Body map: RequestBody): Observable<ResponseResult<GetExpertRecordResp>>

    /**
     * 历史战绩
     */
    @POST("v1.4/expert/personal_record")
    fun getExpertDetailData(@Body map: RequestBody)
            : Observable<ResponseResult<GetExpertDetailDataResp>>


    /**
     * The payload is declared as java.util.Objects?, like toLikeOrCollection in ApiCommonService,
     * so no typed result is exposed beyond the ResponseResult wrapper.
     */
    @POST("v1.4/expert/write-plan")
    fun toWriteExpertRecommend(@Body map: RequestBody)
            : Observable<ResponseResult<Objects?>>


    /**
     *获取个人主页
     */
    @POST("v1.4/user/personal_homepage")
    fun getPersonalHomepage(@Body map: RequestBody)
            : Observable<ResponseResult<UserInfo2>>


    /**
     *获取当前税率
     */
    @POST("v1.4/income_tax")
    fun getTax(@Body map: RequestBody)
            : Observable<ResponseResult<TaxResp>>

    /**
     *专家提现列表
     */
    @POST("v1.4/user/withdraw-list")
    fun getWithdrawalList(@Body map: RequestBody)
            : Observable<ResponseResult<WithDrawalGroupBean>>

    /**
     *专家提现详情
     */
    @POST("v1.4/user/withdraw-detail")
    fun getWithdrawalDetail(@Body map: RequestBody)
            : Observable<ResponseResult<GetWithDrawalDetailResp>>

    /**
     * 专家提现
     */
    @POST("v1.4/user/split-info")
    fun getWithdrawal(@Body map: RequestBody)
            : Observable<ResponseResult<GetWithDrawalResp>>

    /**
     * 用户本身的提现方式列表
     */
    @POST("v1.4/withdrawal/way_ist")
    fun getWithdrawalWayList(@Body map: RequestBody)
            : Observable<ResponseResult<GetWithDrawalWayListResp>>

    /**
     * 用户本身的提现方式绑定
     */
    @POST("v1.4/withdrawal/way_binding")
    fun wayBinding(@Body map: RequestBody)
            : Observable<ResponseResult<Objects>>

    /**
     * 授权
     */
    @POST("v1.4/user_authorization")
    fun userAuthor(@Body map: RequestBody)
            : Observable<ResponseResult<UserAuthorizationResp>>

    // 比赛专家
    @POST("v1.4/match/scheme/list")
    fun getGameDetailExpert(@Body map: RequestBody)
            : Observable<ResponseResult<List<GameDetailExpertBean>>>


    // 获取分成列表
    @POST("v1.4/user/split-list")
    fun getSplitList(@Body map: RequestBody)
            : Observable<ResponseResult<DividendGroupBean>>
}
