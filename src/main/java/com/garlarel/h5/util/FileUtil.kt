/*
 * Static file helpers for cache directories, directory and file creation, extension parsing,
 * recursive deletion, MD5 hex hashing and .nomedia marker files. The cache getters return null
 * instead of a path when no context or directory is available, so callers must check for null.
 * createFileIfNotExist and createNomediaFile build on the directory helpers and create parent
 * directories before the file itself. Every method is @JvmStatic, so Java callers reach it without
 * INSTANCE.
 */
package com.garlarel.h5.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.lamfire.utils.StringUtils
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtil {

    /**
     * 优先使用外部的。
     *
     * @return 获得应用程序的缓存目录
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context?): String? {
        // Returns the external cache path, or null when the context or externalCacheDir is null;
        // getDiskCacheDirSnap below does the same with internal storage.
        var cacheDir: File? = null
        if (context != null) {
            cacheDir = context.externalCacheDir
            if (cacheDir != null) {
                return cacheDir.absolutePath
            }
        }
        return null
    }

    /**
     * 永远只使用内部的。
     *
     * @return 获得应用程序的缓存目录
     */
    @JvmStatic
    fun getDiskCacheDirSnap(context: Context?): String? {
        var cacheDir: File? = null
        if (context != null) {
            cacheDir = context.cacheDir
            if (cacheDir != null) {
                return cacheDir.absolutePath
            }
        }
        return null
    }

    @JvmStatic
    fun createDirIfNotExist(path: String?) {
        // As with the Java constructor, File throws on a null path.
        val dir = File(path)
        createDirIfNotExist(dir)
    }

    @JvmStatic
    fun createDirIfNotExist(dir: File) {
        // mkdirs also creates missing ancestors; its boolean result is ignored, so a failed
        // creation is silent.
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Parents are created first because createNewFile throws IOException when the parent directory
     * is missing; an existing file is left untouched.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createFileIfNotExist(f: File) {
        createParentDirIfNotExist(f)
        f.createNewFile()
    }

    @JvmStatic
    fun createParentDirIfNotExist(f: File) {
        val parent = f.parentFile
        createDirIfNotExist(parent)
    }
    /**
     * Like createDirIfNotExist(String), but exceptions such as a null path are logged instead of
     * thrown.
     */
    @JvmStatic
    fun makeRootDirectory(filePath: String?) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (e: Exception) {
            Log.i("error:", e.toString() + "");
        }
    }

    /**
     * 得到文件的格式.
     */
    @JvmStatic
    fun getFileFormat(fileName: String?): String? {
        // Returns the extension including the dot, for example "a.tar.gz" gives ".gz"; an empty or
        // dotless name gives "".
        if (StringUtils.isEmpty(fileName)) {
            return ""
        }
        val dotIndex = fileName?.lastIndexOf('.')
        // 没有扩展名时返回空串
        if (dotIndex == null || dotIndex < 0) {
            return ""
        }
        return fileName?.substring(dotIndex)
    }

    /**
     * Deletes depth-first, removing children before their directory. With deleteThisPath false,
     * only the contents are removed and the root stays. A directory is deleted only once it is
     * empty, so one child that fails to delete keeps all its ancestors. Errors are printed, not
     * thrown.
     */
    @JvmStatic
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) { // 如果下面还有文件
                    for (childFile in file.listFiles()) {
                        deleteFolderFile(childFile.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) { // 如果是文件，删除
                        file.delete();
                    } else { // 目录
                        if (file.listFiles().size == 0) { // 目录下没有文件或者目录，删除
                            file.delete();
                            Log.d("TAG", "deleteFolderFile: " + file.absolutePath);
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Synchronized on the FileUtil object. Each digest byte is masked to 0..255 and written as two
     * lowercase hex digits, for example 0x0A gives "0a", so the result is 32 characters; it stays
     * empty if MD5 is unavailable.
     */
    @JvmStatic
    @Synchronized
    fun encodeMD5(password: String?): String {
        var hexValue: String = ""
        try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            val byteValue = md5.digest(password?.toByteArray())
            val stringBuffer = StringBuffer()
            for (i in byteValue.indices) {
                val value = byteValue[i].toInt() and 0xff
                if (value < 16) {
                    //如果是一位的数，前台加0
                    stringBuffer.append("0").append(Integer.toHexString(value))
                } else {
                    stringBuffer.append(Integer.toHexString(value))
                }
            }
            hexValue = stringBuffer.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return hexValue
    }

    @JvmStatic
    fun createNomediaFile(path:String){
        makeRootDirectory(path)
        // Appends ".nomedia" directly onto the path with no separator, so "/data/cache/" gives
        // "/data/cache/.nomedia". An existing marker is left alone, and creation failures are only
        // logged.
        val nFile = File("$path.nomedia")
        if (!nFile.exists()) {
            try {
                nFile.createNewFile()
                Log.d("h5", "createNomediaFile: 开始生成多媒体过滤")
            } catch (e: Exception) {
                e.printStackTrace();
                Log.d("h5", "createNomediaFile: 生成多媒体过滤失败")
            }
        }else{
            Log.d("h5", "createNomediaFile: 已经生成多媒体过滤")
        }
    }
}
