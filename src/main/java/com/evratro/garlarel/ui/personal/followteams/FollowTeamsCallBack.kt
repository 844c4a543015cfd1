/*
 * Contract FollowTeamsActivity implements to receive a loaded page of followed teams, or a failed
 * request's code, message and request code.
 */
package com.evratro.garlarel.ui.personal.followteams

import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.evratro.mvpbase.view.BaseView

interface FollowTeamsCallBack {
    interface View: BaseView {
        fun onGetFollowTeamListSuccess(list: List<FollowTeamBeanDb>)
        fun onReqFaile(code: Int, message: String?, reqCode: Int)
    }
}
