/*
 * Builds OkHttp GET requests for the JS bridge and runs them asynchronously, handing the result
 * back as text together with the callback name the page supplied. A caller usually gets a Request
 * from getRequestForGet, optionally after appending a query string made by appendArguments, and
 * passes it to commonGet. commonGet enqueues the request on the shared H5 client from
 * RetrofitUtil. FastHttpCallBack.callBackMethod then receives the body or the error message on
 * OkHttp's background callback thread. @Synchronized only serialises building and enqueueing on
 * one instance; it does not cover the callbacks.
 */
package com.garlarel.h5.util

import android.util.Log

import com.garlarel.h5.imp.FastHttpCallBack
import com.garlarel.lib.net.RetrofitUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/*
 * @describe 供给外部的 JSBrige调用的 Get请求方法
 */

class H5GetNetUtil {
    val TAG = "h5_net"
    /**
     * @describe 提供线程安全的Get方法
     */
    @Synchronized
    fun commonGet(request: Request?, callBack: String ,fastHttpCallBack: FastHttpCallBack) {
        // A null request returns at once, and the callback is never invoked, so the page gets no
        // reply.
        if (request == null) {  //为空不需要进行异步网络连接
            return
        }
        val call = RetrofitUtil.getOkHttpH5Instance().newCall(request) //异步网络请求框架
        val url = call.request().url().uri().toString()
        call.enqueue(object : Callback {//异步请求 并且通过回调返回数据
            // Network failures forward the exception message as the data; if the message is null,
            // nothing is sent back.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    val data = e?.message
                    if(data!=null){
                        fastHttpCallBack?.callBackMethod(callBack, data)
                    }
                    Log.d(TAG, "fail: " + e?.message)
                } catch (e1: Exception) {
                    val data = e?.message
                    if(data!=null){
                        fastHttpCallBack?.callBackMethod(callBack,data)
                    }
                    Log.e(TAG, "JMNetPost网络请求错误! 响应数据在异步线程回调" + e?.message)
                }
            }
            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() reads the whole body into memory. OkHttp also calls onResponse for
                    // HTTP error statuses, so their bodies are forwarded the same way as
                    // successful ones.
                    val data = response.body()?.string()
                    if(data!=null){
                        fastHttpCallBack?.callBackMethod(callBack, data)
                    }else{
                        // A missing body is reported as the literal text "null", not as an empty
                        // string.
                        fastHttpCallBack?.callBackMethod(callBack, "null")
                    }
                    Log.d(TAG, "onResponse: " + data)
                } catch (e: Exception) {
                    Log.e(TAG,"HttpUtil----commonGet()---onResponse()--->" + e.message)
                }
            }
        })
    }
    /**
     * @return object
     * @describe Get请求支持只有url直接拼裝完整get到该方法中
    get请求的参数只能放在路径后，以"?"开始。
    所以建议直接传入完整的url，如果存在特殊符号则需要进行转码与解析 utlendeco
     */
    @Synchronized
    fun getRequestForGet(url: String?, tag: Any?): Request? {
        // Any URL beginning with "http" passes this check, which already covers "https". Null,
        // empty or other schemes are rejected with a null return.
        if (url == null || "" == url || !(url.startsWith("http") || url.startsWith("https"))) {
            Log.e(TAG, "HttpUtil----getRequestForGet()---->url地址为空 无法执行网络请求!!!")
            return null
        }
        val reqBuilder = Request.Builder().url(url)
        // The tag, when given, is stored on the request so it can be read back from it later.
        return if (tag != null) {
            reqBuilder.tag(tag).build()
        } else {
            reqBuilder.build()
        }
    }
    //解析参数
    fun appendArguments(requestPacket: Map<String, Any>): String {
        // The first non-null value gets "?" and later ones "&", so {a=1, b=null, c=x} gives
        // "?a=1&c=x". Values use toString without URL encoding, and an empty map gives "".
        var exParams = ""
        for (key in requestPacket.keys) {
            val value = requestPacket[key]
            if (value != null) {  //参数间添加链接符
                exParams = if (exParams == "") "?$key=$value" else exParams + "&" + key + "=" + value
            }
        }
        return exParams
    }
}
