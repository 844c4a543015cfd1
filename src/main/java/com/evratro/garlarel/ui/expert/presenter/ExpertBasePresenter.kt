/*
 * Presenter for ExpertContract.View whose onStart and toConfirmOrder have empty bodies, so calling
 * them has no effect.
 */
package com.evratro.garlarel.ui.expert.presenter

import com.evratro.garlarel.ui.expert.contract.ExpertContract
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertBasePresenter : BasePresenter<ExpertContract.View>() {

    override fun onStart() {
    }

    fun toConfirmOrder(map: HashMap<String, Any>) {
    }
}
