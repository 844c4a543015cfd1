/*
 * Presenter bound to ExpertDetailPayContract.View; its only member, onStart, does nothing when
 * called.
 */
package com.evratro.garlarel.ui.expert.presenter

import com.evratro.garlarel.ui.expert.contract.ExpertDetailPayContract
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertDetailPayPresenter : BasePresenter<ExpertDetailPayContract.View?>() {

    override fun onStart() {
    }
}
