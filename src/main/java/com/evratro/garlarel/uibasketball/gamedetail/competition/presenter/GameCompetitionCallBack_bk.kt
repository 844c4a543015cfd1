/*
 * Contract for the basketball game-status screen. Its View receives the parsed
 * GameCompetitionResp_bk on success, or the error code, the message and which request failed.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.presenter

import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameCompetitionResp_bk
import com.evratro.mvpbase.view.BaseView

/**
 *@description 篮球 赛况
 */
interface GameCompetitionCallBack_bk {
    interface View : BaseView {
        fun onGameCompetitionSuccess(result: GameCompetitionResp_bk?)
        /**
         * reqCode says which request failed (GameCompetitionPresenter_bk.FAILE_CODE_GAMEINFO).
         */
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
