/*
 * Declares the view callbacks for a detail screen on BaseView: failure and success reports with a
 * nullable message, and a full redraw from one RecommendDetailBean.
 */
package com.evratro.garlarel.ui.personal.recommendation.contract

import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.mvpbase.view.BaseView

interface RecommendDetailContract {

    interface View : BaseView {
        fun onFailt(code:Int , message:String?)

        fun showSuccess(code:Int , message:String?)

        /**
         * 刷新数据
         */
        fun refreshData(recommendDetailData:RecommendDetailBean)

    }
}
