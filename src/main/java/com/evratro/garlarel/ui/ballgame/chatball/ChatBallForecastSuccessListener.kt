/*
 * Supplies a ForbiddenDialog.ForecastSuccessListener whose success, cancel and error callbacks all
 * have empty bodies.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import com.evratro.garlarel.ui.home.v2.dialog.ForbiddenDialog
import com.evratro.mvpbase.dialog.BaseDialogFragment

// Results of the forbidden dialog are deliberately ignored here.
class ChatBallForecastSuccessListener : ForbiddenDialog.ForecastSuccessListener {

    /**
     * Neither the dialog nor the forecast value is kept, and nothing is dismissed here.
     */
    override fun accessSuccessful(dialog: BaseDialogFragment?, myForecast: Int) {

    }

    override fun cancel(img: String?) {

    }

    override fun error(error: String?) {

    }
}
