/*
 * Requests line-up data for an event through BallGameRetrofit and passes the outcome to the
 * attached LineUpCallBack_bk.View. The success and error paths both deliver only while
 * isViewActive() is true, so a result that arrives after that check fails is dropped. Failures are
 * tagged with FAILE_CODE_LINEUP so the view can tell which request failed.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpResp_bk
import com.evratro.mvpbase.presenter.BasePresenter

class LineUpPresenter_bk : BasePresenter<LineUpCallBack_bk.View>() {

    override fun onStart() {

    }

    fun getLineUpData(event_id : Int?){
        BallGameRetrofit.getLineUpData(event_id,object : DefaultObserver<LineUpResp_bk>(){
            override fun onSuccess(result: ResponseResult<LineUpResp_bk>) {
                if (isViewActive()){
                    // result.data is handed over as is, with no null or content check here.
                    view?.onGetLineUpSuccess(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()){
                    view?.onReqFaile(code, eMsg,
                        FAILE_CODE_LINEUP
                    )
                }
            }

        })
    }

    companion object {
        const val FAILE_CODE_LINEUP = 1
    }

}
