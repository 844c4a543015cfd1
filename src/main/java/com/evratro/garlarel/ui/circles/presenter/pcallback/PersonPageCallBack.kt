/*
 * Callbacks a person-page view receives: a failed request with its code, the loaded user info, or
 * a changed follow setting.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback

import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.mvpbase.view.BaseView

interface PersonPageCallBack {
    interface View : BaseView {
        fun onReqFaile(code:Int, message:String?)
        fun onGetUserPageInfoSuccess(result: UserInfo2?)

        fun onFollowOnOffSuccess(follow_type: Int, is_open: Int)
    }
}
