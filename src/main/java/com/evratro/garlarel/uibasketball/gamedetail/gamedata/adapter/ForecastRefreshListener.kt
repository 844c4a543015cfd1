/*
 * Reacts to a successful forecast by posting a refresh event on the default EventBus, so
 * subscribers can reload game data; the error and cancel callbacks do nothing.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import com.evratro.garlarel.uibasketball.gamedetail.forecast.ForecastDialogView_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.event.RefeshGameDataEvent
import com.evratro.mvpbase.dialog.BaseDialogView

import org.greenrobot.eventbus.EventBus

/**
 * 预测成功监听，发送刷新数据信息
 */
internal class ForecastRefreshListener :
    ForecastDialogView_bk.ForecastSuccessListener {
    override fun accessSuccessful(
        dialog: BaseDialogView?,
        myForecast: Int,
    ) {
        // Posts a new event on each success and ignores the dialog and forecast value passed in.
        EventBus.getDefault().post(RefeshGameDataEvent())
    }

    override fun error(error: String) {}

    override fun cancel(img: String) {}
}
