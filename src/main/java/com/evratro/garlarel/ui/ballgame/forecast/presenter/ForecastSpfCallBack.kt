/*
 * Callbacks for the match win/draw/loss forecast screen: loaded forecast data, a successful
 * forecast submission, and one failure callback shared by both requests.
 */
package com.evratro.garlarel.ui.ballgame.forecast.presenter

import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastSpfResp
import com.evratro.mvpbase.view.BaseView

interface ForecastSpfCallBack {
    
    interface View : BaseView {
        // 获取比赛胜平负预测数据成功
        fun onGetForecastSpfDataSuccess(data: ForecastSpfResp)

        // 请求失败
        fun onReqFaile(code: Int, message: String?, reqCode: Int)


        // 发表预测成功
        fun onSendForeProgSuccess(data: Any)
    }
}
