/*
 * Hosts a WebView that loads either a locally served offline copy of a page or the network URL. It
 * also adds the JavaScript bridges and turns scroll and touch gestures into AppBarLayoutExpndBean
 * events. onViewCreated registers with EventBus and calls init, where toCheackOffLine may rewrite
 * url and set isOffline before initWebView configures the view and downLoad loads the page. A
 * timestamp shared by the listeners records the last finished load or short tap, and app-bar
 * expand events are held back for 1.5 seconds after it. EventBus events can mark the server as
 * down, reload the page or start a fresh downLoad.
 */
package com.garlarel.h5

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.garlarel.h5.bean.AppBarLayoutExpndBean
import com.garlarel.h5.bean.H5LongClickBean
import com.garlarel.h5.bean.H5PageStateEvent
import com.garlarel.h5.contract.H5Contract
import com.garlarel.h5.script.H5GrandPrixInterface
import com.garlarel.h5.script.H5InjectedObjectInterface
import com.garlarel.h5.script.H5JavascriptInterface
import com.garlarel.lib.base.ROMTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.net.HttpURL
import com.garlarel.lib.net.NetWorkStatu
import com.garlarel.lib.utils.Utils
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.MvpBaseFragment

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import me.jingbin.progress.WebProgress

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class H5Fragment() : MvpBaseFragment<BaseNullKtPresenter>(), H5Contract.View {

    var h5JavascriptInterface: H5JavascriptInterface? = null
    var oldY: Int = 0
    /**
     * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a swipe.
     */
    var touchY = 0f

    /**
     * Set through reLoadStyle; when false, EventEntity codes 100 and 101 no longer trigger
     * downLoad.
     */
    var reloadStyle = true

    /**
     * Stores the URL before the view exists; init reads it later from onViewCreated.
     */
    constructor(_url: String = "") : this() {
        url = _url
    }

    var url = ""
    /**
     * Becomes true only when toCheackOffLine rewrites url to the local root, and downLoad then
     * adds no token.
     */
    var isOffline = false
    // false: never use the offline package (H5WebActivity's isOpenOffline)
    var openOffline = true

    /**
     * isRefresh and isLoad flip as a pair: reaching the top uses up isRefresh and arms isLoad,
     * while scrolling down more than 200 px past oldY uses up isLoad and re-arms isRefresh.
     */
    var isRefresh = true
    var isLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        init()
    }

    fun init() {
        // The check must run first because it may rewrite url, which downLoad reads at the end of
        // initWebView.
        if (toCheackOffLine()) {
            Log.d("H5", "onViewCreated: 走离线包")
            startServer()
        } else {
            Log.d("H5", "onViewCreated: 走网络")
            initWebView()
        }
    }

    //网络状态监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: NetWorkStatu) {
        if (!event.isNetWorkConn) {
            // Only connectivity loss is handled here; nothing in this class sets the flag back to
            // true.
            H5Manager.get().serverIsOk = false
        }
    }

    fun startServer() {
        initWebView()
    }

    private fun initWebView() {

        val id = R.id.h5webView
        requireView().findViewById<WebView>(id).clearCache(true)

        // If the activity or its base context is null, the interface stays null.
        this.h5JavascriptInterface = activity?.baseContext?.let {
            H5JavascriptInterface(requireView().findViewById<WebView>(id), it, this)
        }

        requireView().findViewById<WebView>(id).addJavascriptInterface(h5JavascriptInterface!!, "H5JavascriptInterface")
        requireView().findViewById<WebView>(id).addJavascriptInterface(H5GrandPrixInterface(this), "Android")
        requireView().findViewById<WebView>(id).addJavascriptInterface(H5InjectedObjectInterface(requireView().findViewById<WebView>(id), this), "injectedObject")
        requireView().findViewById<WebView>(id).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(id).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(id).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(id).settings.javaScriptCanOpenWindowsAutomatically = true


        requireView().findViewById<WebView>(id).isHorizontalScrollBarEnabled = false
        requireView().findViewById<WebView>(id).isVerticalScrollBarEnabled = false
        // Appends " garlarel/" and the app version so pages can recognise the app's WebView.
        val s = requireView().findViewById<WebView>(id).settings.userAgentString + " garlarel/" + Utils.getBaseAppVersionName()
        requireView().findViewById<WebView>(id).settings.userAgentString = s

        // time of the last finished page load or short tap
        val time = Ref.LongRef().apply { element = 0 }


        val client = H5WebViewClient(requireView().findViewById<WebProgress>(R.id.webProgress), object : H5WebViewClient.WebViewClientListener {
            override fun onPageStarted() {

            }

            override fun onPageFinished() {
                // A single load can post FINISH both from here and from setProgress(100).
                EventBus.getDefault().post(H5PageStateEvent(H5PageStateEvent.PageStateImpl.FINISH))
            }

        })
        requireView().findViewById<WebView>(id).webViewClient = client

        val imp = object : H5WebChromeClient.H5WebChromeClientImp {
            override fun setProgress(newProgress: Int) {
                if (newProgress == 100) {
                    // Marks completion so scroll and touch gestures shortly after a load do not
                    // expand the app bar.
                    time.element = System.currentTimeMillis()

                    EventBus.getDefault().post(H5PageStateEvent(H5PageStateEvent.PageStateImpl.FINISH))
                }
            }


        }
        val h = H5WebChromeClient(imp)

        requireView().findViewById<WebView>(id).webChromeClient = h
        // Listeners are attached before downLoad so the first load is already observed.
        setLongClick()
        downLoad()

        requireView().findViewById<WebView>(id).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY > scrollY && scrollY < 50 && isRefresh) {
                //上滑刷新
                isRefresh = false
                isLoad = true
                // Example: a load finishes at 1000 ms and the top is reached at 2000 ms, a gap of
                // 1000, so nothing is posted; at 3000 ms the gap is 2000 and expand is posted.
                if (System.currentTimeMillis() - time.element > 1500) {
                    EventBus.getDefault().post(AppBarLayoutExpndBean(true))
                }
            } else {
                if (oldScrollY - oldY > 200 && isLoad) {
                    isLoad = false
                    isRefresh = true
                }
            }
        }
        requireView().findViewById<WebView>(id).setOnTouchListener { v, event ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                touchY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                val timeNumber = 1000 * 1.5
                // A release within 80 px of the press counts as a tap. It refreshes the timestamp
                // and returns early, so it neither expands nor collapses and also blocks expanding
                // for the next 1.5 s.
                if (abs(event.y - touchY) < 80) {
                    time.element = System.currentTimeMillis()
                    return@setOnTouchListener false
                }
                if (isLoad) {
                    //下滑刷新
                    if (System.currentTimeMillis() - time.element > timeNumber) {
                        EventBus.getDefault().post(AppBarLayoutExpndBean(true))
                    }
                } else {
                    // After scrolling down (isLoad false), a release always collapses, with no
                    // time check.
                    EventBus.getDefault().post(AppBarLayoutExpndBean(false))
                    //上滑加载

                }
            }
            // Returning false leaves the touch for the WebView to handle as usual.
            return@setOnTouchListener false
        }

    }

    /**
     * Returns true only when openOffline is set, ROMTools.isVivo() is false, the stored H5_OFFLINE
     * string contains url, and a local file exists for its path.
     */
    fun toCheackOffLine(): Boolean {

        if (!openOffline) return false

        var tempUrl = url
        if (tempUrl.startsWith("http")) {
            tempUrl = tempUrl.substringAfter("/").substringAfter("/").substringAfter("/")
        }

        if (ROMTools.isVivo()
        ) {
            return false
        }

        val number = SPfUtil.getInstance().getString("H5_OFFLINE")
        if (!number.contains(url)) {
            Log.d("H5", "服务器未开启离线包")
            return false
        }

        // The blank check keeps a bare host from matching H5_SRC_PATH itself.
        if (tempUrl.trim().isNotEmpty() && File(com.garlarel.h5.Config.H5_SRC_PATH + tempUrl).exists()) {
            // Side effect: later loads use the local server root instead of the network URL.
            url = H5Manager.get().getRootUrl() + "/" + tempUrl
            isOffline = true
            return true
        }

        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(activity as Context).inflate(R.layout.fragment_h5_web, null)
    }

    fun setLongClick() {
        requireView().findViewById<WebView>(R.id.h5webView).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val result = requireView().findViewById<WebView>(R.id.h5webView).hitTestResult
                // Only image hits are consumed; the hit's extra holds the image URL passed on in
                // H5LongClickBean.
                if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取长按的url
                    EventBus.getDefault().post(result.extra?.let { H5LongClickBean(it, 0) })

                    return true
                }
                return false
            }

        })
    }

    fun downLoad() {
        // A local copy receives the token, so the url field stays unchanged and repeated calls
        // never stack tokens.
        var url = url
        val signedIn = SPfUtil.getInstance().getBoolean("ISSINGIN")
        if (signedIn && !isOffline && Uri.parse(url).host == Uri.parse(HttpURL.getBaseUrl()).host) {
            url = if (url.contains("?")) {
                "$url&token=${SPfUtil.getInstance().getString("TOKEN")}"
            } else {
                "$url?token=${SPfUtil.getInstance().getString("TOKEN")}"
            }
        }
        requireView().findViewById<WebView>(R.id.h5webView).loadUrl(url)
    }

    override fun reLoadStyle(style: Boolean) {
        reloadStyle = style
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event: EventEntity) {
        if (event.code == 101 || event.code == 100) {
            if (reloadStyle) {
                // Rebuilds the URL, so a token changed in preferences since the last load is used.
                downLoad()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event: H5PageStateEvent) {
        if (event.state == H5PageStateEvent.PageStateImpl.RELOAD) {
            // Reloads the current page as it stands, without rebuilding the token query.
            requireView().findViewById<WebView>(R.id.h5webView).reload()
        }

    }


    override fun showBar() {
    }

    override fun hideBar() {
    }

    override fun refreshState(state: Boolean) {
    }

    override fun finishPage() {
    }


}
