/*
 * Delivers images or files to the H5 page as local paths, either from a local cache or by
 * downloading them first, and reports each path to ImageCallBack with the page's callback name.
 * downFile checks SwCacheTools for a recorded path. If that file exists and caching is allowed, it
 * answers at once; otherwise requestFile starts a Retrofit download through
 * RetrofitAchieve.appUpdate. On success, writeResponseBodyToDisk streams the body on an RxJava io
 * thread into Config.H5_SRC_PATH_CACHE. It names the file from FileUtil.encodeMD5(url) plus
 * FileUtil.getFileFormat(url), records that path in the cache and reports it; failures report "".
 * The shared isRun flag, cleared by onDestroy, makes an in-progress copy stop and delete its
 * partial file.
 */
package com.garlarel.h5.util

import android.content.Context
import android.util.Log

import com.garlarel.h5.Config
import com.garlarel.h5.imp.ImageCallBack
import com.garlarel.h5.model.RetrofitAchieve
import com.garlarel.lib.utils.SwCacheTools

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class H5ImageUtil(private val context: Context?){
    val TAG = "h5_net"
    val swCacheTools = SwCacheTools()
    /**
     * Checked before every buffer during the copy. Once onDestroy sets it false, nothing in this
     * class sets it back, so later downloads on the same instance stop at their first chunk.
     */
    var isRun = true
    //请求获取
    @Synchronized
    fun downFile(imageUrl:String,callBackMethod:String,isCache:Boolean,imageCallBack:ImageCallBack):Boolean{
        // All three conditions must hold for a cache hit: a recorded path, an existing file and
        // isCache true. In that case the path is reported synchronously and true is returned.
        if(swCacheTools.getCacheH5ImagePath(imageUrl)!=null&&
            File(swCacheTools.getCacheH5ImagePath(imageUrl)).exists()&&isCache){
            Log.d(TAG,"h5读取原生本地缓存"+swCacheTools.getCacheH5ImagePath(imageUrl)?:"")
            imageCallBack.imagePath(callBackMethod,swCacheTools.getCacheH5ImagePath(imageUrl)?:"")
            return true
        }else{
            Log.d(TAG,"h5下载图片或者文件资源"+imageUrl)
            requestFile(imageUrl,callBackMethod,imageCallBack)
        }
         // False means a download was started and the result will arrive later through
         // imageCallBack.
         return false
    }
    @Synchronized
    private fun requestFile(url:String,callBackMethod:String,imageCallBack:ImageCallBack) {

        val callback = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Non-2xx responses are not written to disk and report an empty path.
                if (response.isSuccessful) {
                    // 将网络文件写入文件
                    writeResponseBodyToDisk(url,response.body(),callBackMethod,imageCallBack)
                } else {
                    Log.d(TAG, "下载失败")
                    imageCallBack?.imagePath(callBackMethod, "")
                }
            }

            // Transport failures also report an empty path, which the page must treat as failure.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                imageCallBack?.imagePath(callBackMethod, "")
                Log.d(TAG, "下载异常")
            }
        }
        RetrofitAchieve.appUpdate(url).enqueue(callback)
    }
    @Synchronized
    private fun writeResponseBodyToDisk(url:String,body: ResponseBody?,callBackMethod:String,imageCallBack:ImageCallBack) {
        // With a null body, the method returns without calling imageCallBack.
        if(body==null){
            return
        }
        try {
            // The source emits exactly one Int, 1 for a complete copy and 0 for any failure or
            // cancellation. subscribeOn(io) keeps the disk write off the caller's thread.
            Observable.create(ObservableOnSubscribe<Int> { emitter ->
                try {
                    FileUtil.makeRootDirectory(Config.H5_SRC_PATH_CACHE)
                    // The name depends only on the URL, so downloading the same URL again
                    // overwrites the same file.
                    val file = File(Config.H5_SRC_PATH_CACHE + FileUtil.encodeMD5(url) + FileUtil.getFileFormat(url))
                    Log.d(TAG, "writeResponseBodyToDisk: "+file.absolutePath)
                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    try {
                        val fileReader = ByteArray(1024)
                        try {
                            inputStream = body?.byteStream()
                            outputStream = FileOutputStream(file)
                        } catch (e: Exception) {
                            emitter.onNext(0)
                            return@ObservableOnSubscribe
                        }
                        while (true) {
                            // On cancellation the output is closed before the partial file is
                            // deleted, and failure is emitted.
                            if (!isRun){ outputStream?.close(); file.delete(); emitter.onNext(0); return@ObservableOnSubscribe }
                            // read returns -1 at the end of the stream, which ends the loop. Each
                            // pass copies up to 1024 bytes.
                            val read = inputStream!!.read(fileReader)
                            if (read == -1) {
                                break
                            }
                            outputStream!!.write(fileReader, 0, read)
                        }
                        outputStream!!.flush()
        ///////////////////////////////////////////////////////////////////关键
                        swCacheTools.setCacheH5ImagePath(url,Config.H5_SRC_PATH_CACHE+ FileUtil.encodeMD5(url)+FileUtil.getFileFormat(url))
                        emitter.onNext(1)
                    } finally {
                        inputStream?.close()
                        outputStream?.close()
                    }
                } catch (e: Exception) {
                    emitter.onNext(0)
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Int) {
                    if (t == 1) {
                        // The reported path is rebuilt from the URL with the same formula used
                        // when writing the file.
                        imageCallBack?.imagePath(callBackMethod, Config.H5_SRC_PATH_CACHE+ FileUtil.encodeMD5(url)+FileUtil.getFileFormat(url))
                    } else {
                        imageCallBack?.imagePath(callBackMethod, "")
                    }
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
            imageCallBack.imagePath(callBackMethod, "")
        }
    }
    fun onDestroy(){
        isRun = false
    }
}
