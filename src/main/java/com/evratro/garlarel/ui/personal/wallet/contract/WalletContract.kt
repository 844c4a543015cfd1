/*
 * Defines the wallet view callbacks for failure and success results, each carrying a code and
 * message.
 */
package com.evratro.garlarel.ui.personal.wallet.contract

import com.evratro.mvpbase.view.BaseView

interface WalletContract {
    interface View : BaseView {
        fun onFailt(code: Int, message: String?)
        fun showSuccess(code: Int, message: String?)
    }
}
