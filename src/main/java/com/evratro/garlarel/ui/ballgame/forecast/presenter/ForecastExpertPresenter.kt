/*
 * Fetches an event's expert forecast progress and a ranking list of experts, then hands each
 * result or failure to the attached view. Both requests are asynchronous, and their results come
 * back through DefaultObserver callbacks. Failures go to onReqFaile with reqCode 1 for the
 * progress list and 2 for the ranking list, so the view can tell the requests apart.
 */
package com.evratro.garlarel.ui.ballgame.forecast.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastExpertResp
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.mvpbase.presenter.BasePresenter

class ForecastExpertPresenter : BasePresenter<ForecastExpertCallBack.View>() {
    /**
     * Nothing loads on start; data is requested only when a fetch method is called.
     */
    override fun onStart() {
    }
    // 获取专家预测进度列表
    fun getForecastExpertProgList(event_id: Int) {
        BallGameRetrofit.getForecastExpertProgList(event_id,
            object : DefaultObserver<ForecastExpertResp>() {
                override fun onSuccess(result: ResponseResult<ForecastExpertResp>) {
                    // If the view is no longer active, the response is dropped instead of being
                    // delivered.
                    if (isViewActive()) {
                        // result.data is passed on as it is and may be null, which matches the
                        // nullable parameter.
                        view?.onGetForecastExpertProgListSuccess(result.data)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view?.onReqFaile(code, eMsg, 1)
                    }
                }

            })
    }

    // 获取专家榜单
    fun getExpertList(id: Int) {
        // Always asks for the first page of 20 entries, with type_id 1 and plan_event_filter 0;
        // only filter changes, taking the given id.
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = 1
        params["pageSize"] = 20
        params["type_id"] = 1
        params["filter"] = id
        params["plan_event_filter"] = 0
        // Copies params into a new map with nullable key and value types before sending.
        ExpertRetrofit.getExpertList(HashMap<String?, Any?>(params), object : DefaultObserver<SubscriptonBean<ExpertListBean>>(){
            override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertListBean>>?) {
                // The view is called only when both data and its list are non-null; otherwise it
                // gets no callback.
                if (result?.data != null && result.data.list!= null) {
                    view.onGetExpertListSuccess(result.data?.list)
                }

            }

            override fun onException(code: Int, eMsg: String?) {
                // reqCode 2 marks this as a ranking-list failure.
                view?.onReqFaile(code,eMsg,2)
            }

        })
    }

}
