package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import com.evratro.mvpbase.view.BaseView

interface LiveLineUpCallBack {

    /**
     * LineUpFragment implements this, and both callbacks end its pull-to-refresh state.
     */
    interface View : BaseView {

        /**
         * 获取 直播 球队 阵容
         *
         * @param resp
         */
        fun onGetLiveLineUpSuccess(resp: GetLiveLineUpResp)

        /**
         * 失败
         *
         * @param code
         * @param message
         * @param reqCode
         */
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }

}
