/*
 * Presenter typed to ChoseGameContract.View whose onStart does nothing, so it sends no requests.
 */
package com.evratro.garlarel.ui.personal.bankcard.presenter

import com.evratro.garlarel.ui.personal.recommendation.contract.ChoseGameContract
import com.evratro.mvpbase.presenter.BasePresenter

class AddBankPresenter : BasePresenter<ChoseGameContract.View>() {


    override fun onStart() {
    }
}
