/*
 * Bridge object that the page calls from JavaScript. A login request is kept in loginBean and
 * answered either at once, when ISSINGIN is set, or later when an H5LoginCallBackBean arrives on
 * EventBus. Share requests are forwarded as EventBus events. The HTTP methods pass a shared
 * FastHttpCallBack that sends results to callJs, and every answer to the page goes through callJs,
 * which posts to the WebView. EventBus registration follows the WebView's window attachment, so a
 * detached page receives no login events.
 */
package com.garlarel.h5.script

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.garlarel.h5.bean.H5LoginBean
import com.garlarel.h5.bean.H5LoginCallBackBean
import com.garlarel.h5.bean.H5ShareBean
import com.garlarel.h5.contract.H5Contract
import com.garlarel.h5.imp.FastHttpCallBack
import com.garlarel.h5.util.H5GetNetUtil
import com.garlarel.h5.util.H5PostNetUtil
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The "H5JavascriptInterface" object of the H5 pages (H5Fragment, H5HasRefreshFragment).
 * Login and share requests are posted on EventBus for H5ICTController; the page switches of
 * H5Contract.View go to the hosting fragment; GET and POST requests answer the JS function the
 * page names. Runs on the WebView's JS thread, so page calls go back through webView.post.
 */
class H5JavascriptInterface(private val webView: WebView, context: Context, private val viewCallback: H5Contract.View) {

    /**
     * One Gson instance is reused for every bridge call.
     */
    private val gson = Gson()

    /**
     * 最近一次登录请求，登录页关闭（H5LoginCallBackBean）时回调它的 callBackMethod
     */
    private var loginBean: H5LoginBean? = null

    init {
        // Registers here as well as on attach, because no attach callback fires if the view is
        // already attached; register checks isRegistered, so a second call does nothing.
        register()
        // 页面移出窗口后不再接收登录回调
        webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                register()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // this@H5JavascriptInterface names the bridge, not the anonymous listener.
                if (EventBus.getDefault().isRegistered(this@H5JavascriptInterface)) {
                    EventBus.getDefault().unregister(this@H5JavascriptInterface)
                }
            }
        })
    }

    private fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 登录，data 如 {"callBackMethod":"onLogin","reload":true}。
     * reload 决定登录状态变化后页面是否重新加载；已登录时直接回调
     */
    @JavascriptInterface
    fun login(data: String?) {
        // Missing or bad data still gives a default H5LoginBean, so the request is remembered and
        // its reload choice applied.
        val bean = fromJson(data, H5LoginBean::class.java) ?: H5LoginBean()
        loginBean = bean
        // The reload choice is applied before the branch, so it holds whether or not the user is
        // already signed in.
        viewCallback.reLoadStyle(bean.reload)
        if (SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            // Posted because JavascriptInterface methods run off the main thread.
            webView.post { answerLogin() }
        } else {
            EventBus.getDefault().post(bean)
        }
    }

    /**
     * 登录页关闭后回调页面：参数为当前 token，未登录时为空字符串
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: H5LoginCallBackBean) {
        // Each close event answers the pending login at most once, because answerLogin clears
        // loginBean.
        answerLogin()
    }

    private fun answerLogin() {
        // With no pending request, for example on a second close event, nothing is sent.
        val bean = loginBean ?: return
        loginBean = null
        // Sign-in state is read again at answer time, so a user who closed the login page without
        // signing in gets an empty string.
        val token = if (SPfUtil.getInstance().getBoolean("ISSINGIN")) SPfUtil.getInstance().getString("TOKEN") else ""
        callJs(bean.callBackMethod, token)
    }

    /**
     * 分享，data 为 H5ShareBean 的 json：title、summary、images、linkUrl、platform
     */
    @JavascriptInterface
    fun share(data: String?) {
        // Empty or unparsable data drops the share request without telling the page.
        val bean = fromJson(data, H5ShareBean::class.java) ?: return
        EventBus.getDefault().post(bean)
    }

    //是否允许下拉刷新
    @JavascriptInterface
    fun refreshState(state: Boolean) {
        // Called directly on the JavaScript thread, whereas hideBar, showBar and finishPage post
        // to the WebView's thread.
        viewCallback.refreshState(state)
    }

    //登录状态变化后是否重新加载
    @JavascriptInterface
    fun reLoadStyle(style: Boolean) {
        viewCallback.reLoadStyle(style)
    }

    @JavascriptInterface
    fun hideBar() {
        // View changes are posted to the WebView's thread rather than run on the JavaScript
        // thread.
        webView.post { viewCallback.hideBar() }
    }

    @JavascriptInterface
    fun showBar() {
        webView.post { viewCallback.showBar() }
    }

    @JavascriptInterface
    fun finishPage() {
        webView.post { viewCallback.finishPage() }
    }

    /**
     * GET 请求，结果（或失败信息）以字符串回调 callBack
     */
    @JavascriptInterface
    fun httpGet(url: String?, callBack: String) {
        // Each request gets a new util. callBack goes into the request and is also the function
        // name that jsCallBack answers.
        val util = H5GetNetUtil()
        util.commonGet(util.getRequestForGet(url, callBack), callBack, jsCallBack)
    }

    /**
     * POST 请求，json 作为请求体，结果以字符串回调 callBack
     */
    @JavascriptInterface
    fun httpPost(url: String?, json: String?, callBack: String) {
        val util = H5PostNetUtil()
        util.commonPost(util.getRequestForPostJson(url, json, callBack), callBack, jsCallBack)
    }

    /**
     * Sends every HTTP result text to the page function whose name came with the request.
     */
    private val jsCallBack = object : FastHttpCallBack {
        override fun callBackMethod(method: String, data: String) {
            callJs(method, data)
        }
    }

    /**
     * 调用页面的 js 方法，例如 method "onData"、data "a'b" 执行 javascript:onData("a'b")
     */
    private fun callJs(method: String, data: String) {
        // An empty method name sends nothing.
        if (method.isEmpty()) return
        webView.post {
            // JSONObject.quote wraps data in double quotes and escapes quotes, backslashes and
            // control characters, so it arrives as one JavaScript string literal. For example, a"b
            // becomes "a\"b".
            webView.loadUrl("javascript:$method(${JSONObject.quote(data)})")
        }
    }

    private fun <T> fromJson(data: String?, type: Class<T>): T? {
        if (data.isNullOrEmpty()) return null
        return try {
            gson.fromJson(data, type)
        } catch (e: Exception) {
            LogUtil.i("H5JavascriptInterface", "bad json: $data")
            null
        }
    }
}
