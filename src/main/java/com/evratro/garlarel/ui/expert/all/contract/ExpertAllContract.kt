/*
 * Declares the callbacks a view must implement to receive expert list results, follow toggle
 * outcomes and request failures from its presenter.
 */
package com.evratro.garlarel.ui.expert.all.contract

import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.mvpbase.view.BaseView

interface ExpertAllContract {
    interface View : BaseView {
        fun refreshData(list: ArrayList<AllExpertBean>)
        fun onFailt(code: Int, message: String?)
        fun onFollowOnOffSuccess(follow_type:Int,is_open:Int)
        fun showSuccess(code: Int, message: String?)
        fun onReqFaile(code: Int, message: String?)
    }
}
