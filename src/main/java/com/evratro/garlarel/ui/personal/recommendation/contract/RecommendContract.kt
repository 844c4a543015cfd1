/*
 * Declares the screen callbacks on BaseView for a list screen: outcome reports with a nullable
 * message, index-based updates of result and charge text, a time refresh and a full redraw from
 * RecommendBean.
 */
package com.evratro.garlarel.ui.personal.recommendation.contract

import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.mvpbase.view.BaseView

interface RecommendContract {
    interface View : BaseView{
        fun onFailt(code:Int ,message:String?)
        fun showSuccess(code:Int ,message:String?)

        fun refreshResult(result:String,index:Int)
        fun refreshChargeType(charge:String,index:Int)
        fun refreshTime()

        fun initRecyclerView()
        fun initChoseView()
        fun refreshData(recommendBean:RecommendBean)
    }
}
