/*
 * Declares the HTTP endpoints behind the personal-centre screens: settings (bank cards, expert
 * application, payment password, identity verification, account merge, agreement), writing and
 * publishing, membership, wallet, earnings, coupons, subscriptions, collections and share-image
 * generation. Retrofit builds the implementation from the annotations, so callers get an instance
 * from a Retrofit object and never implement the interface themselves. With Retrofit's RxJava
 * adapter, calling a method sends nothing by itself; each subscription to the returned Observable
 * performs one request. Callers build each RequestBody argument beforehand, so the field names and
 * encoding of every request are decided outside this interface.
 */
package com.evratro.garlarel.model.service

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.evratro.garlarel.ui.expert.bean.CouponExchangeBean
import com.evratro.garlarel.ui.expert.bean.CouponNum
import com.evratro.garlarel.ui.find.bean.FindBean
import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.garlarel.ui.personal.bean.CollectionBean
import com.evratro.garlarel.ui.personal.bean.PostBean
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.ui.personal.expert.application.bean.AuthenticationBean
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertConfigbean
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.garlarel.ui.personal.fans.bean.DataBean
import com.evratro.garlarel.ui.personal.head.bean.HeadBean
import com.evratro.garlarel.ui.personal.member.bean.GiftBean
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.garlarel.ui.personal.profit.bean.ProfitBean
import com.evratro.garlarel.ui.personal.setting.bean.AboutGarlaRelBean
import com.evratro.garlarel.ui.personal.setting.bean.MergeBean
import com.evratro.garlarel.ui.personal.wallet.bean.Consumption
import com.evratro.garlarel.ui.personal.wallet.bean.DiamondsBean
import com.evratro.garlarel.ui.personal.wallet.bean.TransactionDetailsBean
import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean
import com.evratro.garlarel.ui.share.bean.ShareTemplateBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the personal-centre screens. Every call is a POST whose result is wrapped
 * in ResponseResult and delivered as an RxJava Observable. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path. All paths sit under "v1.4/" except
 * photoSharing, which uses "java/". Calls without a RequestBody parameter send no body at all.
 * Where the payload type is nullable, such as ExpertConfigbean?, ApplyAdbean? or AboutGarlaRelBean?,
 * callers must handle a missing data field.
 */
interface ApiPersonalKService {

    /**********设置*********/

    @POST("v1.4/sync_lan")
    fun sync_lan(): Observable<ResponseResult<Any>>

    /*查询当前绑定的银行卡信息*/
    @POST("v1.4/user/bank/mycards")
    fun getCardsInfo(): Observable<ResponseResult<List<ChoseBankBean>>>

    /*获取银行卡列表*/
    @POST("v1.4/user/bank/list")
    fun getBankList(@Body body: RequestBody): Observable<ResponseResult<BankListBean>>

    /*记录当前绑定的银行卡信息*/
    @POST("v1.4/user/bank/card-edit")
    fun toCardEdit(@Body body: RequestBody): Observable<ResponseResult<Any>>

    /*申请成为专家*/
    @POST("v1.4/apply-for/role")
    fun PostApplyForRole(@Body body: RequestBody): Observable<ResponseResult<Any>>

    /*查询专家申请提交时的要求（活跃勋章）*/
    @POST("v1.4/expert/applay-for-config")
    fun getApplayForConfig(@Body body: RequestBody): Observable<ResponseResult<ExpertConfigbean?>>

    /*查询我的申请状态*/
    @POST("v1.4/user/get-apply-status")
    fun userGetApplyStatus(@Body body: RequestBody): Observable<ResponseResult<ApplyAdbean?>>

    /*设置支付密码*/
    @POST("v1.4/safety/password")
    fun setPassword(@Body body: RequestBody): Observable<ResponseResult<List<String>>>

    /*查询我的实名认证信息*/
    @POST("v1.4/safety/identity_info")
    fun getidentityInfo(@Body body: RequestBody): Observable<ResponseResult<AuthenticationBean>>

    /*实名认证*/
    @POST("v1.4/safety/identity_auth")
    fun getIdentityAuth(@Body body: RequestBody): Observable<ResponseResult<AuthenticationBean>>

    /*实名认证验证码*/
    @POST("v1.4/safety/verify")
    fun getVerify(@Body body: RequestBody): Observable<ResponseResult<String>>

    /*账号合并->列表*/
    @POST("v1.4/user/account-merge-index")
    fun getAccountMergeIndex(@Body body: RequestBody): Observable<ResponseResult<MergeBean>>

    /*账号合并->处理*/
    @POST("v1.4/user/account-merge-handle")
    fun getAccountMergeHandle(@Body body: RequestBody): Observable<ResponseResult<List<String>?>>

    /*用户协议配置*/
    @POST("v1.4/agreement-table")
    fun getAgreementTable(): Observable<ResponseResult<AboutGarlaRelBean?>>

    /**
     * Takes no arguments, so every call sends the same request. Its data is typed as a
     * List<FindBean>, reusing the item model from the find package, so code written for that type
     * can handle these entries.
     */
    @POST("v1.4/center-list")
    fun getCenterList(): Observable<ResponseResult<List<FindBean>>>

    /************************我的创作************************/

    /*写作草稿保存接口*/
    @POST("v1.4/content/drafts-add")
    fun addWritingDraft(@Body body: RequestBody): Observable<ResponseResult<WritingDraftBean>>

    /*发布接口*/
    @POST("v1.4/content/published")
    fun postWriting(@Body body: RequestBody): Observable<ResponseResult<String>>

    /*栏目获取*/
    @POST("v1.4/content/channel_list")
    fun getChanelList(@Body body: RequestBody): Observable<ResponseResult<ChanelListResp>>



    /*************会员中心***************/

    /*获取会员配置信息*/
    @POST("v1.4/membership/center")
    fun getMembershipCenter(@Body body: RequestBody): Observable<ResponseResult<MemberBean>>

    /*获取会员套餐列表*/
    @POST("v1.4/gift/activities-list")
    fun getActivitiesList(): Observable<ResponseResult<List<GiftBean>>>

    /*兑换会员套餐礼包*/
    @POST("v1.4/gift/exchange-gift")
    fun getExchangeGiftState(@Body body: RequestBody): Observable<ResponseResult<GiftBean>>



    /**
     * 获取示例图片——轮播图
     */
    @POST("v1.4/setup/select-avatar")
    fun getSelectAvatar(@Body body: RequestBody): Observable<ResponseResult<HeadBean>>

    /*钱包-支付方式*/
    @POST("v1.4/user/recharge-type")
    fun getRechargeType(@Body body: RequestBody): Observable<ResponseResult<DiamondsBean>>

    /*钱包-支出记录*/
    @POST("v1.4/user/transaction-details")
    fun getSpendRecord(@Body body: RequestBody): Observable<ResponseResult<ArrayList<Consumption>>>

    /*钱包-交易详情*/
    @POST("v1.4/user/recharge-details")
    fun getRechargeDetails(@Body body: RequestBody): Observable<ResponseResult<TransactionDetailsBean>>


    /*我的收益*/
    @POST("v1.4/user/gains")
    fun getGains(@Body body: RequestBody): Observable<ResponseResult<ProfitBean>>

    /**
     * The body carries whatever filter or page the caller encodes. The reply is read as one
     * CouponBeanData object rather than a bare list, so any list of coupons sits inside that
     * object.
     */
    @POST("v1.4/coupon/list")
    fun getCouponList(@Body body: RequestBody): Observable<ResponseResult<CouponBeanData>>


    /**
     * Returns a CouponNum, a different model from getCouponList, so the selection reply and the
     * full coupon list are parsed into separate types even though both come from the coupon path.
     */
    @POST("v1.4/coupon/coupon_selection")
    fun getCouponSelection(@Body body: RequestBody): Observable<ResponseResult<CouponNum>>

    /**
     * 获取订阅的专家列表
     */
    @POST("v1.4/user/expert-list")
    fun getExpertSubscribeList(@Body body: RequestBody): Observable<ResponseResult<SubscriptonBean<ExpertBean>>>


    /**
     *获取订阅的人的数量和粉丝的数量
     */
    @POST("v1.4/user/my-subscriptions")
    fun getFansAndsubscriptions(@Body body: RequestBody): Observable<ResponseResult<DataBean>>

    /**
     * Its reply reuses CouponExchangeBean from the expert package, so changing that class affects
     * both the expert screens and this shop exchange call.
     */
    @POST("v1.4/shop/shop_exchange")
    fun getShopExchange(@Body body: RequestBody): Observable<ResponseResult<CouponExchangeBean>>

    /**
     * 我的收藏 ,资讯
     */
    @POST("v1.4/user/my-collect-article")
    fun myCollectArticle(@Body body: RequestBody): Observable<ResponseResult<CollectionBean>>

    /**
     * 我的收藏 帖子
     */
    @POST("v1.4/user/my-collect-post")
    fun myCollectPost(@Body body: RequestBody): Observable<ResponseResult<PostBean>>

    /**
     * 资讯分享图生成
     */
    @POST("v1.4/img/newsSharing")
    fun newsSharing(@Body body: RequestBody): Observable<ResponseResult<ShareTemplateBean>>

    /**
     * 图文分享图生成
     */
    @POST("java/img/photoSharing")
    fun photoSharing(@Body body: RequestBody): Observable<ResponseResult<ShareTemplateBean>>

    /**
     * Its data uses ApplyAdbean?, the same nullable type as userGetApplyStatus, so one parsing and
     * null-handling path can serve both the apply-status reply and the appeal reply.
     */
    @POST("v1.4/expert/appeal_thaw")
    fun appealThaw(@Body body: RequestBody): Observable<ResponseResult<ApplyAdbean?>>
}
