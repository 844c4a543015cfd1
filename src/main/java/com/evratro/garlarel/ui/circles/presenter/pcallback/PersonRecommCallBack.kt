/*
 * Callbacks a view receives for a person recommendation request: a failure with code and message,
 * or the expert list.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback

import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.mvpbase.view.BaseView

interface PersonRecommCallBack {
    interface View: BaseView {
        fun onReqFaile(code:Int, message:String)

        fun onGetPersonRecommSuccess(result:MutableList<ExpertListBean>?)
    }

}
