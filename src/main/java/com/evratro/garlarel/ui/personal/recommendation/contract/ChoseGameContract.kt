/*
 * Declares the screen side of an MVP contract on BaseView, which reports outcomes with a code and
 * a non-null message and redraws from a ChoseGameBean.
 */
package com.evratro.garlarel.ui.personal.recommendation.contract

import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.mvpbase.view.BaseView

interface ChoseGameContract {
    interface View : BaseView{
        fun onFailt(code:Int , message:String)
        fun showSuccess(code:Int ,message:String)

        fun refreshData(choseGameBean: ChoseGameBean)

        fun initRecyclerView()
    }
}
