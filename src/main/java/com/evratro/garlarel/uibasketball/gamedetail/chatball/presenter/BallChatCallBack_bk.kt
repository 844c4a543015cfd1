/*
 * Declares the callbacks a chat screen implements so a presenter can hand back the results of
 * chat, moderation, guess-detail and language requests. Every failure goes through onReqFaile,
 * whose reqCode tells the screen which request failed.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball.presenter

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.bean.SubscriptonBean
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.mvpbase.view.BaseView

/**
 * Only an outer holder for the nested View; it declares no members of its own.
 */
interface BallChatCallBack_bk {
    interface View : BaseView {

        /**发送群聊后的回调 */
        fun onSendBallChatSuccess()

        /**有聊天信息订阅过来*/
        fun onGetChatList(result: SubscriptonBean<Push2000>?)

        /**获取聊天信息*/
        fun onGetBallChatInfoSuccess(result: GetBallChatInfoResp?)

        /**竞猜详情*/
        fun onGuessQuestionDetail(result: GuessBean?, questionId: Int, tag: String)

        /**删除用户之后的回调*/
        fun onDelUserSuccess(result: Any?)
        /**ball chat report发送成功后的返回*/
        fun onBallChatReport(result: Any?)
        /**撤回信息*/
        fun onWithdrawMsg(result: Push2000?)
        /** 禁言*/
        fun onForbidden(result: Push2000?)
        /**请求失败*/
        fun onReqFaile(code: Int, message: String, reqCode: Int)
        /**获取发送时使用的语言*/
        fun onGetLanguageList(lanList: List<LanBean>)
        /**修改发送时的语言*/
        fun onChatLanguageSetting(result: Any)
    }
}
