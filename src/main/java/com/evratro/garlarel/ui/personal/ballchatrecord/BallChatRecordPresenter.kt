/*
 * Requests one page of chat records for a year, month and sport type through RetrofitAchieve, and
 * hands the response or the error to the attached view.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.personal.ballchatrecord.bean.GetBallChatRecordListResp
import com.evratro.mvpbase.presenter.BasePresenter

class BallChatRecordPresenter : BasePresenter<BallChatRecordCallBack.View>(){
    companion object {
        /**
         * Sent as the third argument of onReqFaile whenever the record-list request fails.
         */
        const val FAILE_CODE_BASEDATA = 1
    }

    override fun onStart() {
    }

    /**
     * 获取对话记录列表
     */
    fun getBallChatRecordList(year: Int, month: Int, page: Int, pageSize: Int, sport_type: Int) {
        RetrofitAchieve.ballChatRecordList(year, month, page, pageSize, sport_type, object :DefaultObserver<GetBallChatRecordListResp>(){
            override fun onSuccess(result: ResponseResult<GetBallChatRecordListResp>) {
                // The reply arrives later, so each callback first checks that the view is still
                // active before touching it.
                if(isViewActive()){
                    view?.onGetBallChatRecordListSuccess(result.data)
                }
            }
            override fun onException(code: Int, eMsg: String) {
                if(isViewActive()){
                    view?.onReqFaile(code, eMsg, FAILE_CODE_BASEDATA)
                }
            }
        })
    }
}
