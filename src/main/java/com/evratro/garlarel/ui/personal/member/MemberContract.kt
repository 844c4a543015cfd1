/*
 * Declares the callbacks MemberActivity implements so its presenter can report membership data,
 * failures, exchange-code outcomes and progress state.
 */
package com.evratro.garlarel.ui.personal.member

import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.view.BaseView

interface MemberContract {
    interface View : BaseView {
        fun showSuccess(rat: Int, message: String?, data: MemberBean?)
        fun onFailt(code: Int, message: String?)
        fun showGiftCollectionOk()
        fun showProgress()
        fun hideProgress()
        fun bindPhone(exchangeCode: String)
    }
}
