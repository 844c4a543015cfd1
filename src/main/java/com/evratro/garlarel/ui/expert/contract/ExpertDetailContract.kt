/*
 * Declares the view callbacks for a detail screen: fill it from a detail bean, refresh collection
 * and subscription state, swap a fragment by item id, show or hide a dialog, and report a failed
 * like.
 */
package com.evratro.garlarel.ui.expert.contract

import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.mvpbase.view.BaseView

interface ExpertDetailContract {
    interface View: BaseView{
        fun showSuccess(code: Int, data: String?)
        fun onFailt(code: Int, data: String?)
        fun refreshData(expertDatail: ExpertDetailBean)
        fun refreshCollection()
        fun initTitleBar()
        fun replaceFragment(item_id: String?)
        fun showDialog()
        fun hideDialog()
        fun failtLike()
        fun refreshSubscribe()

    }
}
