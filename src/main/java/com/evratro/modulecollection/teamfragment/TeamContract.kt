/*
 * Declares what a followed-team screen must accept: a new team list, a failure with code and
 * message, or a success.
 */
package com.evratro.modulecollection.teamfragment

import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.evratro.mvpbase.view.BaseView

interface TeamContract {
    interface View : BaseView {
        fun refreshData(followTeamBeanDb: List<FollowTeamBeanDb>)
        fun onFailt(code: Int, message: String?)
        fun showSuccess(code: Int, message: String?)
    }
}
