package com.evratro.garlarel.ui.famous

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.mvpbase.presenter.BasePresenter

class FamousPresenter : BasePresenter<FamousCallBack.View>() {

    fun getFamousList(mark_type: Int) {
        ExpertRetrofit.getFamousList(mark_type, object : DefaultObserver<GetFamousListResp>() {

            override fun onSuccess(result: ResponseResult<GetFamousListResp>?) {
                // Network callbacks can land after the view is detached, so results are dropped
                // unless the view is still active. An empty body arrives as a null result.
                if (isViewActive()) {
                    view?.onGetFamousListSuccess(
                        result?.data
                    )
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view?.onFaile(code, eMsg, 0)
                }
            }
        })
    }

    override fun onStart() {

    }

}
