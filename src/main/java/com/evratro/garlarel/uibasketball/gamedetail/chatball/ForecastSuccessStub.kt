/*
 * Implements ForbiddenDialog.ForecastSuccessListener with empty bodies, so the success, cancel and
 * error callbacks are accepted and ignored.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import com.evratro.garlarel.ui.home.v2.dialog.ForbiddenDialog
import com.evratro.mvpbase.dialog.BaseDialogFragment

class ForecastSuccessStub : ForbiddenDialog.ForecastSuccessListener {
    override fun accessSuccessful(dialog: BaseDialogFragment?, myForecast: Int) {
    }

    override fun cancel(img: String?) {

    }

    override fun error(error: String?) {
    }

}
