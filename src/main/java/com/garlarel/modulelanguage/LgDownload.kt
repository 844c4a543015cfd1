/*
 * Downloads a language package zip with Retrofit, writes it to disk and unpacks it into the app
 * folder under Config.LG_SRC_PATH, reporting progress through an optional LgProgressImpl. One
 * shared instance from get() holds the current LgBean and listener. The background write, the
 * unzip and the callbacks read them when they run, not when the download starts. downloadApp may
 * finish at once through onComplete when the stored version matches. Otherwise the enqueue
 * callback hands the body to an RxJava chain on the io scheduler, which writes the zip, unzips and
 * deletes it, then signals completion. onDestroy stops the write loop through isRun.
 */
package com.garlarel.modulelanguage

import android.util.Log
import com.garlarel.modulelanguage.bean.LgBean
import com.garlarel.modulelanguage.impl.Config
import com.garlarel.modulelanguage.impl.FileUtil
import com.garlarel.modulelanguage.impl.LgProgressImpl
import com.garlarel.modulelanguage.model.RetrofitAchieve
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipFile
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LgDownload private constructor() {

    private val TAG = "h5"
    private var lgProgressImpl: LgProgressImpl? = null
    private var lgBean: LgBean? = null
    /**
     * Read by the write loop on an io thread and cleared only by onDestroy. Nothing here sets it
     * back to true, so after onDestroy every later download on the singleton leaves the loop
     * before its first byte and reports onDownFail.
     */
    private var isRun = true


    companion object {
        private var instance: LgDownload? = null

        private fun setInstance(lgDownload: LgDownload) {
            instance = lgDownload
        }


        private fun getInstance(): LgDownload? {
            if (instance == null) {
                setInstance(LgDownload())
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls share one instance; getInstance builds it on
         * demand.
         */
        @Synchronized
        fun get(): LgDownload {
            if (getInstance() == null) {
                throw NullPointerException()
            } else {
                return getInstance()!!
            }
        }

    }


    fun downloadApp(lgBean: LgBean) {
        downloadApp(lgBean, null)
    }


    fun downloadApp(lgBean: LgBean, lgProgressImpl: LgProgressImpl?) {
        this.lgProgressImpl = lgProgressImpl
        this.lgBean = lgBean
        try {
            val appUrl = lgBean.common_url
            // The zip is deleted after unzipping, so a leftover zip means the last run did not finish
            if (!isCompleteUnzip(Config.LG_SRC_PATH + lgBean!!.appFolder + lgBean!!.pageNameZip)) {
                Log.d(TAG, "downloadApp: 无需下载")
                // With no leftover zip, the version file decides. A matching version skips the
                // network and reports completion with an empty string. A missing file, unreadable
                // JSON or another version downloads again.
                if (!checkVersion())
                    downloadApp(appUrl)
                else
                    toSettingLanguage()
                return
            }
            Log.d(TAG, "downloadApp: 开始下载$appUrl")
            downloadApp(appUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Parses languages/<pageNameTxt> in the app folder as JSON and compares its
     * garlarel_language_version, read as a Long, with lgBean.version, so a stored "3" against
     * version 3 gives true. A missing file or any exception while parsing gives false.
     */
    fun checkVersion(): Boolean {
        val file = File(Config.LG_SRC_PATH + lgBean?.appFolder + "languages/" + lgBean?.pageNameTxt)
        if (file.exists()) {
            try {
                val json = JSONObject(readFile(file))
           return lgBean?.version == json.getString("garlarel_language_version").toLong()
            } catch (e: Exception) {
              return false
            }
        }
        return false
    }
        /**
         * Joins lines with no separator, so line breaks are lost. Returns null for a missing path,
         * a directory or a read error, after closing the reader.
         */
        fun readFile(filePath: File): String? {
            var bufferedReader: BufferedReader? = null
            if (filePath.exists()) {
                if (!filePath.isDirectory){
                var read = ""
                try {
                    bufferedReader = BufferedReader(FileReader(filePath))
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        read += line
                    }
                    return read
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            }
            return null
        }

    fun toSettingLanguage() {
        lgProgressImpl?.onComplete("")
    }


    /**
     * enqueue returns at once and Retrofit calls back later. A non-2xx response and a transport
     * failure both end in onDownFail, and only a successful body goes on to disk.
     */
    private fun downloadApp(url: String) {
        val call = RetrofitAchieve.appUpdate(url)
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    writeResponseBodyToDisk(response.body())
                }else{
                   lgProgressImpl?.onDownFail()
                    Log.d(TAG, "下载失败")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                lgProgressImpl?.onDownFail()
                Log.d(TAG, "下载异常")
            }
        })
    }


    private fun writeResponseBodyToDisk(body: ResponseBody?) {


        // A null body returns here without any listener callback.
        if (body == null) return

        try {
            val observable = Observable.create<Any> { e ->
                try {
                    // Clears the whole app folder first, so old unpacked files and the version
                    // file are gone before the new zip is written. If a later step fails,
                    // checkVersion then returns false.
                    FileUtil.deleteFolderFile(Config.LG_SRC_PATH + this.lgBean?.appFolder, true)
                    FileUtil.makeRootDirectory(Config.LG_SRC_PATH + this.lgBean?.appFolder)
                    val futureStudioIconFile = File(Config.LG_SRC_PATH + this.lgBean?.appFolder + this.lgBean?.pageNameZip)

                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null

                    try {
                        val bytesRead = 1024
                        val fileSize = body.contentLength()
                        var fileSizeDownloaded: Long = 0

                        inputStream = body.byteStream()
                        outputStream = FileOutputStream(futureStudioIconFile)
                        val fileReader = ByteArray(bytesRead)

                        // Stops early once onDestroy() has been called
                        while (isRun) {

                            // read returns -1 at end of stream, and each pass writes only the
                            // bytes actually read.
                            val lengte = inputStream!!.read(fileReader)
                            if (lengte == -1) {
                                break
                            }

                            outputStream!!.write(fileReader, 0, lengte)
                            fileSizeDownloaded += lengte.toLong()

                            // fileSize is the full body length, so with 2048 bytes the first
                            // 1024-byte chunk gives 100*1024/2048 = 50. The percentage is logged
                            // only when it lands exactly on 0, 50 or 100.
                            val currentIndex = (100 * fileSizeDownloaded / fileSize).toInt()
                            when (currentIndex) {
                                0, 50, 100 -> Log.d(TAG, "当前进度比$currentIndex")
                            }
                        }

                        outputStream!!.flush()
                        var value = 1
                        // A loop that ended because isRun became false emits 0, so a stopped
                        // download counts as a failure. Its partial zip stays on disk, and the
                        // next downloadApp downloads again.
                        if (isRun) {
                            Log.d(TAG, "下载成功")
                            value = 1
                        } else {
                            Log.d(TAG, "下载失败")
                            value = 0
                        }
                        e.onNext(value)

                    } catch (ex: IOException) {
                        // IOException while streaming emits 0. Other exceptions thrown inside
                        // create go to onError, which also calls onDownFail.
                        e.onNext(0)
                    } finally {
                        inputStream?.close()
                        outputStream?.close()
                    }
                } catch (ex: IOException) {
                    e.onNext(0)

                }
            }

            val observer = object : Observer<Any> {
                override fun onError(e: Throwable) {
                    lgProgressImpl?.onDownFail()
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(value: Any) {
                    onNext(value as Int)
                }

                override fun onComplete() {

                }

                fun onNext(value: Int) {
                    try {
                        if (value == 1) {
                            // The paths are rebuilt from the current lgBean, which a newer
                            // downloadApp call may have replaced in the meantime.
                            unZip(File(Config.LG_SRC_PATH + this@LgDownload.lgBean?.appFolder + this@LgDownload.lgBean?.pageNameZip), Config.LG_SRC_PATH + this@LgDownload.lgBean?.appFolder)
                            toSettingLanguage()
                        } else
                            lgProgressImpl?.onDownFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Subscribing and observing on io keep writing and unzipping off the calling thread,
            // so the listener callbacks arrive on an io thread. The emitter sends one value and
            // never completes.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(observer)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun unZip(sourceFile: File,targetDir: String) {
        // Used only for the delete in finally. It matches sourceFile only while lgBean is
        // unchanged.
        val source = Config.LG_SRC_PATH + this.lgBean?.appFolder + this.lgBean?.pageNameZip
        var zipSourceFile: ZipFile? = null

        try {
            Log.d(TAG, "开始解压缩")
            lgProgressImpl?.onUnziping()
            val zip = ZipFile(sourceFile)
            zipSourceFile = zip
            for (ze in zip.entries()) {
                // Every entry, directory or not, passes through resolveEntry, which throws for a
                // path leaving targetDir. The catch then reports onUnzipFail, and entries
                // extracted before it stay written.
                val entryTarget = resolveEntry(targetDir, ze.name)
                if (ze.isDirectory) {
                    FileUtil.createDirIfNotExist(targetDir + "/" + ze.name)
                } else {
                    val file = entryTarget
                    FileUtil.createFileIfNotExist(file)
                    zip.getInputStream(ze).use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Log.d(TAG, "解压缩失败")
            lgProgressImpl?.onUnzipFail()
        } finally {
            // The zip is only removed when it could be opened
            if (zipSourceFile != null) {
                try {
                    zipSourceFile.close()
                    unCompleteDeleteZIP(source)
                } catch (ex: Exception) {}
            }
        }
    }

    /**
     * Canonical paths resolve .. and symbolic links. The prefix keeps a trailing separator so that
     * a sibling such as /a/app2 is not taken as inside /a/app. For example, targetDir /a/app with
     * name ../x resolves to /a/x, fails the check and throws. The returned File keeps the
     * non-canonical path.
     */
    private fun resolveEntry(targetDir: String, name: String): File {
        val base = File(targetDir).canonicalFile
        val file = File(targetDir + "/" + name)
        val canonical = file.canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        if (canonical != base && !canonical.path.startsWith(prefix)) {
            throw IOException("Zip entry is outside of the target dir: $name")
        }
        return file
    }

    fun unCompleteDeleteZIP(path: String) {
        val deleteFile = File(path)
        if (deleteFile.exists()) {
            try {
                // The boolean result of delete is ignored. If the zip survives, the next
                // downloadApp downloads again.
                deleteFile.delete()
                Log.d(TAG, "删除安装包" + this.lgBean?.pageNameZip)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }



    /**
     * True exactly when the zip file exists; downloadApp negates the result.
     */
    fun isCompleteUnzip(path: String): Boolean {
        val zipFile = File(path)
        return zipFile.exists()
    }

    /**
     * Does not cancel the Retrofit call. It only stops a write loop that is running or starts
     * later.
     */
    fun onDestroy() {
        this.isRun = false
    }
}
