/*
 * Declares the view callbacks for the expert list: success and failure with a code and message,
 * and a nullable expert list.
 */
package com.evratro.modulecollection.expertfragment

import com.garlarel.lib.db.game.collection.CExpertBeanDb
import com.evratro.mvpbase.view.BaseView

interface CExpertContract {
    interface View : BaseView {
        fun showSuccess(code: Int, message: String?)
        fun onFailt(code: Int, message: String?)
        fun refreshData(filteringBeanDbs: List<CExpertBeanDb>?)
    }
}
