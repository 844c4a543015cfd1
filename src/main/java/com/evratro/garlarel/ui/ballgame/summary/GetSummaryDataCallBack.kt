/*
 * Callbacks a summary screen implements to get results back. Successes arrive as summary data, the
 * event list, live data and the forecast index. A failure arrives through onReqFaile with a code,
 * an optional message and reqCode.
 */
package com.evratro.garlarel.ui.ballgame.summary

import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.bean.GetSummaryDataResp
import com.evratro.mvpbase.view.BaseView

/**
 * 赛事概况
 */
interface GetSummaryDataCallBack {

    interface View : BaseView {
        /**
         * 获取概况数据 成功
         */

        fun onGetSummaryDataSuccess(resp: GetSummaryDataResp)
        /**
         * 获取事件列表数据 成功
         */
        fun onGetEventList()

        /**
         * 获取直播数据 成功
         */
        fun onGetLiveDatas()
        /**
        *  足球指数
        */

        fun onGetForecastIndexSuccess(resp: ForecastItem)
        /**
         * 网络请求失败
         */
        fun onReqFaile(code: Int, message: String?, reqCode: Int)

    }
}
