/*
 * Sets the contract the ball chat record screen implements: one callback takes a page of the
 * record list, and the other takes a failure with its code, message and request code.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord

import com.evratro.garlarel.ui.personal.ballchatrecord.bean.GetBallChatRecordListResp
import com.evratro.mvpbase.view.BaseView

interface BallChatRecordCallBack {

    interface View : BaseView {
        /** 记录列表  */
        fun onGetBallChatRecordListSuccess(resp: GetBallChatRecordListResp?)

        /*** 请求失败回调  */
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
