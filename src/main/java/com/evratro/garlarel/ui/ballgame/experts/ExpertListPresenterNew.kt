/*
 * Fetches a match's expert list and its forecast summary and passes each result to the view. A
 * page-1 expert request, whether it succeeds or fails, is followed by a forecast request. While
 * the view is active, a fresh load therefore ends with a forecast result or a failure reaching the
 * view.
 */
package com.evratro.garlarel.ui.ballgame.experts

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.ballgame.experts.bean.GameDetailExpertBean
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertListPresenterNew: BasePresenter<ExpertListContractNew.View>() {

    override fun onStart() {
    }

    fun getGameDetailExpert(event_id: Int, page: Int, pageSize: Int,sport_type: Int) {

        ExpertRetrofit.getGameDetailExpert(
                event_id,
                page,
                pageSize,
                sport_type,
                object : DefaultObserver<List<GameDetailExpertBean>>() {
                    override fun onSuccess(result: ResponseResult<List<GameDetailExpertBean>>?) {
                        // Results that arrive after the view has gone are dropped, as in every
                        // callback here.
                        if (!isViewActive())return
                        // A null result skips both the view update and the page-1 forecast
                        // request.
                        result?.let {
                            view?.onGetGameDetailExpert(result.data as List<GameDetailExpertBean>)
                            //刷新
                            if(page == 1){
                                getForecastIndex(event_id )
                            }
                        }

                    }

                    override fun onException(code: Int, eMsg: String?) {
                        if (!isViewActive())return
                        // A reqCode of 0 marks an expert-list failure, and 1 marks a forecast
                        // failure.
                        view?.onReqFaile(code, eMsg, 0)
                        //刷新
                        if(page == 1){
                            getForecastIndex(event_id )
                        }
                    }

                })
    }

    fun getForecastIndex(event_id: Int?) {
        BallGameRetrofit.getForecastIndex(event_id, 1, object : DefaultObserver<ForecastItem>() {
            override fun onSuccess(result: ResponseResult<ForecastItem>) {
                if (!isViewActive()) return
                view?.onGetForecastIndexSuccess(result.data)
            }

            override fun onException(code: Int, eMsg: String) {
                if (!isViewActive()) return
                view?.onReqFaile(code,eMsg ,1)
            }

        })
    }

}
