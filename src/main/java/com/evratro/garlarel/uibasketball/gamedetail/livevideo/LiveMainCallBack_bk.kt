/*
 * View contract for live tabs: it delivers a possibly null tab list, or an error with a request
 * code.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo

import com.evratro.mvpbase.view.BaseView

interface LiveMainCallBack_bk {
    interface View : BaseView {
        fun onTabsSuccess(result: List<LiveTabBean?>?)
        fun onReqFaile(code: Int, message: String, reqCode: Int)
    }
}
