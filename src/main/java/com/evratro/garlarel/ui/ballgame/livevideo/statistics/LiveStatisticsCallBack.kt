/*
 * Contract the live statistics presenter uses to report a loaded reply or a failed request back to
 * its view.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import com.evratro.mvpbase.view.BaseView

interface LiveStatisticsCallBack {

    interface View: BaseView {
        // 获取数据成功
        fun onGetLiveStatisticsSuccess(resp: GetLiveStatisticsResp)

        fun onReqFaile(code: Int, message: String?, requestCode: Int)
    }
}
