/*
 * Declares the Retrofit endpoints for match rooms: ball chat messages and moderation, emoji and
 * language lists, event and tab lists, live, lineup, statistics and summary data for football and
 * basketball, forecasts, match results and a country-limit check. Each method returns an RxJava
 * Observable of ResponseResult around the typed payload, and callers subscribe to it the way
 * ReportRetrofit does for its own service. POST methods take a RequestBody the caller has already
 * built, so every field named in the KDoc has to be inside that body. The timely GET methods
 * instead take a mutable map whose entries Retrofit appends as query parameters, and all paths are
 * relative, resolved against the Retrofit instance's base URL.
 */
package com.evratro.garlarel.model.service

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.evratro.garlarel.ui.ballgame.GameTabBean
import com.evratro.garlarel.ui.ballgame.GetCountryLimitResp
import com.evratro.garlarel.ui.ballgame.chatball.EmojiBean
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastExpertResp
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastSpfResp
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameEnhancedDataResp
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.GetLiveLineUpResp
import com.evratro.garlarel.ui.ballgame.livevideo.statistics.GetLiveStatisticsResp
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.bean.GetSummaryDataResp
import com.evratro.garlarel.ui.game.home.bean.GuideTemplateBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameCompetitionResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GetGameDataAllResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.livevideo.BallGameLiveBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.livevideo.LiveTabBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Nothing here holds state. The interface is only a contract that Retrofit turns into a proxy
 * through create, and each call builds one independent HTTP request. The type argument of each
 * ResponseResult decides which class the payload is parsed into, so changing a bean type here
 * changes what every caller receives.
 */
interface ApiBallGameService {
    //begin: room model
    /**
     * 获取直播聊天列表
     *
     * @param eventId ---------- String   event_id，必填
     */
    @POST("v1.4/event/comments/chat_list")
    fun getChatList(@Body map: RequestBody)
    : Observable<ResponseResult<SubscriptonBean<Push2000>>>

    /**
     * 发送球聊消息
     */
    @POST("v1.4/event/comments/publish-ball")
    fun sendBallChat(@Body map: RequestBody)
            : Observable<ResponseResult<Any?>>

    /**
     * 获取球聊信息
     *
     * @param evenetId ---------- String   event_id，必填
     */
    @POST("v1.4/event/comments/ball-chat")
    fun getBallChatInfo(@Body map: RequestBody)
            : Observable<ResponseResult<GetBallChatInfoResp>>

    /**
     * 用户自己撤回消息
     *
     * @param event_id ---------- String   event_id，必填
     * @param id ---------- String   id，必填
     */
    @POST("v1.4/event/comments/withdraw")
    fun withdrawMsg(@Body map: RequestBody)
            : Observable<ResponseResult<Push2000>>


    /**
     * 删除球聊消息
     *
     * @param event_id ---------- String   event_id，必填
     * @param id ---------- String   id，必填
     */
    @POST("v1.4/event/comments/del-user")
    fun ballChatDel(@Body map: RequestBody)
            : Observable<ResponseResult<Any?>>


    /**
     * 球聊消息举报
     *
     * @param event_id ---------- String   event_id，必填
     * @param id ---------- String   id，必填
     * @param reason int 举报原因
     */
    @POST("v1.4/ball_comments/report")
    fun ballChatReport(@Body map: RequestBody)
            : Observable<ResponseResult<Any?>>


    /**
     * Posts to the room match_guide path. The payload type is Any?, so callers get no typed data
     * and read only the ResponseResult wrapper, as with sendBallChat, ballChatDel and
     * ballChatReport.
     */
    @POST("v1.4/room/match_guide")
    fun matchGuide(@Body map: RequestBody)
            : Observable<ResponseResult<Any?>>


    /**
     * 球局的翻译是否打开
     *
     * @param is_translation string 是否翻译 0:否，1:是，必填
     */
    @POST("v1.4/event/comments/update_language")
    fun chatLanguageSetting(@Body map: RequestBody)
            : Observable<ResponseResult<Any?>>


    /**
     * Sends the forbidden-words request for chat comments. Unlike withdrawMsg, the Push2000
     * payload is declared nullable here, so callers must check for null before using the returned
     * message.
     */
    @POST("v1.4/event/comments/forbidden_words")
    fun forbidden(@Body body: RequestBody): Observable<ResponseResult<Push2000?>>

    /**
     * Returns EmojiBean items as a plain list, not wrapped in SubscriptonBean like getChatList, so
     * callers get the items with no wrapper fields around them.
     */
    @POST("v1.4/chat/emoji_list")
    fun getEmojiList(@Body body: RequestBody): Observable<ResponseResult<List<EmojiBean>>>

    /**
     * Returns LanBean items under the same event comments path as chatLanguageSetting, which sets
     * is_translation to 0 or 1. The result is a plain list with no SubscriptonBean wrapper.
     */
    @POST("v1.4/event/comments/language_list")
    fun getLanguageList(@Body body: RequestBody): Observable<ResponseResult<List<LanBean>>>

    /**
     * 导读模版
     */
    @POST("v1.4/chat/guide_template")
    fun guideTemplate(@Body body: RequestBody): Observable<ResponseResult<GuideTemplateBean>>
    //end: room model



    /**
     * 根据栏目id赛事列表
     */
    @POST("v1.4/team/contest_event")
    fun getEventList(@Body body: RequestBody): Observable<ResponseResult<GetGameEventResp>>

    /**
     * 足球顶部Tab
     */
    @POST("v1.4/event/tab-list")
    fun getBallGameTabList(@Body body: RequestBody): Observable<ResponseResult<List<GameTabBean>>>

    /**
     * 此接口将会获取 篮球直播集合 用于初始化顶部tab
     */
    @POST("v1.4/basketball/status_tab")
    fun getLiveTabs(@Body body: RequestBody): Observable<ResponseResult<List<LiveTabBean>>>

    /**
     * 获取直播集合
     */
    @POST("v1.4/basketball/broadcast_list")
    fun getLiveDatasBk(@Body body: RequestBody)
            : Observable<ResponseResult<List<BallGameLiveBean_bk>>>


    /**
     * 获取赛事基础数据
     *
     * @param map event_day：数据日期：必填
     * @param map match_id：赛事ID，必填
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @GET("v1.4/team/contest/ranking-merge/timely")
    fun getGameBaseData(@QueryMap map: MutableMap<String, Any>)
            : Observable<ResponseResult<GetGameBaseDataResp>>


    /**
     * 获取赛事增强数据
     *
     * @param map event_day：数据日期：必填
     * @param map match_id：赛事ID，必填
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @GET("v1.4/team/contest/enhanced_data/timely")
    fun getGameEnhancedData(@QueryMap map: MutableMap<String, Any>)
            : Observable<ResponseResult<GetGameEnhancedDataResp>>

    /**
     * 赛前数据请求
     */
    @POST("v1.4/basketball/data")
    fun gameDataBk(@Body body: RequestBody)
            : Observable<ResponseResult<GetGameDataAllResp_bk>>


    /**
     * 请求阵容相关数据
     */
    @POST("v1.4/basketball/line_up")
    fun getLineUpData(@Body body: RequestBody)
            : Observable<ResponseResult<LineUpResp_bk>>


    /**
     * 直播阵容数据
     *
     * @param map event_day：数据日期：必填
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @GET("v1.4/team/contest/other-data/timely")
    fun getLiveLineUpData(@QueryMap map: MutableMap<String, Any>)
            : Observable<ResponseResult<GetLiveLineUpResp>>


    /**
     * 赛事技术统计(直播)
     *
     * @param map event_day：数据日期：必填
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @GET("v1.4/team/contest/event/timely")
    fun getLiveStatisticsData(@QueryMap map: MutableMap<String, Any>)
            : Observable<ResponseResult<GetLiveStatisticsResp>>


    /**
     * 赛事汇总数据
     *
     * @param map event_day：数据日期：必填
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @GET("v1.4/team/overview_finish/timely")
    fun getSummaryData(@QueryMap map: MutableMap<String, Any>)
            : Observable<ResponseResult<GetSummaryDataResp>>


    /**
     * 预测指数
     *
     * @param map type：球的类型(1:足球 2:篮球)，必填
     */
    @POST("v1.4/team/forecast_index")
    fun forecastIndex(@Body body: RequestBody)
            : Observable<ResponseResult<ForecastItem>>


    /**
     * 发布预测
     *
     * @param map content：
     * @param map match_id：
     * @param map type：
     */
    @POST("v1.4/team/forecast_publish")
    fun forecastPublish(@Body body: RequestBody)
            : Observable<ResponseResult<Any>>


    /**
     * 篮球比赛结果
     */
    @POST("v1.4/basketball/match_result")
    fun gameCompetitionBk(@Body body: RequestBody)
            : Observable<ResponseResult<GameCompetitionResp_bk>>

    /**
     * 查看当前用户的国家地区是否被限制
     */
    @POST("v1.4/get_country_limit")
    fun getCountryLimit(@Body body: RequestBody)
            : Observable<ResponseResult<GetCountryLimitResp>>

    /**
     * 请求赛事信息
     */
    @POST("v1.4/event/forecast/index")
    fun getForecastSpfData(@Body body: RequestBody): Observable<ResponseResult<ForecastSpfResp>>

    /**
     * 发布预测
     */
    @POST("v1.4/event/forecast/publish")
    fun sendForeProg(@Body body: RequestBody): Observable<ResponseResult<Any>>

    /**
     * Fetches ForecastExpertResp under the same event/forecast path as getForecastSpfData and
     * sendForeProg. The fields it needs come only from the RequestBody the caller builds.
     */
    @POST("v1.4/event/forecast/expert")
    fun getForecastExpertProgList(@Body body: RequestBody): Observable<ResponseResult<ForecastExpertResp>>
}
