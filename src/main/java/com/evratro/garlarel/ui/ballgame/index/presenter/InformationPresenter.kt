/*
 * Requests intelligence data for an event and team type through RetrofitAchieve and hands the
 * outcome to the attached view. Results and errors reach the view only while isViewActive() is
 * true, so a response arriving after the view detaches is dropped.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.ballgame.index.bean.InfromationBean
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.mvpbase.presenter.BasePresenter

class InformationPresenter : BasePresenter<InformationCallBack.View>() {
    var type = 0
    var mSorter: Sorter? = null
    var keyword = ""


    override fun onStart() {
        mSorter = Sorter()
    }

    fun getIntelligence(event: Int, teamType: Int) {
        RetrofitAchieve.getIntelligence(event, teamType, object : DefaultObserver<ArrayList<InfromationBean>>() {
            override fun onSuccess(result: ResponseResult<ArrayList<InfromationBean>>?) {
                // A null result triggers no callback at all, so the view hears neither success nor
                // failure.
                if (isViewActive() && result != null) {
                    getView().onSuccessCallBack(result.data)
                }
            }
            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive()) {
                    getView().onFaile(code, eMsg, 0)
                }
            }
        })

    }

}
