/*
 * Requests a match's live-video tabs by event id and passes the result to the attached view. On
 * success the view gets the tab list; on failure it gets the error with FAILE_CODE_TABS. Both
 * callbacks do nothing once isViewActive is false.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.mvpbase.presenter.BasePresenter

class LiveMainPresenter_bk:BasePresenter<LiveMainCallBack_bk.View>() {



    override fun onStart() { }

    companion object {

        /**
         * 请求赛程失败
         */
        const val FAILE_CODE_TABS = 1
    }


    fun getLiveTabs(event_id:Int){
        BallGameRetrofit.getLiveTabs(event_id,object : DefaultObserver<List<LiveTabBean>>() {
            override fun onSuccess(result: ResponseResult<List<LiveTabBean>>) {
                if (isViewActive) {
                    view?.onTabsSuccess(result.data as List<LiveTabBean>)

                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    // The third argument tells the view which request failed; in this presenter
                    // that is always the tab request.
                    view?.onReqFaile(code,eMsg, FAILE_CODE_TABS)
                }
            }
        })
    }
}
