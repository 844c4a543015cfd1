/*
 * Keeps the local sports database current by downloading zipped SQLite files and copying their
 * rows into local tables. init() checks the stored version of the team and tournament tables:
 * after five days it fetches a full package, otherwise an incremental one, and then it requests
 * the current day's football schedule. Each full download asks UpdataPresenter.getFileName for a
 * file URL and time, then updataDb downloads the zip, writeResponseBodyToDisk extracts it on an IO
 * thread, and the first extracted .db file goes to a DBDownImpl callback. That callback reads
 * every row, clears the ids, inserts the rows through a DB*Tools helper, and records fileTime with
 * DBTableTools.insertTableInfo. The object is a single lazily created instance, so its counters
 * are shared by every caller.
 */
package com.garlarel.lib.db.game.ex.updata

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.garlarel.lib.db.Config
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.game.ex.DBBasketTools
import com.garlarel.lib.db.game.ex.DBFootBallGameTools
import com.garlarel.lib.db.game.ex.DBFootBallTools
import com.garlarel.lib.db.game.ex.DBTableTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.db.game.imp.DBDownImpl
import com.garlarel.lib.db.game.imp.DBFileImpl
import com.garlarel.lib.db.game.model.DbRetrofit
import com.garlarel.lib.db.greendao.DaoMaster
import com.garlarel.lib.db.greendao.DaoSession
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.click.AntiShakeUtil4
import com.garlarel.lib.utils.click.AntiShakeUtil5
import com.garlarel.lib.utils.click.AntiShakeUtil6
import com.garlarel.lib.utils.click.AntiShakeUtil8
import com.garlarel.lib.utils.click.AntiShakeUtil9
import com.garlarel.modulelanguage.impl.FileUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**客户端数据库缓存 管理
 */
public class ExUpdataDBMaster private constructor() {
    /**
     * Reset to 0 after a full team or tournament package has been stored; no other code shown here
     * reads it.
     */
    var updateTeamCount = 0
    /**
     * Incremented each time a full tournament package reaches downOK; getTournamentData stops once
     * it is above 3.
     */
    var totalTournmentCount = 0
    /**
     * Same limit as totalTournmentCount, applied to full team packages in getTeamData.
     */
    var totalTeamCount = 0


    /**
     * The lazy delegate is SYNCHRONIZED, so concurrent first calls build one instance only; the
     * private constructor blocks any other way of creating it.
     */
    companion object{
        /**
         * Renames the Java getter to instance(), so it does not clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("instance")
        val instance: ExUpdataDBMaster by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ExUpdataDBMaster() }

        /**
         * JvmStatic lets Java code call ExUpdataDBMaster.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): ExUpdataDBMaster = instance
    }




    /**数据库初始化
     *1.球队和联赛表版本超过5天请求全量包, 否则增量更新
     *2.请求当天足球赛程
     */
    fun init() {
        // If there are no table records at all, nothing is updated, not even today's schedule.
        var infos = DBTableTools.getTableInfos()
        if (infos != null && infos.isNotEmpty()) {

            for (info in infos) {
                // A record with a null name is skipped; any name other than the three listed cases
                // falls through the when without effect.
                if (info.tableName == null) continue
                // info.version is stored in seconds, so it is multiplied by 1000 before the
                // comparison. Example: version 1,000,000 s becomes 1,000,000,000 ms, and once the
                // current time exceeds 1,432,000,000 ms the full package is requested instead of
                // the incremental one.
                when (info.tableName) {
                    "data_team" -> {
                        // 5天(毫秒)
                        if (System.currentTimeMillis() - info.version * 1000 > 432000000L) {
                            LogUtil.d("数据库 大于5天dev_team,请求全量包")
                            getTeamData()
                        } else {
                            teamUpdata()
                        }
                    }
                    "data_tournament" -> {
                        // Same five-day (5 × 86,400,000 ms) rule as the team branch, applied to
                        // the tournament table's version.
                        if (System.currentTimeMillis() - info.version * 1000 > 432000000L) {
                            LogUtil.d("数据库 大于5天dev_tournament,请求全量包")
                            getTournamentData()
                        } else {
                            tournamentUpdata()
                        }
                    }
                    "data_country" -> {
                    }
                }
            }
            // Runs after the loop, inside the non-empty check. Both callback methods are empty, so
            // init() ignores the result.
            getMatchFootDB(TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000),//转换为秒
                    object : CallImp {
                        override fun onSuccess() {}
                        override fun onException() {}
                    })
        }
    }

    /**获得比赛数据库:规则(本地有,网络版本小于等于本地,跳过更新) 或者本日刷新 本地版本直接跟新
     * call:请求版本回调(无论是否存在)
     */
    fun getMatchFootDB(timeStr: String, call: CallImp) {
        // Today's date is built with a different TimeUtils formatter than the one init() uses.
        // Only an exact string match takes the full-replacement path.
        val today = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis())
        if (today == timeStr) {
            // When AntiShakeUtil6.check() is true, no request is made and the caller still gets
            // onSuccess.
            if (AntiShakeUtil6.check()) {
                LogUtil.d("全量短时间内请求")
                call.onSuccess()
                return
            }
            // The today path replaces the whole football game store and skips the local version
            // check. Every other date goes through getFootDB, which compares versions.
            getTodayFootDB(timeStr, call)
        } else {
            getFootDB(timeStr, call)
        }
    }

    /**获取今日足球全量赛程
     *
     */
    fun getTodayFootDB(timeStr: String, call: CallImp) {
        // sport_id 1 selects football here; getMatchBasketDB sends 2 for the same "match" ground.
        val map = hashMapOf<String, Any?>()
        map["ground"] = "match"
        map["date"] = timeStr
        map["sport_id"] = 1
        UpdataPresenter.getFileName(map, object : DBFileImpl {
            override fun success(dbFileBean: DBFileBean) {
                // The fileTime + "matchFoot" string names the extraction folder under
                // Config.nndbPath. It is not the key used later in DBTableTools.
                updataDb(dbFileBean.filePath, dbFileBean.fileTime.toString() + "matchFoot",
                        dbFileBean.fileTime, object : DBDownImpl {
                    override fun downOK(fileName: String, version: Long) {

                        try {
                            // Opens the extracted file as its own database and reads all football
                            // rows. The ids are cleared so the inserted rows do not carry keys
                            // from the downloaded file.
                            val daoSession: DaoSession = DaoMaster(SQLiteDatabase.openOrCreateDatabase(File(fileName), null)).newSession()
                            val footDB = daoSession.footballDbDao.queryBuilder().list()
                            for (fbDb in footDB) {
                                fbDb.id = null
                            }
                            val time1: Long = System.currentTimeMillis()
                            if (footDB != null) {
                                // Every existing row is deleted before the insert, so the local
                                // football game store ends up holding exactly this download.
                                DBFootBallGameTools.delete()
                                DBFootBallGameTools.insetFootBalls(footDB);
                            }
                            val time2: Long = System.currentTimeMillis()
                            LogUtil.d("数据库: 网络获取足球全量赛程 数据库完成时间(即时):" + (time2 - time1) + " 总条数" + footDB.size + " 时间" + version);
                            // Stores fileTime under timeStr + "matchFoot". getFootDB reads this
                            // key to decide whether a date needs downloading.
                            DBTableTools.insertTableInfo("${timeStr}matchFoot",
                                    dbFileBean.fileTime);
                            call?.onSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Failures here, in downFail and in onException all report onSuccess,
                            // so the caller of this method never receives onException.
                            call?.onSuccess()
                        }
                    }

                    override fun downFail() {
                        call?.onSuccess()

                    }
                })
            }

            override fun onException(code: Int, eMsg: String) {
               call?.onSuccess()
            }

        })
    }

    /** 获取指定日期足球赛程: 本地版本不低于网络版本时跳过更新
     *
     */
    fun getFootDB(timeStr: String, call: CallImp) {
        val map = hashMapOf<String, Any?>()
        map["ground"] = "match"
        map["date"] = timeStr
        map["sport_id"] = 1
        UpdataPresenter.getFileName(map, object : DBFileImpl {
            override fun success(dbFileBean: DBFileBean) {
                val table = DBTableTools.getTableInfo(timeStr + "matchFoot");
                // The download is skipped when the server's fileTime is not newer than the
                // recorded version. Example: a recorded 500 with a server value of 500 skips,
                // while 501 downloads.
                if (table != null && dbFileBean.fileTime <= table.version) {
                    LogUtil.d("数据库:本地存在赛程,无需更新" + timeStr);
                    call?.onSuccess()
                    return;
                }
                updataDb(dbFileBean.filePath, dbFileBean.fileTime.toString() + "matchFoot",
                        dbFileBean.fileTime, object : DBDownImpl {
                    override fun downOK(fileName: String, version: Long) {

                        // The read and insert run on DBMaster.singleThreadExecutor, so writes
                        // queued there run one at a time. Unlike the today path, no rows are
                        // deleted first.
                        DBMaster.singleThreadExecutor.execute(Runnable {
                            try {
                                val daoSession: DaoSession = DaoMaster(SQLiteDatabase.openOrCreateDatabase(File(fileName), null)).newSession()
                                val footDB = daoSession.footballDbDao.queryBuilder().list();
                                for (fbDb in footDB) {
                                    fbDb.id = null;
                                }
                                val time1: Long = System.currentTimeMillis();
                                if (footDB != null) {
                                    DBFootBallTools.insetFootBalls(footDB);
                                }
                                val time2: Long = System.currentTimeMillis();
                                LogUtil.d("数据库: 网络获取足球赛程 数据库完成时间:"+ (time2 - time1) + " 总条数" + footDB.size + " 时间" + version);
                                val nn = "${timeStr}matchFoot";
                                DBTableTools.insertTableInfo(nn, dbFileBean.fileTime);

                                // onSuccess fires only after the rows and the version record are
                                // both written. Any exception on the way reports onException
                                // instead.
                                call.onSuccess()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                call.onException()

                            }
                        })


                    }

                    override fun downFail() {
                        call.onException()
                    }
                })
            }

            override fun onException(code: Int, eMsg: String) {
                call.onException()
            }

        })
    }

    /** 获取指定日期篮球赛程: 本地版本不低于网络版本时跳过更新
     *
     */
    fun getMatchBasketDB(timeStr: String, call: CallImp) {
        val map = hashMapOf<String, Any?>()
        map["ground"] = "match"
        map["date"] = timeStr
        map["sport_id"] = 2
        UpdataPresenter.getFileName(map, object : DBFileImpl {
            override fun success(dbFileBean: DBFileBean) {
                // Basketball versions are tracked under timeStr + "matchBasket", separately from
                // football for the same date.
                val table = DBTableTools.getTableInfo("${timeStr}matchBasket");
                if (table != null && dbFileBean.fileTime <= table.version) {
                    LogUtil.d("数据库:本地存在赛程, 无需更新" + timeStr);
                    call.onSuccess()
                    return;
                }
                updataDb(dbFileBean.filePath, dbFileBean.fileTime.toString()
                        + "matchBasket", dbFileBean.fileTime, object : DBDownImpl {
                    override fun downOK(fileName: String, version: Long) {
                        // This runs directly on the thread that calls downOK (the IO observer in
                        // writeResponseBodyToDisk), with no try block around it.
                        val daoSession: DaoSession = DaoMaster(SQLiteDatabase.openOrCreateDatabase(File(fileName), null)).newSession()
                        val basketDB = daoSession.basketballDbDao.queryBuilder().list();
                        for (bkDb in basketDB) {
                            bkDb.id = null;
                        }
                        val time1: Long = System.currentTimeMillis();
                        if (basketDB != null) {
                            DBBasketTools.insetBaskets(basketDB);
                        }
                        val time2: Long = System.currentTimeMillis();

                        LogUtil.d("数据库: 网络获取篮球赛程 数据库完成时间:"+ (time2 - time1) + " 总条数" + basketDB.size + " 时间" + time1);
                        val nn = "${timeStr}matchBasket"
                        DBTableTools.insertTableInfo(nn, dbFileBean.fileTime);
                        // The version record is written before onSuccess, so a later call for the
                        // same date with an unchanged fileTime returns early at the check above.
                        call.onSuccess()
                    }

                    override fun downFail() {
                        call.onException()
                    }
                })
            }

            override fun onException(code: Int, eMsg: String) {
                call.onException()
            }

        })
    }

    /**向服务器获取联赛全量包
     */
    fun getTournamentData() {
        // Returns early without any request when AntiShakeUtil8.check() is true.
        if (AntiShakeUtil8.check()) return
        // The counter only grows in downOK, so with the check at > 3, four full packages can reach
        // downOK. After that, every later call stops here.
        if (totalTournmentCount > 3) {
            LogUtil.d("全量包获取超过次数")
            return
        }
        val map = hashMapOf<String, Any?>()
        map["ground"] = "tournament"
        UpdataPresenter.getFileName(map, object : DBFileImpl {
            override fun success(dbFileBean: DBFileBean) {

                updataDb(dbFileBean.filePath, dbFileBean.fileTime.toString() + "data_tournament",
                        dbFileBean.fileTime, object : DBDownImpl {
                    override fun downOK(fileName: String, version: Long) {
                        try {

                            // The counter is incremented before the database work, so a package
                            // that later throws still counts toward the limit.
                            totalTournmentCount++
                            val daoSession: DaoSession = DaoMaster(SQLiteDatabase.openOrCreateDatabase(File(fileName), null)).newSession()
                            val tournamentDb = daoSession.tournamentDbDao.queryBuilder().list();
                            for (td in tournamentDb) {
                                td.id = null;
                            }
                            val time1: Long = System.currentTimeMillis();
                            if (tournamentDb != null) {
                                // Rows are inserted without deleting existing tournament rows
                                // first.
                                DBTournamentTools.insetTournaments(tournamentDb);

                            }
                            val time2: Long = System.currentTimeMillis();
                            LogUtil.d("数据库: 网络联赛初始化数据库完成时间:"+ (time2 - time1) + " 总条数" + tournamentDb.size + " 表版本" + (dbFileBean.fileTime * 1000));
                            // Stores fileTime (in seconds) as the "data_tournament" version that
                            // init() compares against the five-day threshold.
                            DBTableTools.insertTableInfo("data_tournament", dbFileBean.fileTime);
                            updateTeamCount = 0;
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }

                    // Download failures and getFileName errors are ignored, so the counter and
                    // version stay unchanged.
                    override fun downFail() {
                    }
                })
            }

            override fun onException(code: Int, eMsg: String) {
            }

        })
    }

    /**获得球队数据
     *
     */
    fun getTeamData() {
        // Returns early when AntiShakeUtil9.check() is true, and stops after more than 3 completed
        // team downloads, mirroring getTournamentData.
        if (AntiShakeUtil9.check()) return

        if (totalTeamCount > 3) {
            LogUtil.d("全量包获取超过次数")
            return
        }
        val map = hashMapOf<String, Any?>()
        map["ground"] = "team"
        UpdataPresenter.getFileName(map, object : DBFileImpl {
            override fun success(dbFileBean: DBFileBean) {
                updataDb(dbFileBean.filePath, dbFileBean.fileTime.toString() + "data_team",
                        dbFileBean.fileTime, object : DBDownImpl {
                    override fun downOK(fileName: String, version: Long) {

                        try {
                            totalTeamCount++
                            val daoSession: DaoSession = DaoMaster(SQLiteDatabase.openOrCreateDatabase(File(fileName), null)).newSession()
                            val teamDb = daoSession.teamDbDao.queryBuilder().list();
                            for (ted in teamDb) {
                                ted.id = null;
                            }

                            val time1: Long = System.currentTimeMillis()
                            if (teamDb != null) {
                                DBTeamTools.insetTeams(teamDb);
                            }
                            val time2: Long = System.currentTimeMillis()
                            LogUtil.d("数据库: 网络球队初始化数据库完成" + (time2 - time1) + " 总条数" + teamDb.size + "表版本" + (dbFileBean.fileTime * 1000));
                            // Updates the "data_team" version, which restarts the five-day window
                            // checked in init().
                            DBTableTools.insertTableInfo("data_team", dbFileBean.fileTime)
                            updateTeamCount = 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun downFail() {
                    }
                })
            }

            override fun onException(code: Int, eMsg: String) {
            }

        })
    }


    //下载数据库压缩包并解压
    fun updataDb(url: String, fileName: String, version: Long, dbDownImpl: DBDownImpl) {

        // An HTTP status outside the success range, or a transport failure, goes straight to
        // downFail. Only a successful response is written to disk.
        val callback = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    writeResponseBodyToDisk(response.body(), fileName, version, dbDownImpl)
                } else {
                    dbDownImpl.downFail()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dbDownImpl.downFail()
            }
        }

        LogUtil.d("下载地址$url");

        // If DbRetrofit.dbUpdate returns null, nothing is enqueued and none of dbDownImpl's
        // methods is called.
        DbRetrofit.dbUpdate(url)?.enqueue(callback)

    }


    /**
     * A null body fails at once. Otherwise writing and extraction happen inside an Observable
     * running on Schedulers.io().
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?, fileName: String, version: Long, dbDownImpl: DBDownImpl) {

        if (body == null) {
            dbDownImpl.downFail()
            return
        }

        try {
            Observable.create(ObservableOnSubscribe<Int> { t ->

                try {

                    // Clears and recreates the per-download folder, so files from an earlier
                    // download with the same name cannot be picked up below.
                    FileUtil.deleteFolderFile(Config.nndbPath + fileName + "/", true)
                    FileUtil.makeRootDirectory(Config.nndbPath + fileName + "/")
                    // Example: for fileName "123matchFoot" the zip is written to Config.nndbPath +
                    // "123matchFoot/123matchFoot.zip", and its contents are extracted into that
                    // same folder.
                    val futureStudioIconFile = File(Config.nndbPath + fileName + "/" + fileName + ".zip")
                    body.byteStream().use { inputStream ->

                        FileOutputStream(futureStudioIconFile).use { outputStream ->
                            val fileReader = ByteArray(1024)
                            // Copies the body in 1024-byte chunks until read returns -1; use
                            // closes both streams even if a write throws.
                            while (true) {
                                val read = inputStream.read(fileReader)
                                if (read == -1) {
                                    break
                                }
                                outputStream.write(fileReader, 0, read)
                            }
                            outputStream.flush()
                        }

                    }
                    // unZip throws when the zip is missing or extraction fails partway.
                    unZip(File(Config.nndbPath + fileName + "/" + fileName + ".zip"), Config.nndbPath + fileName + "/")

                    // Emits 1 only after writing and extraction both finished without an
                    // exception.
                    t.onNext(1)
                } catch (e: Exception) {
                    // Failures emit 0 instead of an error, so onNext still runs. The value is
                    // never read, and the outcome depends only on whether a .db file is present in
                    // the folder, so a partly written one is removed here.
                    FileUtil.deleteFolderFile(Config.nndbPath + fileName + "/", false)
                    t.onNext(0)
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // Whatever value arrives, the result is decided by scanning the extraction
                        // folder for a file whose path ends in ".db".
                        override fun onNext(value: Int) {

                            if (dbDownImpl != null) {

                                // listFiles returns null when the folder is missing or unreadable.
                                // That case, like an empty folder, falls through to downFail.
                                val file = File(Config.nndbPath + fileName + "/").listFiles()
                                if (file != null && file.isNotEmpty()) {
                                    try {
                                        for (f in file) {
                                            if (f.absolutePath.endsWith(".db")) {
                                                Log.d("数据库解压好的地址", "onNext: " + f.absolutePath)

                                                // Only the first matching file in listFiles order is
                                                // passed on. The return stops downFail from also
                                                // being called.
                                                dbDownImpl.downOK(f.absolutePath, version)
                                                return
                                            }
                                        }


                                    } catch (e: Exception) {
                                        dbDownImpl.downFail()
                                        e.printStackTrace()
                                        return
                                    }
                                }
                                // Reached when no file in the folder ends in ".db".
                                dbDownImpl.downFail()

                            }
                        }

                        // Observable.create turns an exception escaping the subscribe block into
                        // onError, which is reported as a failed download.
                        override fun onError(e: Throwable) {
                            dbDownImpl.downFail()
                        }

                        override fun onComplete() {
                        }
                    })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or subscribing to the Observable;
            // dbDownImpl is not notified in this case.
            e.printStackTrace()
        }
    }

    /**
     * Extracts every entry of sourceFile under targetDir, creating folders and files as needed,
     * and rethrows any failure after closing the zip. writeResponseBodyToDisk relies on that throw
     * to turn a bad archive into its failure path.
     */
    fun unZip(sourceFile: File, targetDir: String) {
        if (!sourceFile.exists()) {
            throw FileNotFoundException("cannot find the file = " + sourceFile.path)
        }
        var zipFile: ZipFile? = null
        try {
            Log.d("数据库", "开始解压缩")
            zipFile = ZipFile(sourceFile)
            // The canonical base path is compared against each entry's canonical path in
            // isInsideDir.
            val baseDir = File(targetDir).canonicalFile
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                // Entries that resolve outside targetDir are skipped and nothing is written for
                // them. Example: "../x.db" resolves to the parent of targetDir and is skipped.
                if (!isInsideDir(baseDir, File(targetDir + "/" + entry.name))) {
                    Log.d("数据库", "跳过目录外条目: " + entry.name)
                    continue
                }
                // 对于entry是文件夹的情况
                if (entry.isDirectory) {
                    // Directory entries only create the folder; the files inside them come as
                    // separate entries.
                    FileUtil.createDirIfNotExist(targetDir + "/" + entry.name)
                } else {
                    // 如果指定文件的目录不存在,则创建之.
                    val targetFile = File(targetDir + "/" + entry.name)
                    // Makes sure the target file and its parent folders exist before writing. An
                    // existing file is overwritten by the FileOutputStream below.
                    FileUtil.createFileIfNotExist(targetFile)


                    // Copies the entry in 1024-byte chunks; use closes both streams when the entry
                    // is done or a write fails.
                    zipFile.getInputStream(entry).use { inputStream ->

                        FileOutputStream(targetFile).use { outputStream ->
                            val fileReader = ByteArray(1024)
                            while (true) {
                                val read = inputStream.read(fileReader)
                                if (read == -1) {
                                    break
                                }
                                outputStream.write(fileReader, 0, read)
                            }
                        }

                    }

                }

            }
        } catch (e: Exception) {
            Log.d("数据库", "解压缩失败")
            // Rethrown so the caller sees the failure; the finally block still closes the zip.
            throw e
        } finally {
            try {
                // Close errors are swallowed, so they cannot hide the exception rethrown above.
                zipFile?.close()
            } catch (e: Exception) {
            }
        }

    }

    /**
     * The trailing separator in the prefix test blocks sibling names. Example: base "/d/a" with
     * target "/d/ab/x" fails because "/d/ab/x" does not start with "/d/a/", while "/d/a/x" passes.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.path
        val targetPath = target.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**球队数据增量更新
     * 1.tabName未获取到,不更新
     */
    fun teamUpdata() {
        // Returns without a request when AntiShakeUtil5.check() is true.
        if (AntiShakeUtil5.check()) return

        val teamName = "data_team";
        // If no "data_team" record exists, tab is null and no request is sent.
        val tab = DBTableTools.getTableInfos(teamName)
        tab?.let {
            val map = hashMapOf<String, Any>()
            map["ground"] = "team"
            // The start time is the stored version minus Config.limit, so the requested range
            // begins Config.limit before the last recorded version.
            map["start_time"] = tab.version - Config.limit
            // true selects team handling in UpdataPresenter.updataTournamentOrTeam, and
            // tournamentUpdata passes false.
            UpdataPresenter.updataTournamentOrTeam(map, true)
        }
    }

    //联赛数据增量更新
    fun tournamentUpdata() {
        // Returns without a request when AntiShakeUtil4.check() is true.
        if (AntiShakeUtil4.check()) return

        val tourName = "data_tournament"
        val tab = DBTableTools.getTableInfos(tourName)
        tab?.let {
            val map = hashMapOf<String, Any>()
            map["ground"] = "tournament"
            // Uses the same start-time offset as teamUpdata, based on the "data_tournament"
            // version.
            map["start_time"] = tab.version - Config.limit
            UpdataPresenter.updataTournamentOrTeam(map, false)
        }
    }

}
