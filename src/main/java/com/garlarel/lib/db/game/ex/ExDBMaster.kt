/*
 * Sets up the bundled game database from app assets when the app starts. init reads a version JSON
 * from the asset tableinfo.txt, then on an io thread asks DBTableTools whether the tournament
 * version needs an update. If it does, openDatabaseTeam copies a zip asset into
 * Config.nndbFristPath, extracts it with unZip, resets the DAO and stores the table versions. The
 * result is delivered on the main thread to nextTodo, which starts the follow-up loading only when
 * dbInit is true. dbInit is shared state: the io thread writes it and the main thread reads it.
 */
package com.garlarel.lib.db.game.ex

import android.util.Log

import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.Config
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.garlarel.lib.manager.database.DatabaseFilterImp
import com.garlarel.lib.net.HttpURL
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.FileUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.ZipFile

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * Callers normally reach the instance through the companion property exDBMaster.
 */
class ExDBMaster {
    /**
     * nextTodo does nothing while this is false; it becomes true once the database is current or
     * an extraction attempt has ended.
     */
    var dbInit: Boolean = false

    companion object {
        @JvmStatic
        var exDBMaster: ExDBMaster? = null
            get() {
                // The instance is created lazily on first read, and the private setter keeps
                // outside code from replacing it.
                if (field == null) {
                    field = ExDBMaster()
                }
                return field
            }
            private set

    }


    fun init() {
        try {
            // If the asset cannot be read, the returned text is not valid JSON, so JSONObject
            // throws and the outer catch ends init without scheduling any work.
            val dbVerJson: String = ReadTxtFile("tableinfo.txt")
            val info = JSONObject(dbVerJson)
            val dataTournamentVersion: Long = info.getLong("data_tournament")
            // The block runs on Schedulers.io, and observeOn moves delivery to the main thread, so
            // nextTodo and its cache calls run on the main thread.
            Observable.create(object : ObservableOnSubscribe<Int> {
                override fun subscribe(emitter: ObservableEmitter<Int>) {
                    try {
                        // A true result means the bundled database must be extracted again; dbInit
                        // is cleared first so nothing reads tables mid-extraction.
                        if (DBTableTools.checkUpdataDB(dataTournamentVersion)) {
                            dbInit = false
                            val baseUrl = HttpURL.getBaseUrl()
                            // The base URL decides which of the two zip assets is extracted.
                            if (baseUrl.contains("eldebex")) {
                                openDatabaseTeam("eldebex.zip")
                            } else {
                                openDatabaseTeam("dbbug_eldebex.zip")
                            }
                        } else {
                            LogUtil.d("数据库 预加载无需升级")
                            dbInit = true
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The inner catch only prints, so this emit is reached even when the check
                    // throws; in that case dbInit keeps its old value. The emitted 0 is ignored,
                    // and onComplete is never signalled.
                    emitter.onNext(0)
                }

            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Int) {
                        nextTodo()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }

                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This guard depends on dbInit having been settled on the io thread before the emit.
     */
    private fun nextTodo() {
        if (dbInit) {
            // Logs each table's name and version, then starts the update manager and preloads
            // caches.
            var tables = DBTableTools.getTableInfos()
            for (db in tables) {
                LogUtil.d("数据库: 初始化数据库完成  名字" + db.tableName + "  版本" + db.version)
            }
            ExUpdataDBMaster.instance.init()
            GarlaRelCacheManager.getGameCacheManager().getImmediateCalendar(2)
            GarlaRelCacheManager.getGameCacheManager().getImmediateCalendar(3)
            GarlaRelCacheManager.getGameCacheManager().getBasketDataDB()
            GarlaRelCacheManager.getGameCacheManager().footMatchFilter(1)
            GarlaRelCacheManager.getGameCacheManager().footMatchFilter(2)
            // Both filtering loads pass empty callbacks, so their success or failure is not acted
            // on here.
            GarlaRelCacheManager.getDatabaseCacheManager().getFilteringDatas(1, object : DatabaseFilterImp{
                override fun onRefreshData() {
                }

                override fun onSuccess() {
                }

                override fun onException() {
                }

            })
            GarlaRelCacheManager.getDatabaseCacheManager().getFilteringDatas(2, object : DatabaseFilterImp{
                override fun onRefreshData() {
                }

                override fun onSuccess() {
                }

                override fun onException() {
                }

            })
        }
    }


    /**
     * Joins the lines of an asset text file with the line breaks dropped, so the lines "{" and
     * "\"a\":1}" become "{\"a\":1}". JSON still parses after this.
     */
    fun ReadTxtFile(strFilePath: String): String {
        val assetManager = BaseManager.getInstance().context.assets
        var ArrLineSum = "";
        //打开文件
        var file = File(strFilePath)
        //判断是否为目录
        if (file.isDirectory) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                var inputReader = assetManager.open(strFilePath)
                val buffreader = BufferedReader(InputStreamReader(inputReader));
                while (true) {
                    val line = buffreader.readLine()
                    if (line != null) {
                        // Lines are appended with no separator between them.
                        ArrLineSum += line
                    }else{
                        break
                    }
                }
                inputReader.close()
            } catch (e: Exception) {
                // On a read error the method logs it and returns whatever text was gathered before
                // the failure.
                Log.d("TestFile", e.message!!);
            }
        }
        //返回字符串
        return ArrLineSum
    }

    fun openDatabaseTeam(dbName: String) {

        // The start time is used only for the duration log at the end.
        var startTime: Long = System.currentTimeMillis()//开始获取时间戳
        FileUtil.createNomediaFile(Config.nndbFristPath)
        try {
            try {
                // Any earlier copy of the archive is removed first, and a failure to delete it is
                // ignored.
                FileUtil.deleteFolderFile(Config.nndbFristPath + dbName, true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val ins = BaseManager.getInstance().context.assets.open(dbName)
            val fos = FileOutputStream(Config.nndbFristPath + dbName)
            // Copies in 1024-byte chunks. The loop ends when read returns 0 or -1.
            val buffer = ByteArray(1024)
            var num = 0
            while (ins.read(buffer).also { num = it } > 0) {
                fos.write(buffer, 0, num)
            }
            fos.flush()
            fos.close()
            ins.close()


            val file = File(Config.nndbFristPath + dbName)
            // Extracts into the same directory that holds the archive, and the archive file stays
            // there afterwards.
            unZip(file, Config.nndbFristPath)

            // The versions recorded come from the asset tableinfo.txt, not from the extracted
            // archive.
            val dbVerJson: String = ReadTxtFile("tableinfo.txt")
            val info = JSONObject(dbVerJson)
            val tournamentVersion: Long = info.getLong("data_tournament")
            val teamVersion: Long = info.getLong("data_team")
            val countryVersion: Long = info.getLong("data_country")

            // The DAO is reset after extraction and before the three version rows are written.
            DBMaster.resetDao()
            DBTableTools.insertTableInfo("data_tournament", tournamentVersion);
            DBTableTools.insertTableInfo("data_team", teamVersion);
            DBTableTools.insertTableInfo("data_country", countryVersion);
            // The tournament version is also saved to preferences under INIT_DB_VERSION.
            SPfUtil.getInstance().setLong("INIT_DB_VERSION", tournamentVersion)
            val endTime = System.currentTimeMillis() //结束获取时间戳
            LogUtil.d("数据库 初始化耗时" + (endTime - startTime))
            LogUtil.d("数据库 解压完毕")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try whatever happened inside it, so dbInit is true even when copying
        // or extraction threw.
        dbInit = true
    }

    /**
     * Throws FileNotFoundException when the archive is missing. Other errors are logged and
     * rethrown, and a failure partway leaves the entries already written in place.
     */
    fun unZip(sourceFile: File, targetDir: String) {
        if (!sourceFile.exists()) {
            throw FileNotFoundException("cannot find the file = " + sourceFile.path)
        }
        var zipFile: ZipFile? = null
        try {
            Log.d("数据库", "开始解压缩")
            zipFile = ZipFile(sourceFile)
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                // Each entry name is appended to targetDir after a slash, so targetDir "/d" with
                // the entry "a/b.db" gives "/d/a/b.db". Directory entries only create folders,
                // while file entries are created and then overwritten.
                if (entry.isDirectory) {
                    FileUtil.createDirIfNotExist(targetDir + "/" + entry.name)
                } else {
                    val file = File(targetDir + "/" + entry.name)
                    FileUtil.createFileIfNotExist(file)
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    try {
                        input = zipFile.getInputStream(entry)
                        output = FileOutputStream(file)
                        val temp = ByteArray(1024)
                        var len: Int
                        // Copies the entry until read returns -1.
                        while (input.read(temp).also { len = it } != -1) {
                            output.write(temp, 0, len)
                        }
                    } finally {
                        // 关闭流时的异常忽略
                        try {
                            // The output stream is closed before the input stream.
                            output?.close()
                        } catch (e: java.lang.Exception) {
                        }
                        try {
                            input?.close()
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("数据库", "解压缩失败")
            // After logging, the exception is rethrown so the caller's catch handles it.
            throw e
        } finally {
            try {
                // The archive is closed on both the success path and the failure path.
                zipFile?.close()
            } catch (e: java.lang.Exception) {
            }
        }
    }

}
