/*
 * Formats epoch times as display strings, parses date strings back to epoch milliseconds, and does
 * day, year and week arithmetic in the device's default time zone. Most formatters take epoch
 * seconds and multiply by 1000. getYM, getyyyy_MM_dd2, getyyyy_MM_dd3, getMM_dd and the helpers
 * used by getnewchattime take milliseconds directly. The relative formatters (getLongTime,
 * getShortTime, getChatTime, getMMdd3) choose a layout from calculateDayStatus, which compares
 * local day indices from millis2Days. Display words come from LgTools lookups by key, each with
 * inline default text, and isZh switches between numeric and month-name layouts. Each call builds
 * its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.garlarel.lib.utils;

import android.text.format.DateFormat;

import com.garlarel.modulelanguage.LanguageManager;
import com.garlarel.modulelanguage.impl.LgTools;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * These are millisecond spans. ONE_DAY_MILLIONS is 86,400,000 and serves both as the same-day
     * window in isSameDay and as a divisor in getLeftTime.
     */
    public static final long ONE_MINUTE_MILLIONS = 60 * 1000;
    public static final long ONE_HOUR_MILLIONS = 60 * ONE_MINUTE_MILLIONS;
    public static final long ONE_DAY_MILLIONS = 24 * ONE_HOUR_MILLIONS;

    /**
     * Uses the current date in the default time zone; getYYmm below drops the day.
     */
    public static String getToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new java.util.Date(System.currentTimeMillis()));
    }
    public static String getYYmm() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    /**
     * @param millis1 时间戳毫秒值
     * @param millis2 时间戳毫秒值
     * @return true 变量1和2是同一天
     */
    public static boolean isSameDay(long millis1, long millis2, TimeZone timeZone) {
        // The interval may be negative, and both bounds are exclusive, so instants exactly
        // 86,400,000 ms apart return false before any zone arithmetic.
        long interval = millis1 - millis2;
        //如果变量值不在一个24小时范围内，絕對不可能是同一天
        return interval < ONE_DAY_MILLIONS
                && interval > -1 * ONE_DAY_MILLIONS
                //egf: timezone=-4, 1970-1-1 02:00 -> 1969-12-31 22:00
                && millis2Days(millis1, timeZone) == millis2Days(millis2, timeZone);
    }

    /**
     * Shifts the instant by the zone's offset at that moment, daylight saving included, then
     * divides by one day to get a local day index. For a UTC+8 zone, millis 86,400,000 becomes
     * 115,200,000, which divides to day 1.
     */
    private static long millis2Days(long millis, TimeZone timeZone) {
        return (millis + (long) timeZone.getOffset(millis)) / (24 * 60 * 60 * 1000);
    }

    /**
     * @param time 秒值
     */
    public static String getLongTime(long time) {
        // 毫秒
        time = time * 1000;
        // The input seconds were scaled to milliseconds just above. A future time gives a negative
        // duration, which takes the first branch.
        Date past = new Date(time);
        Date now = new Date();
        long duration = now.getTime() - past.getTime();
        //两个时间相差的天数
        int phoneDay = calculateDayStatus(past, new Date());
        // Order matters: anything within an hour returns the just-now text before the same-day
        // check. Otherwise the same local day shows whole hours, e.g. a duration of 3 h 40 min
        // gives 3 followed by the hour-ago text. Yesterday (phoneDay -1) matches neither the
        // same-day branch nor the earlier-than-yesterday branch, so it gets the full yyyy-MM-dd
        // form.
        if (duration <= ONE_HOUR_MILLIONS) {
            // 刚刚
            return LgTools.getString("MT_Date_Just", "刚刚");
        } else if (phoneDay == 0) {
            // 1小时前
            long h = duration / (60 * 1000 * 60);
            return h + LgTools.getString("MT_Date_HourAgo", "小时前");
        } else if (isSameYear(past, now) && phoneDay < -1) {//今年内且早于昨天
            return DateFormat.format("MM-dd", past).toString();
        } else {
            return DateFormat.format("yyyy-MM-dd", past).toString();
        }
    }


    /**
     * 获得时间
     *
     * @param time 秒值
     */
    public static String getMMdd(long time) {
        String MMddFormat;
        // Converts seconds to milliseconds; SimpleDateFormat accepts the Timestamp as a Date.
        Timestamp MMdd = new Timestamp(time * 1000);
        // Chinese language codes get numeric month-day. Other codes get the day, then the
        // abbreviated month name in the default locale.
        if (isZh()) {
            MMddFormat = "MM-dd";
        }else {
            MMddFormat = "dd MMM";
        }
        SimpleDateFormat MMdds = new SimpleDateFormat(MMddFormat);
        return MMdds.format(MMdd);
    }
    /**
     * Produces dot-separated month and day from seconds, with no today substitution.
     */
    public static String getMMdd2(long time) {
        return DateFormat.format("MM.dd", new Date(time * 1000)).toString();
    }
    public static String getMMdd3(long time) {
        String mmdd = DateFormat.format("MM-dd", new Date(time * 1000)).toString();
         // If the time falls on the same local day as now, the today text replaces the date. Other
         // days keep MM-dd without a year.
         if (calculateDayStatus(new Date(time * 1000), new Date()) == 0) {
           mmdd = LgTools.getString("MT_Date_Today", "今天");
        }
        return mmdd;
    }

    public static String getChatTime(long time) {
        Date past = new Date(time * 1000);
        Date now = new Date();


        //两个时间相差的天数
        int phoneDay = calculateDayStatus(past, new Date());
        // Branches on the local day difference. Today shows only the time, and yesterday adds a
        // literal word before the time. Earlier days in the same calendar year add month and day.
        // Everything else, future days included, shows the full year.
        if (phoneDay == 0) {
            // 今天
            return DateFormat.format("HH:mm", past).toString();
        } else if (phoneDay == -1) {
            // 昨天
            return "昨天" + DateFormat.format("HH:mm", past);
        } else if (isSameYear(past, now) && phoneDay < -1) {//今年内且早于昨天
            return DateFormat.format("MM-dd HH:mm", past).toString();
        } else {
            return DateFormat.format("yyyy-MM-dd HH:mm", past).toString();
        }
    }

    public static String getShortTime(long t) {
        Date past = new Date(t * 1000);
        Date now = new Date();
        long duration = now.getTime() - past.getTime();

        //两个时间相差的天数
        int phoneDay = calculateDayStatus(past, new Date());
        // Uses the same order as getLongTime, but yesterday has its own branch. That branch yields
        // the same MM-dd HH:mm text as the earlier-same-year branch.
        if (duration <= ONE_HOUR_MILLIONS) {
            // 刚刚
            return LgTools.getString("MT_Date_Just", "刚刚");
        } else if (phoneDay == 0) {
            // 1小时前
            long h = duration / (60 * 1000 * 60);
            return h + LgTools.getString("MT_Date_HourAgo", "小时前");
        } else if (phoneDay == -1) {
            // 昨天
            return DateFormat.format("MM-dd HH:mm", past).toString();
        } else if (isSameYear(past, now) && phoneDay < -1) {//今年内且早于昨天
            return DateFormat.format("MM-dd HH:mm", past).toString();
        } else {
            return DateFormat.format("yyyy-MM-dd HH:mm", past).toString();
        }
    }

    public static String getYM(long time) {
        String MMddFormat;
        // Unlike its neighbours, this method takes milliseconds and does not multiply by 1000.
        Timestamp MMdd = new Timestamp(time);
        if (isZh()) {
            MMddFormat = "yyyy-MM";
        }else {
            // Two single quotes put a literal apostrophe in the output, so the result is the
            // abbreviated month, an apostrophe, then the four-digit year.
            MMddFormat = "MMM ''yyyy";
        }
        SimpleDateFormat MMdds = new SimpleDateFormat(MMddFormat);
        return MMdds.format(MMdd);
    }
    public static String getYM2( long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy/MM");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getyyyy_MM_dd_HH_mmtow(long time) {
        // Takes seconds. The pattern has two spaces between date and time, as do several
        // formatters below.
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy-MM-dd  HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getyyyy_MM_dd_HH_mm(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy/MM/dd  HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getyyyy_MM_dd_HH_mm2(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy.MM.dd  HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getMM_dd_HH_mm(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "MM/dd  HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getMM_dd_HH_mm4(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "MM-dd HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    /**
     * Differs from getMM_dd_HH_mm4 only by the double space before the hour.
     */
    public static String getMM_dd_HH_mm2(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "MM-dd  HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    private static boolean isZh() {
        // This is a substring match, so any code containing zh counts as Chinese, with or without
        // a region suffix.
        String lg = LanguageManager.Companion.getLgCode();
        if (lg.contains("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Despite the name, neither branch prints hours or minutes. The non-Chinese form adds the year
     * after an apostrophe.
     */
    public static String getMM_dd_HH_mm3(long time) {
        Timestamp MMdd = new Timestamp(time * 1000);
        if (isZh()) {
            SimpleDateFormat MMdds = new SimpleDateFormat(
                    "MM月dd日");
            return MMdds.format(MMdd);
        } else {
            SimpleDateFormat MMdds = new SimpleDateFormat(        "dd MMM ''yyyy");
            return MMdds.format(MMdd);
        }
    }

    public static String getyyyy_MM_dd(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy/MM/dd");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getyyyy_MM_dd2(long time) {
        String format;
        // Takes milliseconds, like getYM.
        Timestamp MMdd = new Timestamp(time );
        if (isZh()){
            format = "yyyy-MM-dd";
        }else {
            format = "dd MMM ''yyyy";
        }
        SimpleDateFormat MMdds = new SimpleDateFormat(format);
        return MMdds.format(MMdd);
    }



    public static String getyyyyMMdds(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy.MM.dd");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }


    public static String getyyyy_MM_dds(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy-MM-dd");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }


    /**
     * Despite the name, the pattern stops at minutes; getyyyy_MM_dd_h_m_s2 adds seconds.
     */
    public static String getyyyy_MM_dd_h_m_s(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static String getyyyy_MM_dd_h_m_s2(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }


    public static String getyyyy_MM(long time) {

        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy-MM");
        Timestamp MMdd = new Timestamp(time * 1000);
        return MMdds.format(MMdd);
    }

    public static boolean isSameYear(Date date, Date now) {
        // Both years come from default-time-zone calendars, so the check follows the local
        // calendar year rather than the UTC year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR); //获取年份
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(now);
        int year1 = calendar1.get(Calendar.YEAR);
        return year == year1;
    }

    /**
     * Returns date's local day number minus now's, across years. For example, two days ago gives -2.
     */
    public static int calculateDayStatus(Date date, Date now) {
        // Each instant is shifted by the zone offset at its own moment, so a daylight-saving
        // change between the two does not skew the day difference.
        TimeZone timeZone = TimeZone.getDefault();
        long day = millis2Days(date.getTime(), timeZone); //获取本地日序号
        long day1 = millis2Days(now.getTime(), timeZone);
        return (int) (day - day1);
    }

    public static String unitFormat(int i) {
        // Pads 0 to 9 to two digits, e.g. 7 gives 07. Negatives and values of 10 or more come back
        // as plain decimals, e.g. -3 gives -3.
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else
            retStr = "" + i;
        return retStr;
    }

    public static Boolean isLongTime(Integer time1) {
        try {
            // time1 is in epoch seconds. Unboxing a null Integer throws, which the catch below
            // handles, so the method returns false.
            long time = time1 * 1000L;
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.setTimeInMillis(time); //设置为传入的时间
            int hour = ca.get(Calendar.HOUR_OF_DAY);//小时
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // 现在时间转换成时间戳
            long stamp = format1.parse(format1.format(date)).getTime();
            Calendar ca2 = Calendar.getInstance();
            ca2.setTimeInMillis(stamp); //设置时间为当前时间
            int hour2 = ca2.get(Calendar.HOUR_OF_DAY);//小时
            // Because hours are integers, this holds exactly when the current hour of day equals
            // the given hour, on any date. For example, a given time of 14:05 yesterday and now
            // 14:50 both read hour 14, so the method returns true.
            if (hour2 >= hour && hour2 < hour + 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getnewchattime(String time_s) {
        String time_f = null;
        // The parsed string is used below as epoch milliseconds.
        long time = Long.parseLong(com.evratro.libbaseview.wheelview.TimeUtils.dateToStamp(time_s));
        Calendar now = Calendar.getInstance();//得到一个Calendar的实例
        Calendar timetemp = Calendar.getInstance();//得到一个Calendar的实例

        timetemp.setTimeInMillis(time); //设置为传入的时间
        int hour = timetemp.get(Calendar.HOUR_OF_DAY);//小时
        String HHmm = "";
        String yyMMdd = "";
        String yyMMdd2 = "";
        //0-6时凌晨，6-12时早上，12时中午，13-18时下午，18-24时晚上
        if (hour >= 0 && hour < 6) {
            HHmm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            HHmm = "早上";
        } else if (hour == 12) {
            HHmm = "中午";
        } else if (hour > 12 && hour < 18) {
            HHmm = "下午";
        } else if (hour >= 18) {
            HHmm = "晚上";
        }
        // The period word is spliced into the SimpleDateFormat pattern. Its characters are not
        // ASCII letters, so the formatter copies them literally, as it does the hyphen and space
        // after dd.
        yyMMdd = "MM-dd- " + HHmm + "HH:mm";
        yyMMdd2 = "yyyy-MM-dd- " + HHmm + "HH:mm";

        //不是今年显示年份
        if (now.get(Calendar.YEAR) == timetemp.get(Calendar.YEAR)) {//今年
            if (now.get(Calendar.MONTH) == timetemp.get(Calendar.MONTH)) {//同月
                // A day-of-month difference is only meaningful because year and month already
                // match. A future time gives a negative difference and goes to default.
                switch (now.get(Calendar.DATE) - timetemp.get(Calendar.DATE)) {
                    case 0://今天
                        time_f = HHmm + gethourandmin(time);
                        break;

                    case 1://昨天 昨天 00:00
                        time_f = "昨天" + gethourandmin(time);
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6://不超一周，同一周内显示周几
                        // Within two to six days, the same WEEK_OF_MONTH shows a weekday name plus
                        // time. daynames is Sunday-first, so DAY_OF_WEEK (1 for Sunday to 7 for
                        // Saturday) minus one is its index. A Sunday never reaches that index
                        // because of the branch below.
                        if (timetemp.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {//同一周，就由星期几+时间
                            if (timetemp.get(Calendar.DAY_OF_WEEK) == 1)//1 为星期天
                            {
                                time_f = gettime(time, yyMMdd);//周日的时候显示 MM-dd HH:mm
                            } else//如果在本周，就显示周几
                            {
                                //返回 的值为 1-7
                                time_f = daynames[timetemp.get(Calendar.DAY_OF_WEEK) - 1]
                                        + gethourandmin(time);
                            }

                        } else {// 不在同一周显示 MM-dd HH:mm
                            time_f = gettime(time, yyMMdd);

                        }

                        break;
                    default://一周以外显示 MM-dd HH:mm
                        time_f = gettime(time, yyMMdd);
                        break;
                }
            } else {//不同月显示 MM-dd HH:mm
                time_f = gettime(time, yyMMdd);
            }
        } else {

            // 日期
            time_f = getYEARtime(time, yyMMdd2);

        }
        return time_f;
    }

    /**
     * Takes milliseconds, unlike the seconds-based formatters above. This method, getDayhourandmin
     * and gethouran all format in the default time zone.
     */
    public static String gethourandmin(long time) {
        SimpleDateFormat format2 = new SimpleDateFormat(
                "HH:mm");
        return format2.format(new Date(time));

    }

    public static String getDayhourandmin(long time) {
        SimpleDateFormat format2 = new SimpleDateFormat(
                "MM-dd HH:mm");
        return format2.format(new Date(time));

    }

    public static String gethouran(long time) {
        SimpleDateFormat format3 = new SimpleDateFormat("HH");
        return format3.format(new Date(time));

    }

    /**
     * Formats a millisecond time with a caller-supplied pattern; getYEARtime below does exactly
     * the same.
     */
    public static String gettime(long time, String yyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat(
                yyMMdd);
        return format.format(new Date(time));
    }

    public static String getYEARtime(long time, String yyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat(
                yyMMdd);
        return format.format(new Date(time));
    }

    public static int getSecondTimestampTwo() {

        Date date = new Date();
        // The string round trip leaves the seconds value unchanged. Integer.valueOf throws
        // NumberFormatException once that value exceeds Integer.MAX_VALUE.
        String timestamp = String
                .valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }


    /**
     * The array is Sunday-first so that Calendar.DAY_OF_WEEK minus one indexes it. The lookups run
     * only once, when the class initializes.
     */
    static String[] daynames = {
            LgTools.getString("MT_Week_Sun", "周日"),
            LgTools.getString("MT_Week_Mon", "周一"),
            LgTools.getString("MT_Week_Tus", "周二"),
            LgTools.getString("MT_Week_Wen", "周三"),
            LgTools.getString("MT_Week_Thu", "周四"),
            LgTools.getString("MT_Week_Fri", "周五"),
            LgTools.getString("MT_Week_Sat", "周六")
    };

    //根据时间获取星期
    public static String getWeek(String pTime) {
        String Week = null;

        // Expects slash-separated year, month and day, the same layout that getyyyy_MM_dd
        // produces.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        Date date = null;
        try {
            date = format.parse(pTime);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to one
        // looked-up weekday name. The default case leaves the result null.
        int ww = gc.get(gc.DAY_OF_WEEK);
        switch (ww) {
            case 2:
                Week = LgTools.getString("MT_Week_Mon", "周一");
                break;
            case 3:
                Week = LgTools.getString("MT_Week_Tus", "周二");
                break;
            case 4:
                Week = LgTools.getString("MT_Week_Wen", "周三");
                break;
            case 5:
                Week = LgTools.getString("MT_Week_Thu", "周四");
                break;
            case 6:
                Week = LgTools.getString("MT_Week_Fri", "周五");
                break;
            case 7:
                Week = LgTools.getString("MT_Week_Sat", "周六");
                break;
            case 1:
                Week = LgTools.getString("MT_Week_Sun", "周日");
                break;
            default:
                break;
        }

        return Week;
    }

    /**
     * Performs the same parse and lookup as getWeek(String), step for step.
     */
    public static String getWeek2(String pTime) {
        String Week = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        Date date = null;
        try {
            date = format.parse(pTime);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        int ww = gc.get(gc.DAY_OF_WEEK);
        switch (ww) {

            case 2:
                Week = LgTools.getString("MT_Week_Mon", "周一");
                break;
            case 3:
                Week = LgTools.getString("MT_Week_Tus", "周二");
                break;
            case 4:
                Week = LgTools.getString("MT_Week_Wen", "周三");
                break;
            case 5:
                Week = LgTools.getString("MT_Week_Thu", "周四");
                break;
            case 6:
                Week = LgTools.getString("MT_Week_Fri", "周五");
                break;
            case 7:
                Week = LgTools.getString("MT_Week_Sat", "周六");
                break;
            case 1:
                Week = LgTools.getString("MT_Week_Sun", "周日");
                break;
            default:
                break;
        }

        return Week;
    }

    public static String getWeek(long time) {
        // Seconds become a yyyy/MM/dd string that is parsed again, so the weekday follows the date
        // in the default time zone.
        String yymmdd = getyyyy_MM_dd(time);

        return getWeek(yymmdd);
    }

    public static String getWeek2(long time) {
        String yymmdd = getyyyy_MM_dd(time);

        return getWeek2(yymmdd);
    }

    // 判断时间是否处于时间段内
    public static boolean timeCalendar(Date time, Date startTime, Date endTime) {
        boolean flag = false;
        Calendar date = Calendar.getInstance();
        date.setTime(time);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            flag = true;
        }
        return flag;
    }


    /**
     * 获取当前秒值
     */
    public static long getCurrentSec() {
        // Integer division drops the fraction of the current second.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取当前年值
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();// 当前的年月日时分秒
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前月值
     */
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();// 当前的年月日时分秒
        // Calendar.MONTH is zero-based, hence the plus one; January reads 0 and returns 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static String getMH(long time) {
        return DateFormat.format("HH:mm", new Date(time * 1000)).toString();
    }


    /**
     * 获取指定时间前几天
     */
    public static Date getDateBefore(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // The default Calendar is lenient, so a day below 1 rolls back a month. For example, the
        // 3rd minus 5 days sets day -2, which normalizes to the third-to-last day of the previous
        // month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    /**
     * 获取指定时间后几天
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // A day past the month's end rolls forward into the next month the same way.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateToStampLong2(String time) {
        // Parses in the default time zone, so the result is local midnight of that date.
        // Unparseable text returns 0 instead of throwing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            long ts = date.getTime();
            return ts;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static Long dateToStampLong3(String time) {
        // Works like dateToStampLong2 but with time to the second; a parse failure also gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            long ts = date.getTime();
            return ts;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Takes milliseconds, unlike getyyyy_MM_dds.
     */
    public static String getyyyy_MM_dd3(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "yyyy-MM-dd");
        Timestamp MMdd = new Timestamp(time);
        return MMdds.format(MMdd);
    }

    public static String getMM_dd(long time) {
        SimpleDateFormat MMdds = new SimpleDateFormat(
                "MM月dd日");
        Timestamp MMdd = new Timestamp(time);
        return MMdds.format(MMdd);
    }

    /**
     * Returns whole seconds, truncated toward zero; the result is positive when date1 is later.
     */
    public static int subSecond(Date date1, Date date2) {
        long l = date1.getTime() - date2.getTime();
        return (int) (l / 1000);
    }

    public static int getTodayLeftSecond() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Milliseconds are left as they are, so the end of day is 23:59:59 plus the current
        // millisecond fraction.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        int sec = subSecond(cal.getTime(), new Date());
        // In the final second the difference truncates to 0, so 1 is returned to keep the result
        // positive. For example, at 23:00:00.500 the gap is 3,599,000 ms, which returns 3599.
        if (sec <= 0) {
            return 1;
        }
        return sec;
    }

    public static String getLeftTime(long time) {
        // Splits a millisecond span. For example, 90,061,000 gives 1 day, 1 h, 1 min and 1 s and
        // returns 1 01:01:01; the day count is not padded.
        int days = (int) (time / ONE_DAY_MILLIONS);
        int hours = (int) ((time % ONE_DAY_MILLIONS) / ONE_HOUR_MILLIONS);
        int minute = (int) ((time % ONE_HOUR_MILLIONS) / ONE_MINUTE_MILLIONS);
        // Taking the remainder by an hour and then by a minute leaves the sub-minute rest, and
        // dividing by 1000 drops the milliseconds.
        int second = (int) (((time % ONE_HOUR_MILLIONS) % ONE_MINUTE_MILLIONS) / 1000);
        return new StringBuilder().append(days).append(" ")
                .append(form(hours)).append(":").append(form(minute))
                .append(":").append(form(second)).toString();
    }

    private static String form(int needForm) {
        // Pads only values below ten, so 5 gives 05 and 12 stays 12.
        if (needForm < 10) {
            return new StringBuilder().append("0").append(needForm).toString();
        }
        return String.valueOf(needForm);
    }

}
