/*
 * Runs H5 pages inside a WebView and keeps every navigation in that same view. It shows a progress
 * bar while a page renders and injects a `window.settings` JSON object of app, device and user
 * values. Image requests are answered from a local file when `H5ImageUtil` supplies one. Per load,
 * `onPageStarted` creates a fresh image helper and notifies the listener, then
 * `onPageCommitVisible` injects settings and shows progress. Finally `onPageFinished` hides
 * progress, notifies the listener and marks the page done.
 */
package com.garlarel.h5

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garlarel.h5.imp.ImageCallBack
import com.garlarel.h5.util.H5ImageUtil
import com.garlarel.lib.BaseManager
import com.garlarel.lib.base.ROMTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.Utils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import me.jingbin.progress.WebProgress
import org.json.JSONObject

class H5WebViewClient(var progress:WebProgress,var webViewClientListener: WebViewClientListener) :WebViewClient(){

    /**
     * Set true in onPageFinished and reset to false in onPageCommitVisible, so it is false while
     * the visible page is still loading.
     */
    var isPageFinish=false
    /**
     * Replaced on every onPageStarted; while null, no image lookup can produce a path, so every
     * image falls back to normal network loading.
     */
    var fileDown:H5ImageUtil?=null


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("H5", "onPageStarted: ")
        super.onPageStarted(view, url, favicon)
        fileDown= view?.context?.let { H5ImageUtil(it) }
        webViewClientListener.onPageStarted()
    }



    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        progress.hide()
        webViewClientListener.onPageFinished()
        isPageFinish=true
        Log.d("H5","onPageFinished: "+url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Re-run on each commit so the page always sees current login, user and theme values in
        // window.settings.
        view?.loadUrl("javascript:"+injectionSetting())
        progress.setColor("#2877FF")
        progress.setColor("#002877FF","#2877FF")
        progress.show()
        isPageFinish=false
        super.onPageCommitVisible(view, url)
        Log.d("H5","onPageCommitVisible: ")
    }





    /**
     * Every URL is loaded in this same WebView and true is returned, so the system never opens it
     * elsewhere; a null view or url is consumed without loading anything.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.d("H5","覆盖加载"+url)
        if (view != null && url != null) {
            view.loadUrl(url)
        }
        return true
    }




    interface WebViewClientListener{
        fun onPageFinished()
        fun onPageStarted()
    }


        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // With a null request this becomes the text "null", but the Accept check below then
            // fails, so the request goes to default handling.
            val url= request?.url.toString()
            val j= request?.requestHeaders?.get("Accept");
            Log.d("h5_request", "shouldInterceptRequest: $j$url")
            // Only requests whose Accept header mentions image are candidates for the local cache;
            // all others load normally.
            if (request?.requestHeaders?.get("Accept")?.contains("image") == true){//过滤图片类型
                // Extensions are matched as substrings anywhere in the URL, in the order png, gif,
                // jpg, jepg; for example "a.png?x.jpg" is served as image/png.
                val webResourceResponse: WebResourceResponse?=if (url.contains(".png")){
                    getWebResourceResponse(url,"image/png","png")
                }else if(url.contains(".gif")){
                    getWebResourceResponse(url,"image/gif","gif")
                }else if(url.contains(".jpg")) {
                    getWebResourceResponse(url,"image/jepg","jpg")
                }else if(url.contains(".jepg")){
                    getWebResourceResponse(url,"image/jepg","jepg")
                }else{
                    return super.shouldInterceptRequest(view, request)
                }
                // A null response means no usable local copy, so the WebView fetches the image
                // itself.
                if (webResourceResponse==null){
                    return super.shouldInterceptRequest(view, request)
                }else{
                    return webResourceResponse
                }
            }

            return super.shouldInterceptRequest(view, request)
        }
        private fun getWebResourceResponse(url: String,mime:String,type:String): WebResourceResponse? {
            var webResourceResponse:WebResourceResponse?=null
            if (TextUtils.isEmpty(url)) return null
            var fin: FileInputStream? = null

            try {
              var imgLocatPath= ""
                // Only a path handed to the callback before downFile returns is used, because it
                // is read right after the call.
                val isDown=  fileDown?.downFile(url, "", true,object : ImageCallBack{
                    override fun imagePath(method: String, path: String) {
                        imgLocatPath= path
                    }
                })
                // An empty path means the helper gave no local file, including when fileDown is
                // null.
                if (imgLocatPath.length==0){
                    Log.d("h5_image","需要获取网络图片资源${imgLocatPath}")
                    return webResourceResponse}
                // An explicit false from downFile also sends the image to the network even when a
                // path was given.
                if (isDown!=null &&!isDown ){
                    Log.d("h5_image","需要获取网络图片资源${imgLocatPath}")
                    return webResourceResponse}
                val file = FileInputStream(imgLocatPath)
                fin=file
                Log.d("h5_image","读取本地图片缓存${imgLocatPath}")
                // The whole file is read into memory so the stream can be closed in finally,
                // before the WebView reads the response.
                webResourceResponse=
                    WebResourceResponse(mime,
                        "utf-8",
                        ByteArrayInputStream(file.readBytes()))
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }finally {
                fin?.let{
                    try {
                        it.close()
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                }            }
            return webResourceResponse
        }

    /**
     * 全量注入
     */
    fun injectionSetting():String{
        // Login flag and user id come from the ISSINGIN and user_id preferences, and the channel
        // from the UMENG_CHANNEL meta-data.
        val setting=JSONObject().apply {
            put("Version", Utils.getBaseAppVersionName())
            put("Platform", "android")
            put("Platform-Version", Build.VERSION.SDK_INT)
            put("DeviceName",ROMTools.getName())
            put("Origin-Id",0)
            put("IsLogined",SPfUtil.getInstance().getBoolean("ISSINGIN"))
            put("Channel-Name", Utils.getMetaData(BaseManager.getInstance().context, "UMENG_CHANNEL"))
            put("UserId",SPfUtil.getInstance().getInt("user_id"))
            try {
                // Status bar height is sent in dp; if the lookup throws, 30 is sent instead.
                put("Statusbar-Height", QMUIDisplayHelper.pxToDp(UltimateBarX.getStatusBarHeight().toFloat()));
            }catch (e:Exception){
                e.printStackTrace();
                put("Statusbar-Height", 30);
            }
            // ThemeStyle is 1 when the WhiteAndheaven preference is true and 0 otherwise,
            // including when it is unset.
            val isWhiteAndheaven=SPfUtil.getInstance().getBoolean("WhiteAndheaven",false)
            if (isWhiteAndheaven){
                put("ThemeStyle", 1);
            }else{
                put("ThemeStyle", 0);
            }
        }


        // Produces a script such as window.settings={"Platform":"android",...} that assigns the
        // JSON object as a page global.
        return "window.settings=$setting"
    }


}
