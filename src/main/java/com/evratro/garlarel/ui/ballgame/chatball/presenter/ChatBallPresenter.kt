/*
 * Drives the match chat screen. Each public method sends one request through BallGameRetrofit or
 * CourseRetrofit with an anonymous DefaultObserver that forwards the outcome to the attached
 * BallChatCallBack.View. Every success and failure handler first checks isViewActive() and
 * otherwise drops the result. getBallChatInfo is the only chained call: its success also starts
 * getForecastIndex. ballChatReport and withdrawMsg also change the Push2000 they were given before
 * notifying the view, so the caller's own object shows the new state.
 */
package com.evratro.garlarel.ui.ballgame.chatball.presenter

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.CourseRetrofit
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.mvpbase.presenter.BasePresenter

class ChatBallPresenter : BasePresenter<BallChatCallBack.View>() {
    /**
     * Nothing is requested here; loading only starts when the view calls getBallChatInfo,
     * getChatList or the other methods.
     */
    override fun onStart() {

    }

    /**
     * 赛事聊天圈发送评论
     */
    fun sendBallChat(
        event_id: Int,
        room_id: Int,
        comment_id: Int,
        comment_text: String,
        parent_id: Int,
        ancestor_id: Int,
        p_content: String,
        reply_name: String,
        report_status: Boolean,
        emo_text: MutableList<Int>
    ) {
        // The literal 1 before the observer is passed the same way by most calls in this class;
        // getLanguageList and chatLanguageSetting are the only ones without it.
        BallGameRetrofit.sendBallChat(
            event_id,
            room_id,
            comment_id,
            comment_text,
            parent_id,
            ancestor_id,
            p_content,
            reply_name,
            report_status,
            emo_text,
            1,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    // Each handler checks the view first, so a response that arrives while the
                    // view is inactive triggers no callback.
                    if (isViewActive())
                        view?.onSendBallChatSuccess()
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        // A failed send reports code 2, which lets the view tell it apart from the
                        // other failures, which report 1 or 0.
                        view?.onReqFaile(code, eMsg, FAILE_CODE_SENDBALLCHAT)
                    }
                }
            })
    }

    /**
     * 赛事聊天圈-聊天数据
     */
    fun getBallChatInfo(event_id: Int, page: Int, pageSize: Int, is_first: Boolean) {
        // is_first is forwarded unchanged to the request.
        BallGameRetrofit.getBallChatInfo(
            event_id, page, pageSize, 1, is_first,
            object : DefaultObserver<GetBallChatInfoResp>() {
                override fun onSuccess(result: ResponseResult<GetBallChatInfoResp>) {
                    if (isViewActive()) {
                        view?.onGetBallChatInfoSuccess(result.data)
                        // The forecast request starts only after chat info succeeds and the view
                        // is active, and it reuses the captured event_id. If chat info fails, no
                        // forecast is fetched.
                        getForecastIndex(event_id)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive())
                        // Chat info and forecast failures both report code 1, so the code alone
                        // does not say which of the two failed.
                        view?.onReqFaile(code, eMsg, 1)
                }
            })
    }

    /**
     * 赛事预测-获取预测指数
     */
    fun getForecastIndex(event_id: Int?) {
        BallGameRetrofit.getForecastIndex(
            event_id,
            1,
            object : DefaultObserver<ForecastItem>() {
                override fun onSuccess(result: ResponseResult<ForecastItem>) {
                    if (isViewActive()) {
                        view?.onGetForecastIndexSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    /**
     * 清空聊天记录
     */
    fun ballChatDel(room_id: Int) {
        BallGameRetrofit.ballChatDel(
            room_id,
            1,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        view?.onDelUserSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    /**
     * 赛事聊天圈举报
     */
    fun ballChatReport(msg: Push2000) {
        // A message without an id is reported as id 0.
        BallGameRetrofit.ballChatReport(
            msg.id ?: 0,
            1,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        // The flag is set on the caller's object only after the server accepts the
                        // report, so the message is never marked while a report is still pending
                        // or has failed.
                        msg?.report_status = true
                        view?.onBallChatReport(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    /**
     * 赛事聊天圈撤回
     */
    fun withdrawMsg(msg: Push2000) {
        BallGameRetrofit.withdrawMsg(
            msg.id ?: 0,
            1,
            object : DefaultObserver<Push2000>() {
                override fun onSuccess(result: ResponseResult<Push2000>) {
                    if (isViewActive()) {
                        // The status comes from the server's reply when it has one. If the reply
                        // or its comment_status is null, 3 is used, so the local message always
                        // gets a status after a successful withdraw.
                        msg?.comment_status = result.data?.comment_status ?: 3
                        view?.onWithdrawMsg(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    /**
     * 赛事聊天圈禁言
     */
    fun forbidden(msg: Push2000) {
        // Muting sends both the message id (0 if null) and its author's user_id. Unlike report and
        // withdraw, the passed message is left unchanged and the view gets the server's Push2000.
        BallGameRetrofit.forbidden(
            msg.id ?: 0,
            msg.user_id,
            1,
            object : DefaultObserver<Push2000>() {
                override fun onSuccess(result: ResponseResult<Push2000>) {
                    if (isViewActive()) {
                        view?.onForbidden(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }


    /**
     * 赛事聊天圈聊天数据列表
     * @param event_id 赛事ID
     * @param page 页码
     * @param pageSize 分页条数
     */
    fun getChatList(event_id: Int?, page: Int?, pageSize: Int?, language: String) {
        // The nullable event_id, page and pageSize are forwarded as they are, along with the
        // language string.
        BallGameRetrofit.getChatList(
            event_id,
            1, page, pageSize, language,
            object : DefaultObserver<SubscriptonBean<Push2000>>() {
                override fun onSuccess(result: ResponseResult<SubscriptonBean<Push2000>>) {
                    if (isViewActive()) {
                        view?.onGetChatList(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    /**
     * 获取猜题详情
     *@param question_id 话题/题目ID
     *@param event_id 赛事id
     */
    fun gambitAdd(
        search_type: Int,
        question_id: Int,
        event_id: Int,
        room_id: Int,
        tag: String,
    ) {
        // question_id and tag are not read from the response. They are captured from this call and
        // sent back with the GuessBean, so the view can match each reply to the request that
        // caused it.
        CourseRetrofit.gambitAdd(
            search_type,
            question_id,
            event_id,
            room_id,
            1,
            object : DefaultObserver<GuessBean>() {
                override fun onSuccess(result: ResponseResult<GuessBean>) {
                    if (isViewActive()) {
                        view?.onGuessQuestionDetail(result.data, question_id, tag)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            }
        )
    }

    fun getLanguageList() {
        BallGameRetrofit.getLanguageList(
            object : DefaultObserver<List<LanBean>>() {
                override fun onSuccess(result: ResponseResult<List<LanBean>>) {
                    if (isViewActive()) {
                        // A null list becomes an empty mutable list, so the view never receives
                        // null here.
                        view?.onGetLanguageList(result.data as MutableList<LanBean>? ?: mutableListOf())
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        // Both language calls report failures with code 0.
                        view?.onReqFaile(code, eMsg, 0)
                    }
                }
            }
        )
    }

    fun chatLanguageSetting(chat_language_code: String) {
        BallGameRetrofit.chatLanguageSetting(
            chat_language_code,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        // The setting response is passed on untouched; the view decides what to do
                        // with it.
                        view?.onChatLanguageSetting(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 0)
                    }
                }
            }
        )
    }
      companion object{
          /**
           * The request code for a failed sendBallChat, separate from the 1 and 0 used by the
           * other calls.
           */
          const val FAILE_CODE_SENDBALLCHAT = 2

      }
}
