/*
 * Declares what the expert detail screen must handle: loaded detail data, or a failed request with
 * its code, message and request code.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import com.evratro.garlarel.ui.ballgame.experts.detail.bean.GetExpertDetailDataResp
import com.evratro.mvpbase.view.BaseView

interface ExpertDetailCallBack {
    interface View: BaseView{
        fun onGetExpertDetailData(resp: GetExpertDetailDataResp)

        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
