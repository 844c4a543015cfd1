/*
 * Declares the view callbacks for the recommendation-writing screen on BaseView. Besides outcome
 * reports and dialog show and hide, it lets code read the current WriteRecommendBean back from the
 * view, which may be null. It also lets code redraw the view from a whole bean, a single chosen
 * game or individual price and content values.
 */
package com.evratro.garlarel.ui.personal.recommendation.contract

import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean
import com.evratro.mvpbase.view.BaseView

interface WriteRecommendContract {
    interface View : BaseView {
        fun onFailt(code: Int, message: String?)
        fun showSuccess(code: Int, message: String?)
        fun commitOK()
        fun showDialog()
        fun hideDialog()

        fun getWriteRecommendBeanInfo() : WriteRecommendBean?

        /**
         * 刷新布局
         */
        fun refreshData(writeRecommendBean: WriteRecommendBean)
        fun refreshchoseGameBean(choseGameBean: ChoseGameBean.ChoseGameItemBean)
        fun refreshContent(price:Int,priceId:Int,is_return:Int,is_fance:Int,title:String,content:String)

    }
}
