/*
 * Wraps platform intent and PackageManager calls to open a URL in an outside app and to tell
 * whether certain apps are on the device. Results depend on which packages the platform lets this
 * app see.
 */
package com.evratro.mvpbase.mvputils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class OSUtil {
    companion object WEB {
        //使用浏览器打开网页
        fun toBrowser(act: Activity,url: String) {
            // startActivity throws ActivityNotFoundException if no app handles the URI; it is
            // caught and ignored here.
            val uri = Uri.parse(url)
            try {
                act.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
        }

        fun isAliPayInstalled(context: Context): Boolean {
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Returns true when any installed activity can handle ACTION_VIEW for this fixed URI,
            // without launching it.
            val componentName = intent.resolveActivity(context.packageManager)
            return componentName != null
        }

        /**
         * 判断微信是否可用
         */
        fun isWeixinAvilible(context: Context): Boolean {
            val packageManager = context.packageManager// 获取packagemanager
            // Flags 0 asks only for basic package info. The scan stops at the first exact
            // package-name match and returns false when nothing matches or the list is null.
            val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (i in pinfo.indices) {
                    val pn = pinfo[i].packageName
                    if (pn == "com.tencent.mm") {
                        return true
                    }
                }
            }
            return false
        }
    }
}
