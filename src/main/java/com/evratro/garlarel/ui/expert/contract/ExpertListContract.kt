/*
 * Declares the view callbacks for a coded success or failure, plus two list refreshes, one for
 * each expert list bean type, each handed a whole ArrayList.
 */
package com.evratro.garlarel.ui.expert.contract

import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.mvpbase.view.BaseView

interface ExpertListContract {
    interface View: BaseView{
        fun showSuccess(code: Int, data: String?)
        fun onFailt(code: Int, data: String?)
        fun refreshExpertList(infoList: java.util.ArrayList<ExpertListBean>)
        fun refreshExpertListNew(exprtlist: java.util.ArrayList<ExpertListNewBean>)
    }
}
