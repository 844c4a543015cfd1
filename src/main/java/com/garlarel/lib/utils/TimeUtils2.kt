/*
 * Formats timestamps given in seconds into display strings whose layout depends on the language
 * code. Chinese codes get numeric year-month-day with dashes or 月/日, and other codes put the day
 * before an English month abbreviation. The small getters getYY, getMM, getDD, getHHmm and getWeek
 * each format one part in the default time zone, and the composite methods join them. getDay,
 * getDay1 and the is-checks compare the input against day boundaries from getYesToday,
 * getYesToday00, getToday and getTomorrow, which are read from the clock again on every call.
 */
package com.garlarel.lib.utils

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View

import com.garlarel.modulelanguage.LanguageManager
import com.garlarel.modulelanguage.impl.LgTools

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * 时间格式化工具类
 */
object TimeUtils2 {


    /**
     * In Chinese the result is yyyy-MM-dd HH:mm; otherwise day 5 of month 3 at 14:30 gives 05 Mar,
     * then the year, then 14:30.
     */
    fun getYYYY_MM_DD_HH_MM(cc_time: Long): String {
        if (isZh()){
            return getYY(cc_time) + "-" + getMM(cc_time) + "-" + getDD(cc_time) + " " + getHHmm(cc_time)
        }
        return getDD(cc_time) + " " + getMM(cc_time) + " " + getYY(cc_time)+ " " + getHHmm(cc_time)
    }


    /**
     * In Chinese the day text and a space always come first. Other languages leave out an empty
     * day and its comma, so a time outside the yesterday-to-tomorrow window gives the weekday text
     * followed by ",05 Mar".
     */
    fun getDay_MM_DD_WEEK(cc_time: Long): String {
        val day = getDay(cc_time)
        val week = getWeek(cc_time)
        if (isZh()){
            return day + " " + getMM(cc_time) + "月" + getDD(cc_time) + "日 " + week
        }
        if (day.isEmpty()){
            return week + "," + getDD(cc_time) + " " + getMM(cc_time)
        }
        return day + ","+ week + "," + getDD(cc_time) + " " + getMM(cc_time)
    }

    /**
     * Follows the same day-prefix rule as getDay_MM_DD_WEEK but has no weekday.
     */
    fun getDay_MM_DD(cc_time: Long): String {
        val day = getDay(cc_time)
        if (isZh()){
            return day + " " + getMM(cc_time) + "月" + getDD(cc_time) + "日"
        }
        if (day.isEmpty()){
            return getDD(cc_time) + " " + getMM(cc_time)
        }
        return day + ","+ getDD(cc_time) + " " + getMM(cc_time)
    }

    fun getYYYY_MM_DD_WEEK(cc_time: Long): String {
        val week = getWeek(cc_time)
        if (isZh()){
            return getYY(cc_time) + "-" + getMM(cc_time) + "-" + getDD(cc_time) + " " + week
        }
        // The non-Chinese form starts with the weekday and a comma, then the day, the month
        // abbreviation and the year.
        return week+ "," + getDD(cc_time) + " " + getMM(cc_time)+ " " + getYY(cc_time)
    }

    fun getMMDD_WEEK(cc_time: Long): String {
        val week = getWeek(cc_time)
        if (isZh()){
            return  getMM(cc_time) + "-" + getDD(cc_time) + " " + week
        }
        return week+ "," + getDD(cc_time) + " " + getMM(cc_time)
    }

    fun getMMDD_HHMM(cc_time: Long): String {

        if (isZh()){
            return getMM(cc_time) + "-" + getDD(cc_time) + " " + getHHmm(cc_time)
        }
        return getDD(cc_time) + " " + getMM(cc_time) + " " + getHHmm(cc_time)
    }

    fun getMMDD(cc_time: Long): String {
        if (isZh()){
            return getMM(cc_time) + "-" + getDD(cc_time)
        }
        return getDD(cc_time)  + " " + getMM(cc_time)
    }

    /**
     * Same as getMMDD, except that Chinese uses 月 and 日 instead of a dash.
     */
    fun getMMDD1(cc_time: Long): String {
        if (isZh()){
            return getMM(cc_time) + "月" + getDD(cc_time) + "日"
        }
        return getDD(cc_time)  + " " + getMM(cc_time)
    }
    /**
     * 刚刚，今天，昨天，日期
     * @return
     */
    fun getShortTime(time: Long): String {
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects.
        val cal1 = Date(time * 1000)
        val date = Date()
        // The interval is positive for past times; a future time gives a negative interval and
        // lands in the first branch.
        val intervalTime = date.time - cal1.time
        // status comes from TimeUtils.calculateDayStatus on the two dates, and the branches below
        // handle 0, -1 and lower values separately.
        val status = TimeUtils.calculateDayStatus(cal1,Date())
        when {
            // 3600000 ms is one hour, so anything up to an hour old, or in the future, shows the
            // just-now text.
            intervalTime <= 3600000L -> return LgTools.getString("MT_Date_Just","刚刚")
            status == 0 -> {
                // Integer division truncates: 3 h 40 min is 13200000 ms, which gives 3.
                return "${intervalTime / 3600000L}${LgTools.getString("MT_Date_HourAgo","小时前")}"
            }
            status == -1 -> {
                return getMMDD_HHMM(time)
            }
            // A status below -1 within the same year drops the year; every remaining case uses the
            // full form with the year.
            TimeUtils.isSameYear(cal1,date)&&status < -1 -> {
                return getMMDD_HHMM(time)
            }
            else -> {
                return getYYYY_MM_DD_HH_MM(time)
            }
        }
    }

    /**
     * 格式化时间 yyyy mm dd
     */
    fun getYYYY_MM_DD(cc_time: Long): String {
        if (isZh()){
            return getYY(cc_time) + "-" + getMM(cc_time) + "-" + getDD(cc_time)
        }
        return getDD(cc_time) + " " + getMM(cc_time) + " " + getYY(cc_time)
    }


    /**
     * 是否是中文环境
     */
    private fun isZh():Boolean{
        // This is a substring match, so any language code containing "zh" selects the Chinese
        // layouts.
        return LanguageManager.getLgCode().contains("zh")
    }

    /**
     * 给定的时间戳转换成String型日期
     *
     * @param cc_time
     * @return HH:mm 10:00
     */
    fun getHHmm(cc_time: Long): String {
        // HH is the 24-hour field, so 2:05 pm prints as 14:05.
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(Timestamp(cc_time * 1000))
    }

    /**
     * 给定的时间戳转换成String型日期
     *
     * @param cc_time
     * @return yyyy
     */
    fun getYY(cc_time: Long): String {
        val sdf = SimpleDateFormat("yyyy")
        return sdf.format(Timestamp(cc_time * 1000))
    }


    /**
     * 给定的时间戳转换成String型日期
     *
     * @param cc_time
     * @return mm
     */
    fun getMM(cc_time: Long): String {
        var str =  SimpleDateFormat("MM")
                .format(Timestamp(cc_time * 1000))
        if (!isZh()){
            // Outside Chinese the two-digit month becomes an English abbreviation: "03" is parsed
            // to 3, which gives "Mar".
            str = getMothe(str.toInt())
        }
        return str
    }

    /**
     * 给定的时间戳转换成String型日期
     *
     * @param cc_time
     * @return dd
     */
    fun getDD(cc_time: Long): String {
        val sdf = SimpleDateFormat("dd")
        return sdf.format(Timestamp(cc_time * 1000))
    }

    /**
     * 是否是今天
     *
     * @return
     */
    fun isToday(cc_time: Long): Boolean? {
        // The today window runs from just after yesterday 23:59:59 to today 23:59:59, both in
        // seconds; the result is never null despite the nullable type.
        return if (cc_time > getYesToday() && cc_time <= getToday()) {
            true
        } else {
            false
        }
    }

    /**
     * 是否是昨天
     *
     * @return
     */
    fun isYestday(cc_time: Long): Boolean? {
        // The yesterday window runs from yesterday 00:00:00 to 23:59:59, with both ends included.
        return if (cc_time <= getYesToday() && cc_time >= getYesToday00()) {
            true
        } else {
            false
        }
    }

    /**
     * 是否是明天
     *
     * @return
     */
    fun isTomorrow(cc_time: Long): Boolean? {
        // The tomorrow window runs from today 23:59:59 to tomorrow 23:59:59, with both ends
        // included.
        return if (cc_time >= getToday() && cc_time <= getTomorrow()) {
            true
        } else {
            false
        }
    }

    /**
     * 判断今天明天昨天
     *
     * @return
     */
    fun getDay(cc_time: Long): String {
        // The branches are tested in order, and a time outside all three windows gives an empty
        // string, which the composite formatters check for.
        return when {
            cc_time > getYesToday() && cc_time <= getToday() -> LgTools.getString("MT_Date_Today","今天")
            cc_time > getToday() && cc_time <= getTomorrow() -> LgTools.getString("MT_Date_Tomorrow","明天")
            cc_time <= getYesToday() && cc_time > getYesToday00() -> LgTools.getString("MT_Date_Yestoday","昨天")
            else -> ""
        }
    }

    /**
     * 判断今天明天昨天
     *
     * @return
     */
    fun getDay1(cc_time: Long): String {
        return when {
            cc_time > getYesToday() && cc_time <= getToday() -> LgTools.getString("MT_Date_Today","今天")
            cc_time > getToday() && cc_time <= getTomorrow() -> LgTools.getString("MT_Date_Tomorrow","明天")
            // Unlike getDay, this method includes yesterday 00:00:00 itself and falls back to
            // getMMDD instead of an empty string.
            cc_time <= getYesToday() && cc_time >= getYesToday00() -> LgTools.getString("MT_Date_Yestoday","昨天")
            else -> getMMDD(cc_time)
        }
    }

    /**
     * 得到昨天的时间戳
     *
     * @return
     */
    fun getYesToday(): Long {
        val calendar = Calendar.getInstance()
        // A lenient Calendar normalizes the day minus one, so on day 1 it rolls back to the last
        // day of the previous month. set leaves the milliseconds unchanged, and the division by
        // 1000 discards them.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) - 1, 23, 59, 59)
        val date = calendar.time
        return date.time / 1000
    }

    /**
     * 得到昨天的时间戳 00:00:00
     *
     * @return
     */
    fun getYesToday00(): Long {
        val calendar = Calendar.getInstance()
        // The same rollover applies, with the time set to 00:00:00, which gives the start of
        // yesterday in seconds.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) - 1, 0, 0, 0)
        val date = calendar.time
        return date.time / 1000
    }

    /**
     * 得到今天的时间戳
     *
     * @return
     */
    fun getToday(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59)
        val date = calendar.time
        return date.time / 1000
    }

    /**
     * 得到明天的时间戳
     *
     * @return
     */
    fun getTomorrow(): Long {
        val calendar = Calendar.getInstance()
        // The day plus one rolls over into the next month, or the next year at the end of
        // December.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + 1, 23, 59, 59)
        val date = calendar.time
        return date.time / 1000
    }

    /**
     * 取得星期几
     *
     * @param cc_time
     * @return
     */
    fun getWeek(cc_time: Long): String {
        // Seconds are converted to milliseconds; the calendar uses the default zone, so the
        // weekday follows the device's zone.
        val timestamp = Timestamp(cc_time * 1000)
        val calendar = GregorianCalendar()
        calendar.time = timestamp
        // DAY_OF_WEEK is always one of the seven constants, so the else branch is never reached;
        // each weekday's text is looked up through LgTools by key.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> LgTools.getString("MT_Week_Sun","周日")
            Calendar.MONDAY -> LgTools.getString("MT_Week_Mon","周一")
            Calendar.TUESDAY -> LgTools.getString("MT_Week_Tus","周二")
            Calendar.WEDNESDAY -> LgTools.getString("MT_Week_Wen","周三")
            Calendar.THURSDAY -> LgTools.getString("MT_Week_Thu","周四")
            Calendar.FRIDAY -> LgTools.getString("MT_Week_Fri","周五")
            Calendar.SATURDAY -> LgTools.getString("MT_Week_Sat","周六")
            else -> ""

        }
    }

    /**
     * 时区
     */
    fun getTimeZone():String{
        val nowDate = Calendar.getInstance()
        val dst = Calendar.getInstance()
        nowDate.timeZone = dst.timeZone
        nowDate.set(dst.get(Calendar.YEAR), Calendar.DECEMBER, 31, 13, 0, 0)

        // The result depends only on the default zone, through getTimeZoneText.
        return getTimeZoneText(dst.timeZone,true)
    }

    fun getTimeZoneText(tz: TimeZone, includeName: Boolean): String {
        val n = Date()
        // The ZZZZ pattern formats the zone's offset at the current moment in GMT form, so the
        // text changes with daylight saving.
        val gmtFormatter = SimpleDateFormat("ZZZZ")
        gmtFormatter.timeZone = tz
        val gmtString = gmtFormatter.format(n)

        val bidiFormatter = BidiFormatter.getInstance()
        val dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        // Wrapping in the default locale's layout direction keeps the sign and digits in order
        // when the text sits inside right-to-left text.
        return bidiFormatter.unicodeWrap(gmtString, if (dir == View.LAYOUT_DIRECTION_RTL) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR)
    }


    //将月份1-12 转换成英语形式
    fun getMothe(m:Int):String{
        // The input is a 1-based month as parsed from MM, and any value outside 1 to 12 gives an
        // empty string.
        return when(m){
            1 -> "Jan";
            2 -> "Feb";
            3 -> "Mar";
            4 -> "Apr";
            5 -> "May";
            6 -> "Jun";
            7 -> "Jul";
            8 -> "Aug";
            9 -> "Sept";
            10 -> "Oct";
            11 -> "Nov";
            12 -> "Dec";
            else -> "";
        }
    }
}
