/*
 * Declares the view callbacks for success and failure results.
 */
package com.evratro.modulecollection

import com.evratro.mvpbase.view.BaseView

interface EventContract {

    interface View : BaseView {
        fun showSuccess(code: Int, message: String)
        fun onFailt(code: Int, message: String)
    }

}
