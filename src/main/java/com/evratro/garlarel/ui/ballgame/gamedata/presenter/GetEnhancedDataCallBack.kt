/*
 * Defines the view callbacks for the enhanced game data request: a non-null response on success,
 * or an error code, message and request code.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter

import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameEnhancedDataResp
import com.evratro.mvpbase.view.BaseView

interface GetEnhancedDataCallBack {


    interface View : BaseView {
        fun onGetEnhancedDataSuccess(resp:GetGameEnhancedDataResp)
        fun onReqFaile(code: Int, message: String?, reqCode: Int)

    }
}
