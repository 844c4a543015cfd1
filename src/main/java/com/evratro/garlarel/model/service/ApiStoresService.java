/*
 * Declares the app's HTTP API as a Retrofit service interface that Retrofit turns into a working
 * client at runtime, so it holds no state and has no method bodies. Most calls are POSTs that send
 * a prebuilt RequestBody, and the GET calls take their parameters through a QueryMap or a single
 * Query. Every method except appUpdate returns an RxJava Observable of ResponseResult, so the
 * request only runs once it is subscribed. Some paths are bound by more than one method, such as
 * football-push-edit, article_list and exponential/detail-list, where the football and basketball
 * variants read the same reply into different bean types.
 */
package com.evratro.garlarel.model.service;

import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.bean.login.TouristBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.evratro.garlarel.download.bean.UpdataBean;
import com.evratro.garlarel.mainfragment.routing.RoutingBean;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataAllResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataFutureResp;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameDataRecentResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.GameAnalysisResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp;
import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp;
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean;
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew;
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.GetGameLineUpResp;
import com.evratro.garlarel.ui.ballplayer.GetPlayerDataResp;
import com.evratro.garlarel.ui.ballplayer.career.GetPlayerCareerDataResp;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.response.CirProfileResp;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.ui.circles.response.GetTzListResult;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.circles.response.PersonFanCirResp;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.garlarel.ui.find.response.GetFanNewsListResult;
import com.evratro.garlarel.ui.home.bean.IntegralStatus;
import com.evratro.garlarel.ui.msg.bean.CommentAssistantBean;
import com.evratro.garlarel.ui.msg.bean.NoticeBean;
import com.evratro.garlarel.ui.msg.bean.SystemNoticeBean;
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.GetBallChatRecordListResp;
import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.garlarel.ui.personal.bean.FootabllBean;
import com.evratro.garlarel.ui.personal.bean.IntegralDetailsBean;
import com.evratro.garlarel.ui.personal.bean.IntegralHeadBean;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.PersonalBean;
import com.evratro.garlarel.ui.personal.bean.PrivacyListBean;
import com.evratro.garlarel.ui.personal.bean.PushSettingBean;
import com.evratro.garlarel.ui.personal.bean.RecommendShopBean;
import com.evratro.garlarel.ui.personal.bean.SettingIndexBean;
import com.evratro.garlarel.ui.personal.bean.UserSettingBean;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.garlarel.ui.teamdetail.lineup.GetTeamLineUpResp;
import com.evratro.garlarel.ui.teamdetail.schedule.TeamScheduleItem;
import com.evratro.garlarel.ui.teamdetail.transfer.TeamTransferBean;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiStoresService {

    /** 获取app更新信息 **/
    @POST("v1.4/version")
    Observable<ResponseResult<UpdataBean>> getUpdataInfo();

    /** 获取游客token **/
    @POST("v1.4/user_login")
    Observable<ResponseResult<TouristBean>> getFreeTokenNews(@Body RequestBody body);

    /** 更新游客token数据 **/
    @POST("v1.4/token_update")
    Observable<ResponseResult<TouristBean>> updateFreeTokenNews(@Body RequestBody body);

    /** 一键登录 **/
    @Deprecated
    @POST("v1.4/login")
    Observable<ResponseResult<LoginBean>> onekeyLogin(@Body RequestBody body);

    /** 手机号、邮箱号、第三方登录 **/
    @POST("v1.4/user/login-all")
    Observable<ResponseResult<LoginBean>> LoginAll(@Body RequestBody body);

    /** 绑定手机号 **/
    @POST("v1.4/user/build-phone")
    Observable<ResponseResult<LoginBean>> BindPhone(@Body RequestBody body);

    /** 提交下载渠道 **/
    @POST("v1.4/download")
    Observable<ResponseResult> downChanel(@Body RequestBody body);

    /** 退出登录 **/
    @POST("v1.4/logout")
    Observable<ResponseResult> logOut();

    /** 手机绑定发送验证码 */
    @POST("v1.4/send_sms")
    Observable<ResponseResult<Object>> SendMsm(@Body RequestBody body);

    /** 验证手机号 */
    @POST("v1.4/safety/check-phone")
    Observable<ResponseResult> Verification(@Body RequestBody body);

    /** 邮箱验证 */
    @POST("v1.4/safety/account_detection")
    Observable<ResponseResult> VerificationEail(@Body RequestBody body);

    /** 邮箱绑定与重绑 */
    @POST("v1.4/safety/account_build")
    Observable<ResponseResult<Object>> bindOrReBindEmail(@Body RequestBody body);

    /** 更改手机号 */
    @POST("v1.4/safety/change-phone")
    Observable<ResponseResult> ModifyPhone(@Body RequestBody body);

    /** 广告页图片获取 **/
    @POST("v1.4/ad_list")
    Observable<ResponseResult<List<AdvertisingBean>>> adImg(@Body RequestBody body);

    /** 导航栏获取 **/
    @POST("v1.4/menu/bottom_list")
    Observable<ResponseResult<List<RoutingBean>>> navList();

    /** 获取站点信息 **/
    @POST("v1.4/site-info")
    Observable<ResponseResult<SiteInfoBean>> siteInfo();

    /** 资讯活动 **/
    @POST("v1.4/find-list")
    Observable<ResponseResult<List<FindBean>>> findList();

    /** 获取用户信息 **/
    @POST("v1.4/user/userInfo")
    Observable<ResponseResult<PersonalBean>> getPersonal(@Body RequestBody body);

    /** 前往签到 **/
    @POST("v1.4/integral/signin")
    Observable<ResponseResult> toIntegral();

    /** 修改用户信息 */
    @POST("v1.4/user/my-information")
    Observable<ResponseResult> updataInformation(@Body RequestBody body);

    /** 意见反馈 */
    @POST("v1.4/user/feedback")
    Observable<ResponseResult> feedBack(@Body RequestBody body);

    /** 我的评论 */
    @POST("v1.4/user/my-comments")
    Observable<ResponseResult<CriticismBean>> myComments(@Body RequestBody body);

    /** 反馈记录 */
    @POST("v1.4/user/feedback-record")
    Observable<ResponseResult<FeedbackRecordBean>> feedBackRecord(@Body RequestBody body);

    /** 设置进入前的数据 */
    @POST("v1.4/user/user-setting-index")
    Observable<ResponseResult<UserSettingBean>> userSettingData();

    /** 安全设置界面 **/
    @POST("v1.4/safety-setting-index")
    Observable<ResponseResult<SettingIndexBean>> safetySettingIndex();

    /** 删除账号 */
    @POST("v1.4/safety/user-delete")
    Observable<ResponseResult> settingUserDelete(@Body RequestBody body);

    /** 第三方账号绑定 */
    @POST("v1.4/build-third")
    Observable<ResponseResult> settingBuildThird(@Body RequestBody body);

    /** 黑名单获取 */
    @POST("v1.4/blacklist-list")
    Observable<ResponseResult<List<PrivacyListBean>>> getPrivacyList(@Body RequestBody body);

    /** 黑名单移除 */
    @POST("v1.4/blacklist-cancel")
    Observable<ResponseResult<List<PrivacyListBean>>> getPrivacyCancel(@Body RequestBody body);

    /** 上传推送设备token */
    @POST("v1.4/device-token")
    Observable<ResponseResult> sendHwToken(@Body RequestBody body);

    /** 获取推送设置 */
    @POST("v1.4/push-settings")
    Observable<ResponseResult<PushSettingBean>> GetSettings(@Body RequestBody body);

    /** 获取足球推送设置数据 */
    @POST("v1.4/football-push")
    Observable<ResponseResult<FootabllBean>> getfootballPush();

    /** 推送设置编辑 */
    @POST("v1.4/football-push-edit")
    Observable<ResponseResult<Object>> getFootballPushEdit(@Body RequestBody body);

    /** 推送设置编辑 */
    @POST("v1.4/football-push-edit")
    Observable<ResponseResult<Object>> pushSettings(@Body RequestBody body);

    /** 获取推荐商品 **/
    @POST("v1.4/shop/recommend_list")
    Observable<ResponseResult<SubscriptonBean<RecommendShopBean>>> recommendShop();

    /** 获取webview需要带入的参数 */
    @GET("/wrap-apk")
    Observable<ResponseResult<String>> getLinkImgPath(@Query("token") String token);

    /** 获取OSS临时凭证 */
    @POST("v1.4/common/getsts")
    Observable<ResponseResult<String>>getOSSConfig();

    /** 清除单个会话未读数 **/
    @POST("v1.4/dialogue/red-dot")
    Observable<ResponseResult> clearSingleRedDot(@Body RequestBody body);

    /** 个人中心文章获取 **/
    @POST("v1.4/content/article_list")
    Observable<ResponseResult<ListBean<WorksBean>>> getArticleList(@Body RequestBody body);

    /** 获取圈子话题列表 **/
    @POST("v1.4/content/topic/list")
    Observable<ResponseResult<List<ConversationBean>>> getConversations();

    /** 获取圈子列表 **/
    @POST("v1.4/content/circle/list")
    Observable<ResponseResult<List<CommunityBean>>> getCommunityData(@Body RequestBody body);

    /** 获取草稿列表 **/
    @POST("v1.4/content/drafts-list")
    Observable<ResponseResult<Object>> getDraftsList(@Body RequestBody body);

    /** 获取帖子详情 **/
    @POST("v1.4/content/detail")
    Observable<ResponseResult<Object>> getCirNewsDetail(@Body RequestBody body);

    /** 获取球迷圈列表 **/
    @POST("v1.4/fan-circle-list")
    Observable<ResponseResult<GetFanNewsListResult>> getFanNewsList(@Body RequestBody body);

    /** 发布球迷圈动态 **/
    @POST("v1.4/fan-circle-add")
    Observable<ResponseResult> postFanNews(@Body RequestBody body);

    // 广场页

    /** 广场-帖子列表 **/
    @POST("v1.4/content/posts")
    Observable<ResponseResult<GetTzListResult>> getTzList(@Body RequestBody body);

    /** 广场-热门列表 **/
    @POST("v1.4/content/invitation/hot-list")
    Observable<ResponseResult<GetHotListResult>> getHotList(@Body RequestBody body);

    /** 广场-猜你喜欢列表 **/
    @POST("v1.4/circle/like-recommend")
    Observable<ResponseResult<GetTzListResult>> getGuessData(@Body RequestBody body);

    /** 广场-关注列表 **/
    @POST("v1.4/content/invitation/follow-list")
    Observable<ResponseResult<GetTzListResult>> getFollowList(@Body RequestBody body);

    /** 评论列表 **/
    @POST("v1.4/fan-circle-comments")
    Observable<ResponseResult<FanCommentModel>> fanCircleComment(@Body RequestBody body);

    /** 删除评论 **/
    @POST("v1.4/comments/delete")
    Observable<ResponseResult> deleteComment(@Body RequestBody body);

    /** 删除球迷圈动态 **/
    @POST("v1.4/fan-circle-del")
    Observable<ResponseResult> fanCircleDelete(@Body RequestBody body);

    /** 删除草稿接口 **/
    @POST("v1.4/content/drafts-del")
    Observable<ResponseResult> toDraftsDelete(@Body RequestBody body);

    /** 删除帖子接口 **/
    @POST("v1.4/content/content-del")
    Observable<ResponseResult> toPostDelete(@Body RequestBody body);

    /** 帖子置顶 **/
    @POST("v1.4/content/content-top")
    Observable<ResponseResult> toPostTop(@Body RequestBody body);

    /** 获取草稿编辑数据 **/
    @POST("v1.4/content/drafts-edit-page")
    Observable<ResponseResult<PostDrafitBean>> postToDrafit(@Body RequestBody body);

    /** 获取用户主页文章列表 **/
    @POST("v1.4/content/article_list")
    Observable<ResponseResult<PersonArticleResp>> getUserPageArticle(@Body RequestBody body);

    /** 获取用户主页球迷圈列表 **/
    @POST("v1.4/my-hom-fan-circle")
    Observable<ResponseResult<PersonFanCirResp>> getUserPageFanCir(@Body RequestBody body);

    /** 获取用户主页帖子列表 **/
    @POST("v1.4/content/post_list")
    Observable<ResponseResult<ListBean<CirPostModel>>> getUserPagePost(@Body RequestBody body);

    /** 获取文章个人主页的相关数据 **/
    @POST("v1.4/content/profile")
    Observable<ResponseResult<CirProfileResp>> getCirProfile(@Body RequestBody body);

    /** 每日积分领取 **/
    @POST("v1.4/integral/daily-give")
    Observable<ResponseResult<IntegralStatus>> integralDailyGive(@Body RequestBody body);

    /** 获取比赛token **/
    @POST("v1.4/event/match_token")
    Observable<ResponseResult<Object>> matchToken(@Body RequestBody body);

    /** 赛事top5 **/
    @GET("v1.4/event/exponential/timely")
    Observable<ResponseResult<List<GameExponentialBeanNew>>> exponential(@QueryMap Map<String, Object>options);

    /** 赛事top5 **/
    @POST("v1.4/event/exponential")
    Observable<ResponseResult<List<GameExponentialBean_bk>>> exponential_bk(@Body RequestBody body);

    /** 比赛情报 **/
    @POST("v1.4/team/match/intelligence")
    Observable<ResponseResult<ArrayList<InfromationBean>>> getIntelligence(@Body RequestBody body);

    /** 赛事指数 **/
    @POST("v1.4/event/exponential/detail-list")
    Observable<ResponseResult<ComExponentialResp>> comExponential(@Body RequestBody body);

    /** 赛事指数 **/
    @POST("v1.4/event/exponential/detail-list")
    Observable<ResponseResult<ComExponentialResp_bk>> comExponential_bk(@Body RequestBody body);

    /** 预测发布 **/
    @POST("v1.4/event/forecast/publish")
    Observable<ResponseResult<Object>> forecastPublish(@Body RequestBody body);

    /** 直播视频 **/
    @GET("v1.4/team/broadcast/timely")
    Observable<ResponseResult<List<BallGameLiveBean>>> getLiveDatas(@QueryMap Map<String, Object>options);

    /** 获取球队阵容 **/
    @GET("v1.4/team/tactical/old")
    Observable<ResponseResult<GetTeamLineUpResp>> getTeamLineUp(@QueryMap Map<String, Object>options);

    /** 赛程赛果 **/
    @GET("v1.4/team/competition/record/old")
    Observable<ResponseResult<List<TeamScheduleItem>>> getTeamScheduleList(@QueryMap Map<String, Object>options);

    /** 年份列表 **/
    @GET("v1.4/team/get-year/old")
    Observable<ResponseResult<int[]>> getTransferYears(@QueryMap Map<String, Object>options);

    /** 球星转会 **/
    @GET("v1.4/team/transfer/old")
    Observable<ResponseResult<List<TeamTransferBean>>> getTransferList(@QueryMap Map<String, Object>options);

    /** 商城热门商品 */
    @POST("v1.4/shop/shop_display")
    Observable<ResponseResult<RecommendShopBean>> shopHotList(@Body RequestBody body);

    /** 获取通知列表 */
    @POST("v1.4/tidings/notice-list")
    Observable<ResponseResult<NoticeBean>> getNoticeList(@Body RequestBody body);

    /** 获取未读数 */
    @POST("v1.4/dialogue/red-dots")
    Observable<ResponseResult<Integer>> getUnReadCount();

    /** 获取系统消息 */
    @POST("v1.4/tidings/system-notice-list")
    Observable<ResponseResult<SystemNoticeBean>> getSystemNoticeList(@Body RequestBody body);

    /** 静默设置接口 */
    @POST("v1.4/dialogue/set-up")
    Observable<ResponseResult> dialogueSetup(@Body RequestBody body);

    /** 获取评论助手信息 **/
    @POST("v1.4/dialogue/helper")
    Observable<ResponseResult<CommentAssistantBean>>getCommentAssistant(@Body RequestBody body);

    /** 提交速度日志 */
    @POST("v1.4/speed_log")
    Observable<ResponseResult> speedLog(@Body RequestBody body);

    /** 获取比赛信息 **/
    @POST("v1.4/team/contest")
    Observable<ResponseResult<GameTeamsInfoResp>> getGameTeamsInfo(@Body RequestBody body);

    /** 获取比赛信息 篮球 **/
    @POST("v1.4/basketball/details")
    Observable<ResponseResult<GameTeamsInfoResp_bk>> getGameTeamsInfo_bk(@Body RequestBody body);

    /** 获取球队信息 **/
    @POST("v1.4/team/information")
    Observable<ResponseResult<GetTeamInfoBean>> getTeamInfo(@Body RequestBody body);

    /** 比赛统计 **/
    @POST("v1.4/team/contest/statistics")
    Observable<ResponseResult<GameAnalysisResp>> getGameAnalysisInfo(@Body RequestBody body);

    /** 比赛阵容 **/
    @GET("v1.4/team/contest/other-data/timely")
    Observable<ResponseResult<GetGameLineUpResp>> getGameDataLineUp(@QueryMap Map<String, Object>options);

    /** 收藏比赛 **/
    @POST("v1.4/event-relation")
    Observable<ResponseResult<String>> ballGameCollect(@Body RequestBody body);

    /** 历史交锋 数据中心 **/
    @POST("v1.4/team/contest/confrontation")
    Observable<ResponseResult<GameDataHistoryItem>> getGameDataHistoryList(@Body RequestBody body);

    /** 近期战绩 数据中心 **/
    @POST("v1.4/team/contest/recently")
    Observable<ResponseResult<GetGameDataRecentResp>> getGameDataRecentList(@Body RequestBody body);

    /** 未来赛事 数据中心 **/
    @POST("v1.4/team/contest/future")
    Observable<ResponseResult<GetGameDataFutureResp>> getGameDataFutureList(@Body RequestBody body);

    /** 积分排行 数据中心 **/
    @POST("v1.4/team/contest/ranking")
    Observable<ResponseResult<List<GameDataRankChildBean>>> getGameDataRankList(@Body RequestBody body);

    /** 数据中心汇总 **/
    @GET("v1.4/team/contest/ranking-merge/timely")
    Observable<ResponseResult<GetGameDataAllResp>> getGameDataAll(@QueryMap Map<String, Object>options);

    /** 事件 **/
    @GET("v1.4/team/contest/event/timely")
    Observable<ResponseResult<GetGameEventResp>> getGameEventList(@QueryMap Map<String, Object>options);

    /** 球员数据 **/
    @GET("v1.4/team/player/data/old")
    Observable<ResponseResult<GetPlayerDataResp>> getPlayerData(@QueryMap Map<String, Object>options);

    /** 球员详情&知识中心——获取球员职业生涯数据 **/
    @GET("v1.4/team/player/career/old")
    Observable<ResponseResult<GetPlayerCareerDataResp>> getCareerData(@QueryMap Map<String, Object>options);

    /** 获取聊天记录 */
    @POST("v1.4/user/ball_chat/list")
    Observable<ResponseResult<GetBallChatRecordListResp>> ballChatRecordList(@Body RequestBody body);

    /** 获取积分首页信息 */
    @POST("v1.4/integral/index")
    Observable<ResponseResult<IntegralHeadBean>> getIntegralHeadInfos();

    /** 积分获取日志 */
    @POST("v1.4/integral/log")
    Observable<ResponseResult<IntegralDetailsBean>> getIntegralDetails(@Body RequestBody body);

    /** 下载更新安装包 */
    @GET
    @Streaming
    Call<ResponseBody> appUpdate(@Url String url);
}
