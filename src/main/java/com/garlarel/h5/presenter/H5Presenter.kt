/*
 * A presenter bound to SuccessKContract.View whose onStart does nothing.
 */
package com.garlarel.h5.presenter

import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.presenter.BasePresenter

class H5Presenter: BasePresenter<SuccessKContract.View>() {
    override fun onStart() {
    }
}
