/*
 * Decides whether an advertisement should be shown and keeps per-key state in SPfUtil.
 * getFloatViewKey picks a rule from the ad's show_type. Rule 1 goes through setIsShowView, which
 * stores a millisecond timestamp string and allows the ad once per local calendar day using
 * isSameDay and millis2Days. Rule 3 stores a boolean flag on its first true result, so that key
 * shows once. Checks for rules 1 and 3 write to storage, so calling them twice in a row can give
 * different answers.
 */
package com.garlarel.ad.dao

import com.garlarel.ad.bean.AdvertisingBean
import com.garlarel.lib.db.SPfUtil
import java.util.TimeZone

/**
 * @description 广告数据处理类
 */
class AdUtil {
    companion object instance {
        /**
         * 根据广告的展示类型判断是否展示广告
         *
         * @param strKeys KEY
         * @param bean    广告数据
         * @return 是否展示
         */
        fun getFloatViewKey(strKeys: String, bean: AdvertisingBean): Boolean {
            // Any show_type other than 1, 2 or 3 leaves this false, as does any exception thrown
            // inside the try.
            var bShow = false
            try {
                when (bean.show_type) {
                    1 -> {
                        bShow = setIsShowView(strKeys)
                    }
                    2 -> {
                        // Only reads the flag and never sets it. The ad keeps showing until
                        // something stores true through setSPkey.
                        bShow = SPfUtil.getInstance().getBoolean(strKeys) == false
                    }
                    3 -> {
                        if (SPfUtil.getInstance().getBoolean(strKeys) == false) {
                            // The key is marked before returning true, so the next call for this
                            // key returns false.
                            setSPkey(strKeys, true)
                            bShow = true
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return bShow
        }

        fun setSPkey(strKey: String, isShow: Boolean) {
            SPfUtil.getInstance().setBoolean(strKey, isShow)
        }

        /**
         * 设置是否显示广告弹窗
         *
         * @param strKey KEY
         * @return 设置 是否显示弹窗
         */
        fun setIsShowView(strKey: String): Boolean {
            var show = true
            val sTime: String? = SPfUtil.getInstance().getString(strKey)
            if (sTime != null && sTime.length > 0) {
                val nowTime = System.currentTimeMillis()
                // toLong throws NumberFormatException if the stored value is not numeric. Nothing
                // in this method catches it, though the try in getFloatViewKey does when the call
                // comes from there.
                val saveTime = sTime.toLong()
                // 计算当前时间与存储时间间隔小于24小时，并且属于同一天，不显示弹窗
                if (isSameDay(nowTime, saveTime, TimeZone.getDefault())) {
                    show = false
                } else {
                    // 已经超过24小时，或者不是同一天，显示弹窗
                    show = true
                    // Storing the current time restarts the window, so a later call on the same
                    // local day returns false.
                    SPfUtil.getInstance().setString(strKey, System.currentTimeMillis().toString())
                }
            } else {
                // 首次启动
                show = true
                SPfUtil.getInstance().setString(strKey, System.currentTimeMillis().toString())
            }
            return show
        }

        fun isSameDay(millis1: Long, millis2: Long, timeZone: TimeZone): Boolean {
            val ONE_DAY = 24 * 60 * 60 * 1000
            var interval = millis1 - millis2
            // The interval bound rejects timestamps a full day or more apart, and the day-number
            // check then requires the same local date. For example, 23:00 and 01:00 the next day
            // are two hours apart but have different day numbers, so the result is false.
            return interval < ONE_DAY && interval > -1 * ONE_DAY
                    && millis2Days(millis1, timeZone) == millis2Days(millis2, timeZone)
        }

        private fun millis2Days(timeMillis: Long, tz: TimeZone): Long {
            // Adds the zone's offset at that instant, including daylight saving, before the
            // integer division. This makes day numbers change at local midnight rather than at UTC
            // midnight.
            return (tz.getOffset(timeMillis) + timeMillis) / (1000 * 60 * 60 * 24)
        }
    }
}
