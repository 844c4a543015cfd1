/*
 * Runs a download speed test when the fragment is created. toSpeedTest fetches site info, caches
 * it as JSON, keeps its speed_measurement list and starts one download per entry. Each successful
 * download is read to the end on an io thread. Two EventBus handlers then pair results with
 * entries. A SpeedBean is matched to an entry by URL and stored in speedMap. A later SpeedInfoBean
 * with a matching URL sends that stored result, plus its timing, to speedLog.
 */
package com.evratro.garlarel.mainfragment

import android.os.Bundle
import android.util.Log

import com.google.gson.Gson
import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SpeedBean
import com.garlarel.lib.net.bean.SpeedInfoBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RetrofitAchieve

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.InputStream

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 功能：下载测速
 */
class SpeedFragment : BaseEventFragment() {


    /**
     * 测速列表
     */
    private val speed_measurement = mutableListOf<SiteInfoBean.SpeedInfo>()

    /**
     * 测速结果集合
     */
    private val speedMap = HashMap<String, SpeedBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Registering before toSpeedTest means both handlers are subscribed before any
            // download starts, and EventBus throws if the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        toSpeedTest()
    }

    /**
     * 获取站点信息和测速列表
     */
    fun toSpeedTest(){
        RetrofitAchieve.siteInfo(object : DefaultObserver<SiteInfoBean>() {
            override fun onSuccess(result: ResponseResult<SiteInfoBean>?) {
                var data= result?.data
                // When the result or its data is null, nothing is cached or downloaded, and
                // onException is empty, so the test stops there.
                if (result!=null&&result.data!=null){
                    val gson = Gson()
                    SPfUtil.getInstance().setString("SITE_INFO",gson.toJson(data))
                        try {
                            // Clearing makes a repeated call replace the list instead of
                            // appending, but speedMap keeps results from earlier runs.
                            speed_measurement.clear()
                            if (data != null) {
                                speed_measurement.addAll(data.speed_measurement)
                            }
                            var size = speed_measurement.size
                            // An empty list starts no downloads, and an exception from any
                            // requestFile call skips the remaining entries.
                            for (i in 0 until  size){
                                Log.d(TAG, "onSuccess: 提交提前")
                                requestFile(speed_measurement[i].downUrl)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                }
            }

            override fun onException(code: Int, eMsg: String) {

            }

        })

    }
    /**
     * 发起下载请求
     */
    @Synchronized
    private fun requestFile(url:String){
        // enqueue returns at once, so the loop starts every download without waiting for earlier
        // ones.
        com.garlarel.h5.model.RetrofitAchieve.appUpdate(url).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only 2xx responses are read, while other codes and network failures are just
                // logged.
                if (response.isSuccessful) {
                    writeResponseBodyToDisk(url, response.body())
                } else {
                    Log.d(TAG, "下载失败")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "下载异常")
            }
        })
    }
    /**
     * 读完下载内容，成功发出1，异常发出0
     */
    @Synchronized
    private fun writeResponseBodyToDisk(url: String, body: ResponseBody?) {
        // A successful response with no body is dropped unread.
        if(body==null){
            return
        }
        try {
            Observable.create(ObservableOnSubscribe<Int> {emitter ->

                try {
                    var inputStream: InputStream?=null
                    val data = ByteArray(1024)
                    var readNum = 0
                    try {
                        inputStream = body.byteStream()
                        // Bytes are read into a 1024-byte buffer and discarded, and the loop ends
                        // only when read returns -1 at the end of the body.
                        while (true) {
                            readNum = inputStream.read(data)
                            if (readNum == -1) break
                        }
                            // 1 is emitted after the full body is read and 0 if opening or reading
                            // the stream throws, and the finally block closes the stream in both
                            // cases.
                            emitter.onNext(1)
                    } catch (e: java.lang.Exception) {
                        emitter.onNext(0)
                    } finally {
                        inputStream?.close()
                    }
                    } catch (e: java.lang.Exception) {
                        emitter.onNext(0)
                    }

            })?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())?.subscribe(object : Observer<Int> {
                override fun onNext(t: Int) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * 下载测速耗时结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpeedInfoBean) {
        //提交测速结果
        for (entry in speedMap) {
            // Matching is by substring, so a key "A?t=1" matches an event whose requsetUrl is "A",
            // and every matching key sends its own log.
            if (entry.key.contains(event.requsetUrl)){
                var value = entry.value
                val map = HashMap<String, Any>()
                map["speed_id"]=value.speed_id
                map["code"]=value.code
                map["msg"]=value.msg
                map["consuming"]=event.timeConsuming
                map["consuming_msg"]=event.timeConsumingMsg
                Log.d(TAG, "提交测速结果:${Gson().toJson(map)}")
                RetrofitAchieve.speedLog(map, object : DefaultObserver<Any>(){
                    override fun onSuccess(result: ResponseResult<Any>?) {
                        Log.d(TAG, "提交测速成功$TAG")
                    }

                    override fun onException(code: Int, eMsg: String) {
                    }

                })
            }
        }

    }

    /**
     * 记录下载请求对应的测速结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpeedBean) {
        //跟列表做比较对应
        var size = speed_measurement.size
        for (i in 0 until  size){
            // The entry's downUrl must contain the event's URL, and when several entries match,
            // only the first is used because of the break.
            if (!speed_measurement[i].downUrl.contains(event.requsetUrl)){
                continue
            }
            // The event itself is given the entry's speed_id and stored under the full downUrl,
            // replacing any earlier result for that URL.
            event.speed_id = speed_measurement[i].speed_id
            speedMap[speed_measurement[i].downUrl] = event
            break
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering here stops both handlers from receiving events after the fragment is
            // destroyed.
            if (EventBus.getDefault().isRegistered(this@SpeedFragment)) {
                EventBus.getDefault().unregister(this@SpeedFragment)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
