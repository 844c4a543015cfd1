/*
 * Fetches one page of the expert list and hands its items to ExpertListContract.View. The request
 * map is copied into a HashMap with nullable keys and values before it is sent. Results and errors
 * reach the view only while isViewActive is true.
 */
package com.evratro.garlarel.ui.expert.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.contract.ExpertListContract
import com.evratro.mvpbase.presenter.BasePresenter

/**
 *  功能描述 :ExpertListPresenter
 */
class ExpertListPresenter : BasePresenter<ExpertListContract.View?>() {
    override fun onStart() {
    }


    fun getExpertList(map: HashMap<String, Any>) {
        ExpertRetrofit.getExpertListNew(HashMap<String?, Any?>(map), object : DefaultObserver<SubscriptonBean<ExpertListNewBean>>() {
            override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertListNewBean>>?) {
                if (isViewActive() && result != null) {
                    // When data or list is null, the view receives neither refreshExpertListNew
                    // nor onFailt, so nothing tells it the load ended.
                    result.data?.list?.let {
                        view?.refreshExpertListNew(it)
                    }
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive()) {
                    view?.onFailt(code, eMsg)
                }
            }
        })
    }


}
