/*
 * Connects chat-screen actions to network calls and hands each result back to the screen through
 * BallChatCallBack_bk.View. Each public method starts one request on BallGameRetrofit or
 * CourseRetrofit with an anonymous DefaultObserver. On success the observer forwards the response
 * data, and on failure it calls onReqFaile with a request code. Both paths are dropped unless
 * isViewActive() returns true, so a screen that is torn down mid-request gets no callback.
 * Reporting and withdrawing also update the passed message in place before notifying the view.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball.presenter

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.CourseRetrofit
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * Holds no state beyond what BasePresenter supplies, and each method starts its own request.
 * Nothing here orders overlapping requests or cancels earlier ones.
 */
class ChatBallPresenter_bk : BasePresenter<BallChatCallBack_bk.View>() {

    companion object{
        /**
         * Passed as the extra code argument on every Retrofit call here except the two language
         * calls. It comes back through onReqFaile only when sendBallChat fails; the other failures
         * report 1 or 0.
         */
        const val FAILE_CODE_SENDBALLCHAT = 2
    }

    /**
     * Empty, so starting the presenter loads nothing; the view must call the methods below itself.
     */
    override fun onStart() {
    }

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
        faceIds: List<Int>,
    ) {
        // All arguments are passed on unchanged and in their declared order, with
        // FAILE_CODE_SENDBALLCHAT placed just before the observer.
        BallGameRetrofit.sendBallChat(
            event_id, room_id,
            comment_id,
            comment_text,
            parent_id,
            ancestor_id,
            p_content,
            reply_name,
            report_status,
            faceIds,
            FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<Any>() {
                // The response body is ignored; the view only learns that the send succeeded.
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        view?.onSendBallChatSuccess()
                    }
                }

                // Reports request code 2, which sets a failed send apart from the other requests,
                // since they report 1 or 0.
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, FAILE_CODE_SENDBALLCHAT)
                }
            })
    }


    /**
     * 获取直播内容
     * */
    fun getBallChatInfo(
        event_id: Int,
        page: Int, pageSize: Int, is_first: Boolean
    ) {
        // Here the code argument comes before is_first, which differs from this method's own
        // parameter order.
        BallGameRetrofit.getBallChatInfo(
            event_id,
            page,
            pageSize,
            FAILE_CODE_SENDBALLCHAT,
            is_first,
            object : DefaultObserver<GetBallChatInfoResp>() {
                override fun onSuccess(result: ResponseResult<GetBallChatInfoResp>) {

                    if (isViewActive()) {
                        // result.data may be null; it is forwarded as is, so the view must handle
                        // null.
                        view?.onGetBallChatInfoSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 1)
                }
            })
    }


    /**
     * 删除用户*/
    fun ballChatDel(room_id: Int) {
        BallGameRetrofit.ballChatDel(
            room_id,
            FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        // The data is forwarded as untyped Any, without being read here.
                        view?.onDelUserSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 1)
                }
            })
    }

    /**
     * 举报-ball chat report
     *
     * */
    fun ballChatReport(msg: Push2000) {
        // A message with a null id is sent with id 0 rather than skipped.
        BallGameRetrofit.ballChatReport(
            msg.id?:0, FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        // The flag is set on the caller's own message object, and only while the
                        // view is active. If the view is gone, a successful response is not
                        // recorded on the message.
                        msg.report_status=true
                        view?.onBallChatReport(result.data)}
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 1)
                }
            })
    }

    /**
     * 撤回-withdraw msg
     * */
    fun withdrawMsg(msg: Push2000) {
        BallGameRetrofit.withdrawMsg(
            msg.id?:0, FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<Push2000>() {
                override fun onSuccess(result: ResponseResult<Push2000>) {
                    if (isViewActive()) {
                        // The status is taken from the response, and 3 is used when the response
                        // data or its comment_status is null. For example, a null data body sets
                        // the message's comment_status to 3.
                        msg.comment_status=result.data?.comment_status?:3
                        view?.onWithdrawMsg(result.data)}
                }

                override fun onException(code: Int, eMsg: String) { if (isViewActive()) view?.onReqFaile(code, eMsg, 1)}
            })
    }

    /**
     * 禁言操作-forbidden
     * */
    fun forbidden(msg: Push2000) {
        // Sends the message id (0 if null) together with its user_id. Unlike report and withdraw,
        // this does not change the passed message.
        BallGameRetrofit.forbidden(
            msg.id?:0, msg.user_id, FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<Push2000>() {
                override fun onSuccess(result: ResponseResult<Push2000>) {
                    if (isViewActive()) {
                        view?.onForbidden(result.data)}
                }

                override fun onException(code: Int, eMsg: String) { if (isViewActive()) view?.onReqFaile(code, eMsg, 1)}
            })
    }

    /**
     * 订阅
     * */
    fun getChatList(event_id: Int?,page: Int?,pageSize: Int?,language: String) {
        // event_id, page and pageSize are nullable and passed on as they are. The code argument
        // sits between event_id and page in this call.
        BallGameRetrofit.getChatList(
            event_id,
            FAILE_CODE_SENDBALLCHAT,
            page,
            pageSize,
            language,
            object : DefaultObserver<SubscriptonBean<Push2000>>() {
                override fun onSuccess(result: ResponseResult<SubscriptonBean<Push2000>>) {
                    if (isViewActive()) {
                        view?.onGetChatList(result.data)
                    }
                }
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 1)}
            })
    }

    /**
     * 竞猜模块详情
     * */
    fun gambitAdd(search_type:Int,question_id:Int,event_id:Int,room_id:Int,tag:String) {
        // Sent through CourseRetrofit rather than BallGameRetrofit, with the same code argument.
        CourseRetrofit.gambitAdd(
            search_type,
            question_id,
            event_id,
            room_id,
            FAILE_CODE_SENDBALLCHAT,
            object : DefaultObserver<GuessBean?>() {
                override fun onSuccess(result: ResponseResult<GuessBean?>) {
                    if (isViewActive()) {
                        // question_id and tag are not taken from the response. They are echoed
                        // from this call's arguments so the view can match the result to its
                        // request.
                        view?.onGuessQuestionDetail(result.data,question_id,tag)
                    }
                }
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 1)}
            })
    }

    /**
     * 获取发送的语言列表
     * */
    fun getLanguageList() {
        // Takes no code argument, and its failures report request code 0.
        BallGameRetrofit.getLanguageList(
            object : DefaultObserver<List<LanBean>>() {
                override fun onSuccess(result: ResponseResult<List<LanBean>>) {
                    if (isViewActive())
                        // A response without data gives an empty list. Element types are erased
                        // and not checked here.
                        view?.onGetLanguageList(result.data ?: emptyList())
                }
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 0)
                }
            })
    }

    /**
     * Sends only the chosen language code. Its failures also report 0, as getLanguageList does, so
     * the view cannot tell these two failures apart by code.
     */
    fun chatLanguageSetting(chat_language_code:String) {
        BallGameRetrofit.chatLanguageSetting(
            chat_language_code,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) view?.onChatLanguageSetting(result.data)
                }
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg, 0)
                }
            })
    }
}
