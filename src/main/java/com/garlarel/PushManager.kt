/*
 * Adapts PushManagerImp to GmsPushManager and to the notification payload format. init and
 * registerPushTag forward to GmsPushManager and only log an IllegalStateException from it.
 * unRegisterPushTag forwards without catching anything. distribution parses the tap payload with
 * Gson and hands the resulting PushBean to a new PushDao.
 */
package com.garlarel

import android.content.Context
import com.garlarel.gmspush.GmsPushManager
import com.garlarel.lib.manager.push.PushManagerImp
import com.garlarel.lib.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 推送管理（GarlaRelManager.getPushManager() 按类名加载）：
 * 注册与注销交给谷歌推送 GmsPushManager（没有 Firebase 配置时不可用，只记日志），推送点击的 extra_data 解析成 PushBean 后交给 PushDao 打开页面。
 */
class PushManager : PushManagerImp {

    override fun init(context: Context) {
        try {
            GmsPushManager.getInstance().init(context)
        } catch (e: IllegalStateException) {
            // 没有配置 Firebase 项目时取不到 token，HW_TOKEN 保持为空
            LogUtil.i("PushManager", "push service unavailable: " + e.message)
        }
    }

    override fun registerPushTag(tag: String, context: Context) {
        try {
            GmsPushManager.getInstance().registerPushTag(tag, context)
        } catch (e: IllegalStateException) {
            LogUtil.i("PushManager", "push service unavailable: " + e.message)
        }
    }

    /**
     * Unlike init and registerPushTag, this call catches no exception.
     */
    override fun unRegisterPushTag(context: Context) {
        GmsPushManager.getInstance().unRegisterPushTag(context)
    }

    /**
     * msg 为推送的 extra_data json，空或解析失败时不做任何事
     */
    override fun distribution(msg: String?) {
        if (msg.isNullOrEmpty()) return
        // A JSON syntax error and a literal JSON null both end up as null here, and the elvis
        // operator then returns before PushDao is reached.
        val pushBean = try {
            Gson().fromJson(msg, PushBean::class.java)
        } catch (e: JsonSyntaxException) {
            LogUtil.i("PushManager", "bad push data: $msg")
            null
        } ?: return
        PushDao().distribution(pushBean)
    }
}
