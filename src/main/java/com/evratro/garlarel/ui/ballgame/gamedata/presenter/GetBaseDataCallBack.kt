/*
 * Defines the view callbacks a presenter calls when the basic game data request succeeds, possibly
 * with null, or fails.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.presenter

import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp
import com.evratro.mvpbase.view.BaseView

interface GetBaseDataCallBack {

    interface View : BaseView {
        fun onGetBaseDataSuccess(resp:GetGameBaseDataResp?)
        fun onReqFaile(code: Int, message: String?, reqCode: Int)

    }

}
