/*
 * Defines the view callbacks for a web page screen; H5GrandPrixInterface calls finishPage when
 * page JavaScript asks to close.
 */
package com.garlarel.h5.contract

import com.evratro.mvpbase.view.BaseView

interface H5Contract {
    interface View : BaseView {
        fun refreshState(state:Boolean)
        fun reLoadStyle(style:Boolean)
        fun hideBar()
        fun showBar()
        fun finishPage()
    }
}
