/*
 * Fetches a page of an expert's recommendation list and passes either the list or the failure code
 * and message to the attached view while it is still active.
 */
package com.evratro.garlarel.ui.circles.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.circles.presenter.pcallback.PersonRecommCallBack
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.mvpbase.presenter.BasePresenter

class PersonRecommPresenter : BasePresenter<PersonRecommCallBack.View>() {



    fun getExpertList(expert_id: Int, page: Int, pageSize: Int, filter: Int) {
        // Keys are the request parameter names. page and pageSize are passed through unchanged, so
        // the caller tracks paging.
        val map = HashMap<String?, Any?>()
        map.put("expert_id", expert_id)
        map.put("page", page)
        map.put("pageSize", pageSize)
        // type_id is fixed here rather than taken from the caller.
        map.put("type_id", 3)
        map.put("filter", filter)
        ExpertRetrofit.getExpertList(map,
            object : DefaultObserver<SubscriptonBean<ExpertListBean>>() {
                override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertListBean>>?) {
                    if (isViewActive()) {
                        // A missing result or data block reaches the view as a null list, so the
                        // view must handle null.
                        getView()?.onGetPersonRecommSuccess(result?.getData()?.list)
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        getView()?.onReqFaile(code, eMsg)
                    }
                }

            }
        )

    }

    override fun onStart() {

    }

}
