/*
 * Static file helpers for finding cache directories, creating folders, files and a .nomedia
 * marker, reading a file extension, deleting folders recursively and hashing a string to MD5 hex.
 * The methods don't share state and mostly work alone; createFileIfNotExist goes through
 * createParentDirIfNotExist and then createDirIfNotExist, and createNomediaFile calls
 * makeRootDirectory first. @JvmStatic lets Java callers use each method as a plain static call.
 */
package com.garlarel.modulelanguage.impl

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.lamfire.utils.StringUtils
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

object FileUtil {
    /**
     * Returns the absolute path of the app's external cache directory, or null when context is
     * null or the system reports no external cache directory.
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context?): String? {
        return if (context != null) {
            if (context.externalCacheDir != null) context.externalCacheDir!!.absolutePath else null
        } else null
    }

    /**
     * Same as getDiskCacheDir but for the internal cache directory.
     */
    @JvmStatic
    fun getDiskCacheDirSnap(context: Context?): String? {
        return if (context != null) {
            if (context.cacheDir != null) context.cacheDir.absolutePath else null
        } else null
    }

    @JvmStatic
    fun createDirIfNotExist(path: String?) {
        val file = File(path)
        createDirIfNotExist(file)
    }

    @JvmStatic
    fun createDirIfNotExist(file: File) {
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * The parent folder is created first because createNewFile cannot create missing folders; an
     * existing file is left as it is, and an IOException reaches the caller.
     */
    @JvmStatic
    fun createFileIfNotExist(file: File) {
        createParentDirIfNotExist(file)
        file.createNewFile()
    }

    @JvmStatic
    fun createParentDirIfNotExist(file: File) {
        val parentFolder = file.parentFile
        createDirIfNotExist(parentFolder)
    }

    /**
     * Works like createDirIfNotExist, but any exception is logged and not thrown.
     */
    @JvmStatic
    fun makeRootDirectory(filePath: String?) {
        var file: File
        try {
            file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: Exception) {
            Log.i("error:", e.toString() + "")
        }
    }

    /**
     * 获取格式
     */
    @JvmStatic
    fun getFileFormat(fileName: String?): String? {
        // Null or empty names give "".
        if (StringUtils.isEmpty(fileName)) return ""

        // The result keeps the dot and uses the last one: "a.tar.gz" gives ".gz", and "README"
        // gives "".
        val extIndex = fileName?.lastIndexOf('.')
        return if (null != extIndex && extIndex >= 0) fileName?.substring(extIndex) else ""
    }


    /**
     * Deletes depth first. When deleteThisPath is false, the folder itself is kept but its
     * contents are removed. Errors are printed and never thrown.
     */
    @JvmStatic
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {// 处理目录
                    val files = file.listFiles()
                    for (file1 in files) {
                        deleteFolderFile(file1.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) { // 如果是文件，删除
                        file.delete()
                    } else {
                        // A directory is deleted only once it is empty, so if any child failed to
                        // delete, its parents stay.
                        if (file.listFiles().size == 0) {
                            file.delete()
                            Log.d("TAG", "deleteFolderFile: ${file.absolutePath}")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes, or "" if MD5 is not
     * available. Calls are serialized on FileUtil.
     */
    @JvmStatic
    @Synchronized
    fun encodeMD5(password: String?): String {
        try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5加密对象
            val digest: ByteArray = instance.digest(password?.toByteArray())//对字符串加密，返回字节数组
            var sb: StringBuffer = StringBuffer()
            for (b in digest) {
                // The mask stops negative bytes from becoming negative numbers: byte -1 gives 255,
                // which is "ff", and byte 10 gives "a", which is padded to "0a".
                var i: Int = b.toInt() and 0xff//获取低八位有效值
                var hexString: String = Integer.toHexString(i)//将整数转化为16进制
                if (hexString.length < 2) {
                    hexString = "0" + hexString//如果是一位的话，补0
                }

                sb.append(hexString)
            }

            return sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 生成多媒体屏蔽
     */
    @JvmStatic
    fun createNomediaFile(path: String) {
        makeRootDirectory(path)
        var file: File = File(path + ".nomedia")
        if (!file.exists()) {
            try {
                file.createNewFile()
                Log.d("lg", "createNomediaFile: 开始生成多媒体过滤")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("lg", "createNomediaFile: 生成多媒体过滤失败")

            }
        } else {
            Log.d("lg", "createNomediaFile: 已经生成多媒体过滤")
        }
    }
}
