/*
 * Sends each ball-game request to ApiBallGameService in a single call per method. The caller's
 * arguments are copied into a string-keyed map, and the map goes to the matching service method.
 * Most methods pass it through toJsonBody, but five pass the map as is. The resulting stream is
 * subscribed with the caller's DefaultObserver. Network work runs on RxJava's io scheduler and
 * results arrive on the Android main thread, so observers may update views directly. The object
 * keeps no state of its own, so the methods need no set order, and each call builds its service
 * again from getGsonRetrofitNoCache.
 */
package com.evratro.garlarel.model

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.service.ApiBallGameService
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object BallGameRetrofit : RetrofitUtil() {
    /**
     * 发送聊天内容
     */
    fun sendBallChat(
        event_id: Int, room_id: Int, comment_id: Int, comment_text: String,
        parent_id: Int, ancestor_id: Int, p_content: String, reply_name: String,
        report_status: Boolean, emo_text: List<Int>,
        sport_type: Int,
        observer: DefaultObserver<Any>
    ) {
        // Every argument is sent under a key spelled like its parameter name. Renaming a parameter
        // leaves the sent field alone, but editing a key string changes what the server receives.
        // emo_text goes in as the List itself and report_status as a Boolean, so their encoding is
        // left to toJsonBody. The DefaultObserver<Any> type means the reply body is not used.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        map["room_id"] = room_id
        map["comment_id"] = comment_id
        map["comment_text"] = comment_text
        map["parent_id"] = parent_id
        map["ancestor_id"] = ancestor_id
        map["p_content"] = p_content
        map["reply_name"] = reply_name
        map["report_status"] = report_status
        map["emo_text"] = emo_text
        map["sport_type"] = sport_type
        // Every method below follows this pattern. It builds the service from the no-cache Gson
        // Retrofit and calls the endpoint. It runs the call on Schedulers.io() so the network work
        // never blocks the UI thread, then switches to the main thread for the observer.
        // subscribe(Observer) returns nothing, so the only handle for cancelling is the Disposable
        // that RxJava hands to the observer's onSubscribe.
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .sendBallChat(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 提示词列表
     */
    fun guideTemplate(guideId: Int, observer: DefaultObserver<GuideTemplateBean>) {
        // guideId is sent under the key guide_id, and the reply is parsed into a single
        // GuideTemplateBean.
        val map = mutableMapOf<String, Any>()
        map["guide_id"] = guideId
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .guideTemplate(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 竞彩反馈结果(提示词点击)
     */
    fun matchGuide(guideId: Int, event_id: Int, user_choose: Int, observer: DefaultObserver<Any>) {
        // The guide id is sent as content_id here, while guideTemplate sends it as guide_id, so
        // the same number travels under different keys in the two calls. event_id and user_choose
        // pass through unchanged.
        val map = mutableMapOf<String, Any>()
        map["content_id"] = guideId
        map["event_id"] = event_id
        map["user_choose"] = user_choose
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .matchGuide(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     *    owner 删除
     *@param comments_id 评论ID
     * sport_type 1篮球 2足球
     */
    fun withdrawMsg(comments_id: Int, sport_type: Int, observer: DefaultObserver<Push2000>) {
        // The key is comments_id, with an s, unlike comment_id in sendBallChat. The reply is typed
        // as Push2000, the same type that getChatList pages over.
        val map = mutableMapOf<String, Any>()
        map["comments_id"] = comments_id
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .withdrawMsg(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * owner 禁言
     *@param room_id 直播室ID
     * @param user_id 用户ID
     * @param sport_type 1篮球 2足球
     */
    @JvmStatic
    fun forbidden(room_id: Int, user_id: Int, sport_type: Int, observer: DefaultObserver<Push2000>) {
        // Same shape as withdrawMsg, with room_id and user_id in place of the comment id. The
        // @JvmStatic above only changes how Java code reaches this method; the request itself is
        // the same.
        val map = mutableMapOf<String, Any>()
        map["room_id"] = room_id
        map["user_id"] = user_id
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .forbidden(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取聊天信息
     *@param event_id 赛事ID
     * @param sport_type 1篮球 2足球
     */
    fun getBallChatInfo(
        event_id: Int,
        page: Int,
        pageSize: Int,
        sport_type: Int,
        is_first: Boolean,
        observer: DefaultObserver<GetBallChatInfoResp>
    ) {
        // page and pageSize are sent exactly as given, with no defaults, unlike getChatList.
        // is_first is passed through as a plain Boolean. The key pageSize is camelCase while the
        // other keys are snake_case, and changing its spelling changes the field the server
        // receives.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        map["is_first"] = is_first
        map["page"] = page
        map["pageSize"] = pageSize
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .getBallChatInfo(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 消息删除
     *@param room_id 直播室ID
     * @param sport_type 1篮球 2足球
     */
    fun ballChatDel(room_id: Int, sport_type: Int, observer: DefaultObserver<Any>) {
        // Only room_id and sport_type are sent. No message or comment id is part of this request.
        val map = mutableMapOf<String, Any>()
        map["room_id"] = room_id
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .ballChatDel(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 消息举报
     * @param relation_id 消息ID
     * @param sport_type 1篮球 2足球
     */
    fun ballChatReport(relation_id: Int, sport_type: Int, observer: DefaultObserver<Any>) {
        // The reported message is identified only by relation_id, together with sport_type.
        val map = mutableMapOf<String, Any>()
        map["relation_id"] = relation_id
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .ballChatReport(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     *  获取专家预测列表
     *@param event_id 赛事ID
     */
    fun getForecastExpertProgList(event_id: Int, observer: DefaultObserver<ForecastExpertResp>) {
        // Unlike most event calls in this object, no sport_type is sent, only event_id.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id

        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .getForecastExpertProgList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     *  获取让球预测
     *@param event_id 赛事ID
     * @param sport_type 1篮球 2足球
     */
    fun getForecastSpfData(event_id: Int, sport_type: Int, observer: DefaultObserver<ForecastSpfResp>) {
        // event_id is a non-null Int here and goes in as given, whereas sendForeProg below accepts
        // a null id.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        map["sport_type"] = sport_type

        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .getForecastSpfData(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     *  发表让球预测
     *@param event_id 赛事ID
     *@param result_type 31 3:主  不传0
     * @param sport_type 1篮球 2足球
     */
    fun sendForeProg(
        event_id: Int?,
        result_type: Int?,
        sport_type: Int,
        observer: DefaultObserver<Any>
    ) {
        // A null event_id or result_type becomes 0, because the map accepts only non-null values.
        // For example, sendForeProg(null, 3, 2, obs) sends event_id 0, result_type 3 and
        // sport_type 2.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["result_type"] = result_type ?: 0
        map["sport_type"] = sport_type

        getGsonRetrofitNoCache()
            .create(ApiBallGameService::class.java)
            .sendForeProg(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Nulls are filled in before sending. event_id falls back to 0, and sport_type falls back to
     * 1, the value the other methods' docs give for basketball. So getBallGameTabList(12, null,
     * obs) asks for event 12 with sport_type 1. The reply is a list of GameTabBean.
     */
    fun getBallGameTabList(
        event_id: Int?,
        sport_type: Int?,
        observer: DefaultObserver<List<GameTabBean>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type ?: 1
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getBallGameTabList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Here the map itself goes to the service, not toJsonBody(map). getSummaryData,
     * getGameEnhancedData, getLiveStatisticsData and getLiveLineUpData do the same. How these five
     * send their fields is set by the parameter type of each service method, so any change to what
     * is passed here has to match that declaration.
     */
    fun getGameBaseData(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetGameBaseDataResp>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getGameBaseData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 赛事预测发布
     * @param event_id 赛事ID
     * @param forecast_type 预测类型（预测大小 = 40，预测赛果 = 20，预测让球 = 50）
     * @param sport_type 1篮球 2足球
     * @param result_type 31 3:主  不传0
     */
    fun forecastPublish(
        event_id: Int?,
        sport_type: Int,
        forecast_type: Int,
        result_type: Int,
        observer: DefaultObserver<Any>
    ) {
        // forecast_type and result_type are non-null and sent as given; only event_id falls back
        // to 0 when null. For example, forecastPublish(5, 2, 40, 3, obs) sends event_id 5,
        // sport_type 2, forecast_type 40 and result_type 3. The argument order is sport_type
        // before forecast_type, which differs from the order of the @param lines above.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        map["forecast_type"] = forecast_type
        map["result_type"] = result_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .forecastPublish(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     *  获取赛事综合界面
     *@param  event_id  赛事id
     *@param sport_type 1篮球 2足球
     */

    fun getSummaryData(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetSummaryDataResp>
    ) {
        // Passes the raw map like getGameBaseData. A null event_id is sent as 0, so a missing id
        // still produces a request rather than failing here.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getSummaryData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     *  get 指数预测数据
     *@param  event_id  赛事id
     *@param  sport_type 1篮球 2足球
     */
    fun getForecastIndex(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<ForecastItem>
    ) {
        // Calls the service's forecastIndex, without a get prefix, using a toJsonBody body. The
        // reply is a single ForecastItem rather than a list.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .forecastIndex(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     *  get  获取赛前阵容
     *@param  event_id  赛事id
     *@param  sport_type 1篮球 2足球
     */
    fun getGameEnhancedData(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetGameEnhancedDataResp>
    ) {
        // Raw map again, as in getGameBaseData. A null event_id is sent as 0, and sport_type goes
        // in unchanged.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getGameEnhancedData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * 获取 直播->技术统计
     *@param  event_id  赛事id
     *@param  sport_type 1篮球 2足球
     */
    fun getLiveStatisticsData(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetLiveStatisticsResp>
    ) {
        // Raw map, with the same null-to-0 rule for event_id. The reply is parsed as
        // GetLiveStatisticsResp.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLiveStatisticsData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取直播->图文事件列表
     *@param  event_id  赛事id
     *@param  sport_type 1篮球 2足球
     */
    fun getEventList(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetGameEventResp>
    ) {
        // This call uses toJsonBody, while the neighbouring statistics and lineup calls pass the
        // raw map. So the three live requests do not share one way of sending the same two keys.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getEventList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取直播->阵容
     *@param  event_id  赛事id
     *@param  sport_type 1篮球 2足球
     */
    fun getLiveLineUpData(
        event_id: Int?,
        sport_type: Int,
        observer: DefaultObserver<GetLiveLineUpResp>
    ) {
        // Raw map with event_id (0 when null) and sport_type. Compare getLineUpData below, which
        // sends no sport_type and reaches a different service method.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLiveLineUpData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Each nullable argument gets its own default: event_id becomes 0, page becomes 1 and pageSize
     * becomes 0. For example, getChatList(null, 1, null, 20, "en", obs) sends event_id 0,
     * sport_type 1, page 1, pageSize 20 and language en. The reply wraps Push2000 items in a
     * SubscriptonBean.
     */
    fun getChatList(
        event_id: Int?, sport_type: Int, page: Int?, pageSize: Int?, language: String,
        observer: DefaultObserver<SubscriptonBean<Push2000>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        map["sport_type"] = sport_type
        map["page"] = page ?: 1
        map["pageSize"] = pageSize ?: 0
        map["language"] = language
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getChatList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     *  获取直播->tab列表
     *@param  event_id  赛事id
     */
    fun getLiveTabs(
        event_id: Int,
        observer: DefaultObserver<List<LiveTabBean>>
    ) {
        // Only event_id is sent, with no sport_type. The reply is a list of LiveTabBean.
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLiveTabs(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }


    /**
     * No sport_type key is sent, only event_id. The reply is parsed as GameCompetitionResp_bk from
     * the uibasketball package.
     */
    fun gameCompetitionBk(
        event_id: Int,
        observer: DefaultObserver<GameCompetitionResp_bk>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .gameCompetitionBk(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This endpoint takes no parameters. An empty map is still passed through toJsonBody because
     * the service method takes that argument.
     */
    fun getCountryLimit(
        observer: DefaultObserver<GetCountryLimitResp>
    ) {
        val map = mutableMapOf<String, Any>()
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getCountryLimit(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only event_id is sent. The reply is GetGameDataAllResp_bk, also from the uibasketball
     * package.
     */
    fun gameDataBk(
        event_id: Int,
        observer: DefaultObserver<GetGameDataAllResp_bk>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .gameDataBk(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * A null event_id is sent as 0. Unlike getLiveLineUpData, this call sends no sport_type and
     * uses toJsonBody instead of the raw map.
     */
    fun getLineUpData(
        event_id: Int?,
        observer: DefaultObserver<LineUpResp_bk>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id ?: 0
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLineUpData(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * The second argument, though named comment_id, is sent under the key period, and the service
     * method called is getLiveDatasBk. For example, getLiveDatas(9, 2, obs) sends event_id 9 and
     * period 2.
     */
    fun getLiveDatas(
        event_id: Int,
        comment_id: Int,
        observer: DefaultObserver<List<BallGameLiveBean_bk>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = event_id
        map["period"] = comment_id
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLiveDatasBk(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Another call with no parameters; the empty map is passed through toJsonBody for the same
     * reason as in getCountryLimit. The reply is a list of LanBean.
     */
    fun getLanguageList(
        observer: DefaultObserver<List<LanBean>>
    ) {
        val map = mutableMapOf<String, Any>()
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getLanguageList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only chat_language_code is sent, exactly as given. The DefaultObserver<Any> type means the
     * reply body is not used.
     */
    fun chatLanguageSetting(
        chat_language_code: String,
        observer: DefaultObserver<Any>
    ) {
        val map = mutableMapOf<String, Any>()
        map["chat_language_code"] = chat_language_code
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .chatLanguageSetting(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Empty request like getLanguageList. The reply is a list of EmojiBean, delivered on the main
     * thread like every other result here.
     */
    fun getEmojiList(
        observer: DefaultObserver<List<EmojiBean>>
    ) {
        val map = mutableMapOf<String, Any>()
        getGsonRetrofitNoCache().create(ApiBallGameService::class.java)
            .getEmojiList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
