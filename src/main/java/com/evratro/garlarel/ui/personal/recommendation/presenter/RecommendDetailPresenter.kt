/*
 * Fetches the detail of one recommendation and passes it to the attached view. Errors are reported
 * through onFailt with the code and message from the observer, and only while the view is active.
 */
package com.evratro.garlarel.ui.personal.recommendation.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RecommendationRetrofit
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.garlarel.ui.personal.recommendation.contract.RecommendDetailContract
import com.evratro.mvpbase.presenter.BasePresenter

class RecommendDetailPresenter : BasePresenter<RecommendDetailContract.View>() {
    override fun onStart() {

    }

    /**
     * 获取推荐详情
     */
    fun getRecommendationDetail(map: HashMap<String, Any>) {

        // The map is copied into a HashMap with nullable key and value types to match the request
        // method's parameter.
        RecommendationRetrofit.getRecommendationDetail(HashMap<String?, Any?>(map), object : DefaultObserver<RecommendDetailBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) view?.onFailt(code, eMsg)
            }

            override fun onSuccess(result: ResponseResult<RecommendDetailBean>?) {
                // Exceptions thrown by refreshData are not caught here. A null result gives the
                // view no callback at all.
                if (isViewActive() && result != null) view?.refreshData(result.data)
            }
        })
    }
}
