/*
 * Gates the display of content with two checks. setIsShowViews lets a key through once per
 * calendar day by keeping the last show time in SPfUtil. containsButton tests the logged-in user's
 * type against a show_type string.
 */
package com.evratro.mvpbase.mvputils

import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.libbaseview.wheelview.TimeUtils
import java.util.TimeZone

class HomeAdUtil {
    companion object instance {

        /**
         * 是否当天首次显示
         */
        fun setIsShowViews(strKey: String): Boolean {
            // The stored value is the millisecond timestamp as a string; a non-numeric value makes
            // toLong throw, and nothing here catches it.
            val lastTime = SPfUtil.getInstance().getString(strKey)
            if(lastTime == null || lastTime.length <= 0) {
                SPfUtil.getInstance().setString(strKey, System.currentTimeMillis().toString())
                //没有记录时显示
                return true
            } else {
                //保存的一十三位的数字和本地时间是不是同一天
                //同一天，返回false不显示
                if (TimeUtils.isSameDay(System.currentTimeMillis(), lastTime.toLong(), TimeZone.getDefault())) {
                    // The day is judged in the device's default time zone. A false result leaves
                    // the stored time unchanged, so later calls on the same day keep returning
                    // false.
                    return false
                } else {
                    // Calling this counts as showing, because the timestamp is rewritten before
                    // true is returned.
                    SPfUtil.getInstance().setString(strKey, System.currentTimeMillis().toString())
                    return true
                }
            }
        }

        /**
         * 当前用户类型是否不在 show_type 中
         */
        fun containsButton(show_type: String): Boolean {
            var containsUser_type = false
            // Matching is by substring, so user type 1 counts as present in "12". Type 4 is tested
            // against "3" or "2" instead of "4": show_type "1,2" matches for type 4, and the
            // method returns false.
            if (GarlaRelManager.getLoginManager().getLoginBean().user_type == 4) {
                // 用户类型为4时按 "3" 或 "2" 判断
                if (show_type.contains("3") || show_type.contains("2")) {
                    containsUser_type = true
                }
            } else {
                containsUser_type = show_type.contains(GarlaRelManager.getLoginManager().getLoginBean().user_type.toString()+"")
            }
            // The result is inverted: true means the user's type was not found.
            return !containsUser_type
        }

    }
}
