/*
 * A bridge object that lets page JavaScript report an image URL over EventBus and hand script text
 * back to the same WebView to run.
 */
package com.garlarel.h5.script

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.garlarel.h5.bean.H5LongClickBean
import com.garlarel.h5.contract.H5Contract
import org.greenrobot.eventbus.EventBus

class H5InjectedObjectInterface(private val webView: WebView,private val viewCallback: H5Contract.View) {

    @JavascriptInterface
    fun getImgViewUrl(url: String?) {
        EventBus.getDefault().post(url?.let { H5LongClickBean(it,1) })
    }

    @JavascriptInterface
    fun loadViewJs(jsValue:String) {
        // Bridge calls arrive off the UI thread, so loadUrl is posted to the WebView; the text
        // runs as a javascript: URL.
        webView.post(Runnable {
            webView.loadUrl("javascript:$jsValue")
        })
    }

    @JavascriptInterface
    fun startFunction(data:String){
        webView.post(Runnable {
            webView.loadUrl("javascript:$data")
        })
    }

}
