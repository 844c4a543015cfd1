/*
 * Builds JSON POST requests for the JS bridge and runs them asynchronously on the shared H5 OkHttp
 * client from RetrofitUtil. The result, either the response body or the error message, goes back
 * to FastHttpCallBack.callBackMethod along with the page's callback name. A caller gets a Request
 * from getRequestForPostJson and passes it to commonPost, whose callbacks run on OkHttp's
 * background thread. Unlike the GET path, an exception while reading the response here still
 * answers the page with "null".
 */
package com.garlarel.h5.util

import android.util.Log

import com.garlarel.h5.imp.FastHttpCallBack
import com.garlarel.lib.net.RetrofitUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/*    * @describe 提供线程安全的Post方法
*/

class H5PostNetUtil {
    val TAG = "h5_net"
    //请求
    @Synchronized
    fun commonPost(request: Request?, callBack: String ,fastHttpCallBack: FastHttpCallBack) {
        // A null request returns without invoking the callback, so the page gets no reply.
        if (request == null) { //为空不需要进行异步网络连接
            return
        }
        val call = RetrofitUtil.getOkHttpH5Instance().newCall(request) //异步网络请求框架
        val url = call.request().url().uri().toString()
        call.enqueue(object : Callback {//异步请求 并且通过回调返回数据
            // The exception message is forwarded as the data only when it is non-null.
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
                    // The whole body is read as a string. HTTP error statuses also arrive here and
                    // are forwarded like successes.
                    val data = response.body()?.string()
                    if(data!=null){
                        fastHttpCallBack?.callBackMethod(callBack, data)
                    }else{
                        fastHttpCallBack?.callBackMethod(callBack, "null")
                    }
                    Log.d(TAG, "onResponse: " + data)
                } catch (e: Exception) {
                    Log.e(TAG,"HttpUtil----commonPost()---onResponse()--->" + e.message)
                    // Answering "null" here means every response that reaches onResponse produces
                    // exactly one reply to the page.
                    fastHttpCallBack?.callBackMethod(callBack, "null")
                }
            }
        })
    }
    /**
     * @return object
     * @describe 构建post请求，请求体以json字符串形式注入
     */
    @Synchronized
    fun getRequestForPostJson(url: String?, json: String?, tag: Any?): Request? {
        // Only null or empty URLs are rejected; the scheme is not checked here.
        if (url == null || "" == url) {
            Log.e(TAG, "HttpUtil----getRequestForPost()---->url地址为空 无法执行网络请求!!!")
            return null
        } else {
            // A null json still sends a POST, with an empty body.
            val state_json = json ?: ""
            // The body is sent with a JSON content type and an explicit UTF-8 charset.
            val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), state_json)
            return if (tag != null) {
                Request.Builder().url(url).post(body).tag(tag).build()
            } else {
                Request.Builder().url(url).post(body).build()
            }
        }
    }
    /**
     * No calls are kept by this class, so there is nothing here to release.
     */
    fun onDestroy(){

    }
}
