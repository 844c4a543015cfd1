/*
 * Loads a match's win/draw/loss forecast data and submits the user's pick, then passes each
 * response to ForecastSpfCallBack.View. Both requests send the literal 1 after their other
 * arguments. Both report failures with reqCode 1, so reqCode alone does not show which request
 * failed.
 */
package com.evratro.garlarel.ui.ballgame.forecast.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastSpfResp
import com.evratro.mvpbase.presenter.BasePresenter

class ForecastSpfPresenter : BasePresenter<ForecastSpfCallBack.View>() {
    /**
     * Nothing happens on start; the screen must call getForecastSpfData itself.
     */
    override fun onStart() {
    }

    /**
     * 获取比赛胜平负预测数据
     */
    fun getForecastSpfData(event_id: Int) {
        BallGameRetrofit.getForecastSpfData(event_id, 1,
            object : DefaultObserver<ForecastSpfResp>() {
                override fun onSuccess(result: ResponseResult<ForecastSpfResp>) {
                    // If the view has become inactive, the loaded data is discarded.
                    if (isViewActive()) {
                        view?.onGetForecastSpfDataSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            })
    }

    /**
     * 竞猜胜平负
     */
    fun sendForeProg(event_id: Int, result_type: Int) {
        // event_id and result_type are passed through unchanged, followed by the fixed 1.
        BallGameRetrofit.sendForeProg(event_id, result_type, 1,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    if (isViewActive()) {
                        // The success payload is untyped (Any) and is passed on without
                        // inspection.
                        view?.onSendForeProgSuccess(result.data)
                    }
                }

                // Uses the same reqCode 1 as the load request.
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }
            })
    }

}
