/*
 * Defines the callbacks ExpertListPresenterNew uses to hand expert lists, forecast results and
 * request failures back to its view.
 */
package com.evratro.garlarel.ui.ballgame.experts

import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.mvpbase.view.BaseView

interface ExpertListContractNew {

    interface View : BaseView{

        fun onGetGameDetailExpert(list: List<GameDetailExpertBean>)

        fun onGetForecastIndexSuccess(resp: ForecastItem)

        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
