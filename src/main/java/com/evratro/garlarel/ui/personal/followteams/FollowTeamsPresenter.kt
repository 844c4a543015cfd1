/*
 * Presenter typed to FollowTeamsCallBack.View; its onStart is empty, so it starts no work of its
 * own.
 */
package com.evratro.garlarel.ui.personal.followteams

import com.evratro.mvpbase.presenter.BasePresenter

class FollowTeamsPresenter : BasePresenter<FollowTeamsCallBack.View>() {

    companion object {
        const val FAILE_CODE_BASEDATA = 1 //获取基础数据失败
    }

    override fun onStart() {
    }
}
