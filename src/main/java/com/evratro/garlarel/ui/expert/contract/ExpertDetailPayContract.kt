/*
 * Declares the view callbacks for success and failure, each given a code and optional string data.
 */
package com.evratro.garlarel.ui.expert.contract

import com.evratro.mvpbase.view.BaseView

interface ExpertDetailPayContract {
    interface View: BaseView{
        fun showSuccess(code: Int, data: String?)
        fun onFailt(code: Int, data: String?)
    }
}
