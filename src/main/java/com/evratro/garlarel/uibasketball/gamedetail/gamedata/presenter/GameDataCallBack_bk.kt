/*
 * Declares the view callbacks for game data: one receives a possibly null GetGameDataAllResp_bk
 * result, the other a failure code, message and request code.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.presenter

import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GetGameDataAllResp_bk
import com.evratro.mvpbase.view.BaseView

/**
 *@description 比赛数据
 */
interface GameDataCallBack_bk {
    interface View : BaseView {
        fun onGameDataSuccess(result: GetGameDataAllResp_bk?)
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
