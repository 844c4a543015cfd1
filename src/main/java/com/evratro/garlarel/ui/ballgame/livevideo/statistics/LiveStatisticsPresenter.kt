/*
 * Fetches live statistics for one event and hands the outcome to the attached view. Success passes
 * the response data to onGetLiveStatisticsSuccess, and failure passes the code and message to
 * onReqFaile. Both callbacks do nothing once isViewActive is false, so a closed view is never
 * touched.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.mvpbase.presenter.BasePresenter

class LiveStatisticsPresenter : BasePresenter<LiveStatisticsCallBack.View>() {

    override fun onStart() {

    }

    /**获取实时数据*/
    fun getLiveStatisticsData(event_id:Int?) {
        BallGameRetrofit.getLiveStatisticsData(event_id, FAILE_CODE_BASEDATA,
            object : DefaultObserver<GetLiveStatisticsResp>() {
                override fun onSuccess(result: ResponseResult<GetLiveStatisticsResp>) {
                    if (isViewActive) {
                        view?.onGetLiveStatisticsSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive) {
                        view?.onReqFaile(code, eMsg, FAILE_CODE_BASEDATA)
                    }
                }

            }
        )
    }


    companion object {
        /**
         * Passed both to the Retrofit call and to onReqFaile, so the view can tell which request
         * failed.
         */
        const val FAILE_CODE_BASEDATA = 1
    }
}
