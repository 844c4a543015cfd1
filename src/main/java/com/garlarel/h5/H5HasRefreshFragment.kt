/*
 * Shows a web page in a WebView wrapped by a SmartRefreshLayout and decides, when the view is
 * created, whether to load a locally unpacked offline package or the network URL. onViewCreated
 * registers the fragment with EventBus and calls init. init runs toCheackOffLine, which may
 * rewrite url and set isOffline, before initWebView attaches three JavaScript bridges, settings,
 * clients and long-press handling, loads the page through downLoad and sets up pull-to-refresh.
 * downLoad adds a login token only for online pages on the same host as HttpURL.getBaseUrl().
 * EventBus events and H5Contract.View callbacks later reload the page, load it again, or toggle
 * refresh.
 */
package com.garlarel.h5

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.MvpBaseFragment
import java.io.File
import me.jingbin.progress.WebProgress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class H5HasRefreshFragment(urlIn: String = "") :
    MvpBaseFragment<BaseNullKtPresenter>(),
    H5Contract.View {

    var h5JavascriptInterface: H5JavascriptInterface? = null
    /**
     * Set to true only by toCheackOffLine when a local package is used; downLoad then adds no
     * token.
     */
    var isOffline = false
    var oldY = 0
    var touchY = 0f
    /**
     * Gates the reload triggered by EventEntity codes 100 and 101; changed through reLoadStyle.
     */
    var reloadStyle = true

    /**
     * Starting page address; toCheackOffLine may replace it with the local server address, and
     * downLoad reads it but never writes it.
     */
    var url: String = urlIn

    var isRefresh = true
    var isLoad = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        init()
    }

    fun init() {
        if (toCheackOffLine()) {
            Log.d("H5", "onViewCreated: 走离线包")
            startServer()
        } else {
            Log.d("H5", "onViewCreated: 走网络")
            initWebView()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: NetWorkStatu) {
        // Losing connectivity marks the shared server flag as down; regaining it does not set the
        // flag back here.
        if (!event.isNetWorkConn) H5Manager.get().serverIsOk = false
    }

    fun startServer() {
        initWebView()
    }

    fun initWebView() {
        // Passing true also clears cached files on disk, so the page is fetched fresh.
        requireView().findViewById<WebView>(R.id.h5webView).clearCache(true)
        // The bridge is built only when the activity and its base context exist; it is then
        // exposed to page scripts as "H5JavascriptInterface".
        h5JavascriptInterface =
            activity?.baseContext?.let {
                H5JavascriptInterface(
                    requireView().findViewById(R.id.h5webView),
                    it,
                    this
                )
            }
        //Android与js交互
        requireView().findViewById<WebView>(R.id.h5webView).addJavascriptInterface(
            h5JavascriptInterface!!,
            "H5JavascriptInterface"
        )
        //自研与js交互
        requireView().findViewById<WebView>(R.id.h5webView)
            .addJavascriptInterface(H5GrandPrixInterface(this), "Android")

        //h5游戏的 与js交互
        requireView().findViewById<WebView>(R.id.h5webView).addJavascriptInterface(
            H5InjectedObjectInterface(requireView().findViewById(R.id.h5webView), this),
            "injectedObject"
        )

        requireView().findViewById<WebView>(R.id.h5webView).settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            requireView().findViewById<WebView>(R.id.h5webView).isHorizontalScrollBarEnabled = false
            requireView().findViewById<WebView>(R.id.h5webView).isVerticalScrollBarEnabled = false
            // Appends " garlarel/" plus the app version name to the default user agent, so pages
            // and servers can recognise this app.
            userAgentString = "$userAgentString garlarel/${Utils.getBaseAppVersionName()}"
        }

        // Both this client's onPageFinished and the chrome client's progress of 100 stop the
        // refresh spinner, so it stops on whichever callback comes first.
        requireView().findViewById<WebView>(R.id.h5webView).webViewClient =
            H5WebViewClient(requireView().findViewById<WebProgress>(R.id.webProgress), object :
                    H5WebViewClient.WebViewClientListener {
                    override fun onPageFinished() {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh()
                    }

                    override fun onPageStarted() {
                    }
                })

        requireView().findViewById<WebView>(R.id.h5webView).webChromeClient =
            H5WebChromeClient(object :
                    H5WebChromeClient.H5WebChromeClientImp {
                    override fun setProgress(progress: Int) {
                        if (progress == 100) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .finishRefresh()
                        }
                    }

                })

        setLongClick()
        downLoad()
        addRefreshLayout()
    }


    /**
     * 离线包检测
     * return true 拉起本地服务加载离线包
     * return false 走网络相关
     */
    fun toCheackOffLine(): Boolean {
        val url = url.run {
            if (startsWith("http")) {
                return@run substringAfter("/").substringAfter("/").substringAfter("/")
            }
            return@run this
        }

        // When ROMTools.isVivo() is true, the network page is always used.
        if (ROMTools.isVivo()) return false

        //判断下服务器是否开启离线包
        val h5_offline = SPfUtil.getInstance().getString("H5_OFFLINE")
        // The offline list stored under H5_OFFLINE must contain the full field url, not the
        // shortened path, or the network page is used.
        if (!h5_offline.contains(this.url)) {
            Log.d("H5", "服务器未开启离线包")
            return false
        }

        //判断本地是否存在离线包 有的话 就用本地离线包
        if (url.trim { it <= ' ' }.isNotEmpty() && File(Config.H5_SRC_PATH + url).exists()) {
            // In the example, url becomes getRootUrl() + "/game/index.html", so the WebView loads
            // the package from the local server.
            this.url = H5Manager.get().getRootUrl() + "/" + url
            isOffline = true
            return true
        }
        return false
    }

    fun addRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(MaterialHeader(activity))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(activity))
        // Pulling down reloads the current WebView URL; the WebView and chrome client callbacks
        // end the refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    requireView().findViewById<WebView>(R.id.h5webView).reload() // 刷新
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }

            })


        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableRefresh(true)
        // Only pull-to-refresh is active; the load-more footer is attached but disabled.
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the fragment's container adds the view afterwards.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_h5_refresh_web, null)
    }

    fun setLongClick() {
        requireView().findViewById<WebView>(R.id.h5webView)
            .setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val result = requireView().findViewById<WebView>(R.id.h5webView).hitTestResult
                    // Only image hit results are handled: the image URL from extra is posted as an
                    // H5LongClickBean and the press is consumed.
                    if (result.type == WebView.HitTestResult.IMAGE_TYPE
                        || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                    ) {
                        EventBus.getDefault().post(result.extra?.let { H5LongClickBean(it, 0) })
                        return true
                    }
                    // Returning false for other hit types lets the WebView handle the long press
                    // normally.
                    return false
                }
            })
    }


    fun downLoad() {
        // The local copy takes the token, so the field url never builds up repeated token
        // parameters when downLoad runs again.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event: EventEntity) {

        // Codes 100 and 101 load the page again with the current token, but only while reloadStyle
        // is true.
        if (event.code == 101 || event.code == 100) {
            if (this.reloadStyle) downLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event: H5PageStateEvent) {
        // RELOAD reloads the URL already in the WebView; REFRESH goes through downLoad and
        // rebuilds the URL and token from the field.
        if (event.state == H5PageStateEvent.PageStateImpl.RELOAD) {
            requireView().findViewById<WebView>(R.id.h5webView).reload()
        } else if (event.state == H5PageStateEvent.PageStateImpl.REFRESH) {
            downLoad()
        }
    }

    override fun finishPage() {
    }

    override fun hideBar() {

    }

    override fun showBar() {

    }

    //是否刷新
    override fun refreshState(state: Boolean) {
        // Runs the change on the UI thread so callers on other threads can use it; nothing happens
        // when the fragment has no activity.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setEnableRefresh(state)
            }
        })

    }

    //是否重加载
    override fun reLoadStyle(style: Boolean) {
        reloadStyle = style
    }


}
