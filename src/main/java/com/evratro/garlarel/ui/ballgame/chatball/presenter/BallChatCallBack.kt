/*
 * Declares the callbacks that the match chat screen implements so that ChatBallPresenter can hand
 * back request results. There is one method for each kind of result: chat data, forecast index,
 * chat list, clear, report, withdraw, mute, guess detail and language settings. Every failure goes
 * to the single onReqFaile.
 */
package com.evratro.garlarel.ui.ballgame.chatball.presenter

import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.net.bean.SubscriptonBean
import com.evratro.garlarel.ui.ballgame.chatball.GetBallChatInfoResp
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.home.v2.bean.GuessBean
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean
import com.evratro.mvpbase.view.BaseView

interface BallChatCallBack {
    interface View : BaseView {
        fun onGetBallChatInfoSuccess(chatInfoData: GetBallChatInfoResp?)
        fun onSendBallChatSuccess()
        fun onGetForecastIndexSuccess(forecastItem: ForecastItem)
        fun onGetChatList(push: SubscriptonBean<Push2000>?)
        fun onDelUserSuccess(data: Any?)
        fun onBallChatReport(data: Any?)
        fun onWithdrawMsg(data: Push2000?)
        fun onForbidden(data: Push2000?)

        fun onGuessQuestionDetail(bean: GuessBean?, questionId: Int, tag: String?)
        fun onGetLanguageList(lanList: MutableList<LanBean>)
        fun onChatLanguageSetting(lanList: Any)

        /**
         * requestCode identifies the failed call: ChatBallPresenter passes 2 for a failed send, 0
         * for both language calls and 1 for all the others.
         */
        fun onReqFaile(errCode: Int, msg: String?, requestCode: Int)
    }
}
