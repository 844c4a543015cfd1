/*
 * Declares the callbacks that ForecastExpertPresenter reports to: the expert forecast progress
 * list, the expert ranking list, and one shared failure callback.
 */
package com.evratro.garlarel.ui.ballgame.forecast.presenter

import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastExpertResp
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.mvpbase.view.BaseView

interface ForecastExpertCallBack {
    
    /**
     * In onReqFaile, reqCode is 1 when the progress-list request failed and 2 when the
     * ranking-list request failed.
     */
    interface View : BaseView {
        // 获取专家预测进度列表
        fun onGetForecastExpertProgListSuccess(resp:ForecastExpertResp?)

        // 获取专家榜单列表
        fun onGetExpertListSuccess(list: List<ExpertListBean>?)

        // 请求失败
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
