/*
 * Asks the recommendation backend for the list of matches the user can choose from and hands the
 * parsed result to the attached view. Both callbacks first check that the view is still active, so
 * a response that arrives after the view is gone is dropped.
 */
package com.evratro.garlarel.ui.personal.recommendation.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RecommendationRetrofit
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.contract.ChoseGameContract
import com.evratro.mvpbase.presenter.BasePresenter

class ChoseGamePresenter : BasePresenter<ChoseGameContract.View>() {
    override fun onStart() {

    }


    /**
     * 获取选择赛事列表
     */
    fun getSelectTheGameList(map: HashMap<String, Any>) {

        // The caller's map is copied into a new HashMap with nullable key and value types, which
        // is the parameter type the request method takes.
        RecommendationRetrofit.getSelectTheGameList(HashMap<String?, Any?>(map), object : DefaultObserver<ChoseGameBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) view?.onFailt(code, eMsg)
            }

            override fun onSuccess(result: ResponseResult<ChoseGameBean>?) {
                // A null result is dropped silently: the view gets neither refreshData nor
                // onFailt.
                if (isViewActive() && result != null) {
                    // Any exception thrown while the view renders the data is caught here and
                    // reported as a failure with code 0 and an empty message.
                    try {
                        view?.refreshData(result.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view?.onFailt(0, "")
                    }
                }
            }
        })
    }
}
