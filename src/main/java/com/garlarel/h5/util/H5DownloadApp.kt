/*
 * Downloads a zipped H5 app package, unpacks it into a per-app folder under Config.H5_SRC_PATH,
 * and reports each stage through an optional H5ProgressImpl callback. downloadApp(bean, callback)
 * stores both in instance fields. If config.json is already in the folder and its "version"
 * matches the bean, it signals completion straight away; otherwise it starts a Retrofit download.
 * The body is streamed to disk on an RxJava io thread, then unZip extracts it into the same folder
 * and deletes the archive. The fields are shared across calls, so each new downloadApp call
 * replaces the bean and callback that later steps of any running download read.
 */
package com.garlarel.h5.util

import android.util.Log
import com.garlarel.h5.Config
import com.garlarel.h5.bean.H5InfoBean
import com.garlarel.h5.imp.H5ProgressImpl
import com.garlarel.h5.model.RetrofitAchieve
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Private constructor, so instances come only from the companion's get().
 */
class H5DownloadApp private constructor() {


    private val TAG = "h5"
    private var h5ProgressImpl: H5ProgressImpl? = null
    private var h5InfoBean: H5InfoBean? = null
    /**
     * Set to true at the start of every downloadApp call and set to false by onDestroy. The copy
     * loop reads it before every 1024-byte chunk.
     */
    private var isRun = true

    companion object {
        private var instance: H5DownloadApp? = null
        private fun setInstance(app: H5DownloadApp) {
            Companion.instance = app
        }

        private fun getInstance(): H5DownloadApp? {
            if (instance == null) {
                setInstance(H5DownloadApp())
            }
            return instance
        }

        @Synchronized
        fun get(): H5DownloadApp {
            return getInstance()!!
        }
    }


    /**
     * Without a callback, outcomes are only logged.
     */
    fun downloadApp(h5InfoBean: H5InfoBean) {
        downloadApp(h5InfoBean, null)
    }

    fun downloadApp(h5InfoBean: H5InfoBean, h5ProgressImpl: H5ProgressImpl?) {
        this.h5ProgressImpl = h5ProgressImpl
        this.h5InfoBean = h5InfoBean
        isRun = true

        try {
            // An existing config.json counts as proof that an earlier unzip finished. Its contents
            // are checked only by checkVersion.
            if (isCompleteUnzip(Config.H5_SRC_PATH + h5InfoBean.appFolder() + "config.json")) {
                Log.d(TAG, "downloadApp: 无需下载")
                // If the versions match, onComplete fires without any network work. On a mismatch
                // the package is downloaded again, and the writer wipes the folder first.
                if (checkVersion()) {
                    toWebActivity()
                } else {
                    downloadApp(h5InfoBean.download_url)
                }

            } else {
                Log.d(TAG, "downloadApp: 开始下载" + h5InfoBean.download_url)
                downloadApp(h5InfoBean.download_url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns true only if config.json exists, parses as JSON, has a "version" string and that
     * string equals the bean's version. For example, "1.2" against "1.2" gives true and "1.2"
     * against "1.3" gives false. A missing key or malformed JSON throws, which is caught and gives
     * false.
     */
    fun checkVersion(): Boolean {
        val configPath = File(Config.H5_SRC_PATH + h5InfoBean?.appFolder() + "config.json")
        if (configPath.exists()) {
            try {
                val configContent = readFile(configPath)
                val config = JSONObject(configContent)
                return h5InfoBean?.version.equals(config.getString("version"))
            } catch (e: Exception) {
                return false
            }

        }
        return false
    }

    /**
     * Joins the lines with no newline characters, which is harmless for JSON. Returns null for a
     * missing path, a directory or a read error, and an empty string for an empty file.
     */
    fun readFile(filePath: File): String? {
        var content = ""
        var bufferedReader: BufferedReader? = null
        if (filePath.exists() && !filePath.isDirectory()) {
            try {
                bufferedReader = BufferedReader(FileReader(filePath))
                var line: String? = bufferedReader.readLine()
                while (line != null) {
                    content += line
                    line = bufferedReader.readLine()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    if (bufferedReader != null) bufferedReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return content
        }
        return null
    }

    /**
     * Completion is signalled with an empty string argument.
     */
    fun toWebActivity() {
        h5ProgressImpl?.onComplete("")
    }

    /**
     * 下载安装包
     */
    private fun downloadApp(url: String) {
        // A non-2xx response and a transport failure both end in onDownFail.
        val call = RetrofitAchieve.appUpdate(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    //下载中...
                    writeResponseBodyToDisk(response.body())

                } else {
                    h5ProgressImpl?.onDownFail()
                    Log.d(TAG, "下载失败")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                h5ProgressImpl?.onDownFail()
                Log.d(TAG, "下载异常")
            }
        })
    }

    /**
     * @param body 下载的内容
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?) {

        // A null body returns with no callback at all, so the caller hears neither success nor
        // failure.
        if (body == null) {
            return
        }
        try {


            // Emits exactly one value: 1 after a full copy, or 0 when the copy is stopped or an
            // IOException occurs. It never calls onComplete.
            Observable.create<Int> { emitter ->
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    // Deleting and recreating the folder first also removes the old config.json.
                    // An interrupted download therefore leaves nothing that isCompleteUnzip
                    // accepts, and the next call downloads again.
                    FileUtil.deleteFolderFile(Config.H5_SRC_PATH + h5InfoBean?.appFolder(), true)
                    FileUtil.makeRootDirectory(Config.H5_SRC_PATH + h5InfoBean?.appFolder())
                    val file = File(Config.H5_SRC_PATH + h5InfoBean?.appFolder() + h5InfoBean?.package_name)
                    try {
                        val fileReader = ByteArray(1024)

                        val fileSize = body.contentLength()
                        var fileSizeDownloaded: Long = 0

                        inputStream = body.byteStream()
                        outputStream = FileOutputStream(file)
                        while (true) {
                            if (!isRun) {
                                break
                            }
                            val read = inputStream?.read(fileReader)

                            if (read == -1) {
                                break
                            }
                            if (read != null) {
                                outputStream?.write(fileReader, 0, read)
                            }

                            if (read != null) {
                                fileSizeDownloaded += read.toLong()
                            }
                            // Example: with contentLength 2048, the first 1024-byte chunk gives 50
                            // and the second gives 100. Only exact values of 0, 50 and 100 are
                            // logged.
                            val percent = (fileSizeDownloaded * 100 / fileSize).toInt()
                            if (percent == 0 || percent == 50 || percent == 100) {
                                Log.d(TAG, "当前进度比$percent")
                            }
                        }

                        outputStream?.flush()
                        // isRun is false here only when onDestroy stopped the loop. The partial
                        // archive stays on disk and is not unzipped.
                        if (isRun) {
                            Log.d(TAG, "下载成功")
                            emitter.onNext(1)
                        } else {
                            Log.d(TAG, "下载失败")
                            emitter.onNext(0)
                        }
                    } catch (e: IOException) {
                        emitter.onNext(0)
                    }

                } catch (e: IOException) {
                    emitter.onNext(0)
                } finally {
                    // Streams are closed in finally. An exception thrown by close leaves the
                    // create lambda, and Observable.create routes it to onError.
                    if (inputStream != null) {
                        inputStream.close()
                    }

                    if (outputStream != null) {
                        outputStream.close()
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                    subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Int) {
                            if (t == 1) {
                                // toWebActivity runs after unZip returns, including when unZip has
                                // already reported onUnzipFail.
                                unZip(File(Config.H5_SRC_PATH + h5InfoBean?.appFolder() + h5InfoBean?.package_name), Config.H5_SRC_PATH + h5InfoBean?.appFolder())
                                toWebActivity()
                            } else {
                                h5ProgressImpl?.onDownFail()
                            }
                        }

                        override fun onError(e: Throwable) {
                            h5ProgressImpl?.onDownFail()
                        }

                        override fun onComplete() {}
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 解压文件。
     * @param sourceFile 压缩文件。
     * @param targetDir  解压后的文件所在文件夹。
     */
    fun unZip(sourceFile: File, targetDir: String) {
        // A missing archive throws instead of calling onUnzipFail.
        if (!sourceFile.exists()) {
            throw FileNotFoundException("cannot find the file = " + sourceFile.path)

        }

        val zipFile: ZipFile
        try {
            Log.d(TAG, "开始解压缩")
            h5ProgressImpl?.onUnziping()
            zipFile = ZipFile(sourceFile)
        } catch (e: Exception) {
            Log.d(TAG, "解压缩失败")
            h5ProgressImpl?.onUnzipFail()
            return
        }

        // The archive path is rebuilt from the shared fields rather than taken from sourceFile,
        // and the finally block deletes it.
        val zipPath = Config.H5_SRC_PATH + h5InfoBean?.appFolder() + h5InfoBean?.package_name

        try {
            val entries = zipFile.entries()

            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                // Canonical paths resolve "..". For example, with targetDir /x/app the entry
                // "../evil" resolves to /x/evil, fails the check and throws. The catch below then
                // clears the folder and calls onUnzipFail.
                if (!isInsideDir(File(targetDir), File(targetDir + "/" + entry.name))) {
                    throw IOException("zip entry outside target folder: " + entry.name)
                }
                if (entry.isDirectory) {
                    // Directory entries become folders. File entries get their file created before
                    // being overwritten with the entry's bytes.
                    FileUtil.createDirIfNotExist(targetDir + "/" + entry.name)
                } else {

                    val targetFile = File(targetDir + "/" + entry.name)
                    FileUtil.createFileIfNotExist(targetFile)

                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    try {
                        inputStream = zipFile.getInputStream(entry)
                        fos = FileOutputStream(targetFile)
                        var len = 0
                        val buff = ByteArray(1024)
                        len = inputStream.read(buff)
                        while (len != -1) {
                            fos.write(buff, 0, len)
                            len = inputStream.read(buff)
                        }
                    } finally {
                        // close errors are ignored
                        try {
                            fos?.close()
                        } catch (e: Exception) {
                        }
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during extraction calls FileUtil.deleteFolderFile on targetDir and then
            // onUnzipFail. The exception itself is not rethrown.
            Log.d(TAG, "解压缩失败")
            FileUtil.deleteFolderFile(targetDir, false)
            h5ProgressImpl?.onUnzipFail()
        } finally {
            try {
                // The archive is deleted whether extraction succeeded or failed. If
                // zipFile.close() throws, the deletion is skipped.
                zipFile.close()
                unCompleteDeleteZIP(zipPath)
            } catch (e: Exception) {

            }
        }
    }

    private fun isInsideDir(dir: File, target: File): Boolean {
        val base = dir.canonicalPath
        val path = target.canonicalPath
        // The separator is appended so that a sibling folder sharing a prefix does not pass. With
        // base /x/app, /x/app2/f fails the check, while /x/app/f and /x/app itself pass.
        return path == base || path.startsWith(base + File.separator)
    }

    /**
     * 不管成功失败都删除安装包
     */
    fun unCompleteDeleteZIP(path: String) {
        // File.delete reports failure through its return value, which is ignored here, so the log
        // line prints whether or not the file was removed.
        val file = File(path)

        if (file.exists()) {

            try {
                file.delete()
                Log.d(TAG, "删除安装包" + h5InfoBean?.package_name)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Tests only that the path exists, not what it contains.
     */
    fun isCompleteUnzip(path: String):Boolean{
        val file = File(path)
        if(file.exists()){
            return true
        }
        return false
    }

    /**
     * Only the disk-copy loop reads this flag. The Retrofit call and an unzip that is already
     * running are not stopped by it.
     */
    fun onDestroy() {
        isRun = false
    }


}
