/*
 * Declares the callbacks the plan list screen gets from its presenter: success, failure and a new
 * plan list.
 */
package com.evratro.modulecollection.planfragment

import com.evratro.mvpbase.view.BaseView

interface CPlanContract {

    interface View : BaseView {
        fun showSuccess(code: Int, message: String?)
        fun onFailt(code: Int, message: String?)
        fun refreshData(filteringBeans: List<CPlanBean>)
    }
}
