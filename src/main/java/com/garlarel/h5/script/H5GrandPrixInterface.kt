/*
 * Exposes methods to page JavaScript through a WebView bridge and turns each call into an EventBus
 * event or a request to finish the page on the H5Contract.View. JavascriptInterface methods are
 * invoked off the main thread.
 */
package com.garlarel.h5.script

import android.webkit.JavascriptInterface
import com.garlarel.h5.bean.H5FocusTurnEvent
import com.garlarel.h5.bean.H5ToPersonCenterBean
import com.garlarel.h5.contract.H5Contract
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import org.greenrobot.eventbus.EventBus

class H5GrandPrixInterface(private val viewCallback: H5Contract.View) {

    @JavascriptInterface
    fun startPerson(userId:Int) {
        LogUtil.i("webView userid",userId.toString()+"")
        // Posted non-sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(H5ToPersonCenterBean(userId))

    }
    @JavascriptInterface
    fun startEuropeanCup(id:Int) {
        LogUtil.i("webView userid",id.toString()+"")
        // Posted sticky, so a subscriber that registers later still receives it; the id is only
        // logged.
        EventBus.getDefault().postSticky(H5FocusTurnEvent(2));
        // The page finishes only when isSingIN is true; otherwise it stays open.
        val singIN = BaseManager.getInstance().isSingIN
        if (singIN)
            viewCallback.finishPage();
    }

    @JavascriptInterface
    fun startEuropeanCup() {
        LogUtil.i("webView userid"," 跳转了")
        EventBus.getDefault().postSticky(H5FocusTurnEvent(2))
        val singIN = BaseManager.getInstance().isSingIN
        if (singIN)
            viewCallback.finishPage()
    }

    @JavascriptInterface
    fun ClosePerson() {
        viewCallback.finishPage();
    }


}
