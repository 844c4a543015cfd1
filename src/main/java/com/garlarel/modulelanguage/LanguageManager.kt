package com.garlarel.modulelanguage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.modulelanguage.bean.EventLg
import com.garlarel.modulelanguage.bean.LgBean
import com.garlarel.modulelanguage.impl.Config
import com.garlarel.modulelanguage.impl.FileUtil
import com.garlarel.modulelanguage.impl.LgProgressImpl
import com.garlarel.modulelanguage.impl.LgTools
import com.garlarel.modulelanguage.model.RetrofitAchieve
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class LanguageManager private constructor() {
    val languageBeanList: MutableList<LgBean>
    fun getLanguageList() {
        RetrofitAchieve.getLanguageList(object : DefaultObserver<List<LgBean>>() {
            override fun onSuccess(result: ResponseResult<List<LgBean>>?) {
                // A missing or empty result keeps the old cache and starts no downloads, and
                // onException ignores failures.
                if (result?.data != null && (result.data as List<*>).size > 0) {
                    languageBeanList.clear()
                    languageBeanList.addAll(result.data as List<LgBean>)
                    // The list is cached as JSON so initLG can match languages later without the
                    // network.
                    SPfUtil.getInstance()
                        .setString("LANGUAGE_LIST", Gson().toJson(result.data))
                    toDownLanguage()
                }
            }

            override fun onException(code: Int, eMsg: String) {}
        })
    }

    fun initLG() {
        // If no entry matches, this default bean supplies the file path fields below.
        var lgBean: LgBean? = LgBean()
        lgBean!!.language_code = "en-US"
        var s = "en-US"
        // On first run no choice is stored, so the device's first locale is matched. For example,
        // the tag "zh-CN" contains "zh". There is no break, so the last matching entry in list
        // order wins.
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE") == "") {
            if (SPfUtil.getInstance().getString("LANGUAGE_LIST").length > 0) {
                val type = object : TypeToken<List<LgBean?>?>() {}.type
                val configuration = BaseManager.getInstance().context.resources.configuration
                val localeList = configuration.locales
                val ll: List<LgBean>? =
                    Gson().fromJson(SPfUtil.getInstance().getString("LANGUAGE_LIST"), type)
                if (ll != null) {
                    for (l in ll) {
                        if (localeList[0].toLanguageTag().contains(l.language_code)) {
                            s = l.language_code
                            lgBean = l
                        }
                    }
                }
            }
            // Saving the choice here sends later runs through the else branch.
            SPfUtil.getInstance().setString("LANGUAGE_CHOSE", s)
        } else {
            val type = object : TypeToken<List<LgBean?>?>() {}.type
            // The stored choice is re-matched against the cached list. If the list is absent or
            // lacks the choice, the code falls back to en-US and overwrites the saved value.
            var ll: List<LgBean>? =
                Gson().fromJson(SPfUtil.getInstance().getString("LANGUAGE_LIST"), type)
            if (ll != null) {
                for (l in ll) {
                    if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
                            .contains(l.language_code)
                    ) {
                        s = l.language_code
                        lgBean = l
                    }
                }
            }
            SPfUtil.getInstance().setString("LANGUAGE_CHOSE", s)
        }
        val file = File(Config.LG_SRC_PATH + lgBean?.appFolder + "languages/" + lgBean?.pageNameTxt)
        if (file.exists()) {
            try {
                // readFile returns null when the file is unreadable. An exception skips resetLg
                // entirely.
                val json = readFile(file)
                LgTools.resetLg(json)
            } catch (e: Exception) {
            }
        } else {
            LgTools.resetLg("")
        }
        // The event is posted in every case so that listeners can refresh their text.
        EventBus.getDefault().post(EventLg())
    }

    /**
     * Joins the lines with no separators. It returns null for a missing path, a directory or a
     * read error, and an empty string for an empty file.
     */
    fun readFile(filePath: File): String? {
        var result: String? = null
        var reader: BufferedReader? = null
        try {
            if (!filePath.exists() || filePath.isDirectory) {
                return result
            }
            reader = BufferedReader(FileReader(filePath))
            result = ""
            var tempString: String?
            while (reader.readLine().also { tempString = it } != null) {
                result += tempString
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
        return result
    }

    fun toDownLanguage() {
        // An empty list means every queued download has finished, so the chosen language is
        // reloaded.
        if (languageBeanList == null || languageBeanList.size == 0) {
            initLG()
            return
        }
        // Items are taken from the end, so packages download in reverse list order.
        val lgBean = languageBeanList[languageBeanList.size - 1]
        languageBeanList.removeAt(languageBeanList.size - 1)
        // Only onComplete continues the chain. A download or unzip failure stops it, which leaves
        // the remaining entries queued and skips the final initLG.
        LgDownload.get().downloadApp(lgBean, object : LgProgressImpl {
            override fun onComplete(webUrl: String) {
                toDownLanguage()
            }

            override fun onDownFail() {}
            override fun onUnzipFail() {}
            override fun onUnziping() {}
            override fun progress(progress: Int) {}
        })
    }

    companion object {
        private var instance: LanguageManager? = null

        /**
         * The method is synchronized so that concurrent callers get one shared instance.
         */
        @Synchronized
        fun get(): LanguageManager {
            if (instance == null) {
                instance = LanguageManager()
            }
            return instance!!
        }

        /**
         * Creates the nomedia marker in the language folder, requests the list, then applies the
         * language right away from whatever is already cached.
         */
        fun init() {
            var lst = Config.LG_SRC_PATH
            FileUtil.createNomediaFile(lst)
            get().getLanguageList()
            get().initLG()
        }

        /**
         * Falls back to en-US until a choice has been stored.
         */
        fun getLgCode(): String =
            if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").length == 0) "en-US" else SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
        /**
         * Matches any stored code starting with "zh", ignoring case. It returns false when nothing
         * is stored.
         */
        fun isChinese(): Boolean {
                if (!StringUtils.isEmpty(SPfUtil.getInstance().getString("LANGUAGE_CHOSE"))) {
                    return SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
                        .lowercase(Locale.getDefault()).startsWith("zh")
                }
                return false
            }
    }

    init {
        languageBeanList = ArrayList()
    }
}
