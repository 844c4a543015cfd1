/*
 * View contract for line-up loading. Success delivers the parsed response. Failure delivers an
 * error code, a message and a request code.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.presenter

import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpResp_bk
import com.evratro.mvpbase.view.BaseView

interface LineUpCallBack_bk {
    interface View : BaseView {
        fun onGetLineUpSuccess(resp: LineUpResp_bk)
        fun onReqFaile(code: Int, message: String, reqCode: Int)
    }
}
