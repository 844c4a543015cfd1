/*
 * Callbacks the presenter invokes on the email screen after its requests finish.
 */
package com.evratro.garlarel.ui.personal.bindemail

import com.evratro.mvpbase.view.BaseView

interface BindEmailCallBack {
    interface View : BaseView {
        fun onBindOrReBindEmailSuccess()
        fun VerificationEmailSuccess()
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
