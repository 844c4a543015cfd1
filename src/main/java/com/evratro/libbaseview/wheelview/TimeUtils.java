/*
 * Formats epoch timestamps into display strings and compares dates, mostly for chat-style and
 * calendar labels in the default time zone. Most formatters take seconds and multiply by 1000
 * before building a Date. getYM(long), getyyyy_MM_dd2 and the gethourandmin, getDayhourandmin,
 * gethouran, gettime and getYEARtime helpers take milliseconds directly. The relative formatters
 * (getLongTime, getChatTime, getShortTime, getnewchattime) compare against the current clock and
 * choose a pattern from calculateDayStatus, isSameYear or raw Calendar fields. Each call builds
 * its own SimpleDateFormat or uses the static Android DateFormat, so the only shared state is the
 * constants and the weekday table.
 */
package com.evratro.libbaseview.wheelview;

import android.text.format.DateFormat;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Milliseconds in one minute; the hour and day constants build on it, so a day is 86,400,000
     * ms.
     */
    public static final long ONE_MINUTE_MILLIONS = 60 * 1000;
    public static final long ONE_HOUR_MILLIONS = 60 * ONE_MINUTE_MILLIONS;
    public static final long ONE_DAY_MILLIONS = 24 * ONE_HOUR_MILLIONS;

    /**
     * Weekday labels indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0;
     * getnewchattime reads it that way.
     */
    static String[] daynames = {
            "周日",     //SUNDAY
            "周一",     //MONDAY
            "周二",     //TUESDAY
            "周三",     //WEDNESDAY
            "周四",     //THURSDAY
            "周五",     //FRIDAY
            "周六"      //SATURDAY
    };

    public static String getToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getYYmm() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Both tests must hold: 23:00 and 01:00 the next day are only 2 hours apart but have different
     * local day numbers, so they are not the same day.
     */
    public static boolean isSameDay(long timeInMillis, long timeInMillis2, TimeZone timeZone) {
        long delta = timeInMillis2 - timeInMillis;
        return delta < ONE_DAY_MILLIONS && delta > -1L * ONE_DAY_MILLIONS
                && millis2Days(timeInMillis, timeZone) == millis2Days(timeInMillis2, timeZone);
    }

    /**
     * Shifts UTC milliseconds by the zone's offset at that instant, then integer-divides by a day
     * to get a local day count since the epoch.
     */
    private static long millis2Days(long timeInMillis, TimeZone timeZone) {
        return (timeInMillis + timeZone.getOffset(timeInMillis)) / ONE_DAY_MILLIONS;
    }


    /**
     * Takes seconds. Anything under an hour old gives the just-now label, and so does a future
     * time, whose diff is negative. A same-day time gives whole hours ago, an earlier day this
     * year gives month-day, and the rest, including status -1, get the full date.
     */
    public static String getLongTime(long time) {

        // Input is in seconds; multiplying by 1000 gives Date's milliseconds.
        Date startDate = new Date(time * 1000);
        Date endDate = new Date();

        long diff = endDate.getTime() - startDate.getTime();
        // Start day-of-year minus today's, e.g. day 40 against day 42 gives -2; years are not
        // compared here, which is why the branches below add isSameYear.
        int dayOfTheYearStart = calculateDayStatus(startDate, new Date());
        String time2;
        // Hours are truncated: 150 minutes ago gives 9,000,000 / 3,600,000 = 2 hours.
        if (diff <= ONE_HOUR_MILLIONS) {
            //小于1小时
            time2 = "刚刚";
        } else if (dayOfTheYearStart == 0 && isSameYear(startDate, endDate)) {
            //毫秒转小时
            time2 = diff / ONE_HOUR_MILLIONS + "小时前";
        } else if (isSameYear(startDate, endDate) && dayOfTheYearStart < -1) {
            //相同的一年,"03-25" 显示月
            time2 = DateFormat.format("MM-dd", startDate).toString();
        } else {
            //否则显示 年
            time2 = DateFormat.format("yyyy-MM-dd", startDate).toString();
        }
        return time2;
    }

    //一般发送消息时间显示格式参照
    //同一天 直接显示小时和分钟
    //昨天   显示昨天+小时和分钟
    //同一年 显示月日和小时分钟
    //不同年 直接年月日显示
    //返回消息发送格式
    public static String getChatTime(long time) {
        Date startDate = new Date(time * 1000);
        Date endDate = new Date();
        String time2;
        int dayOfTheYearStart = calculateDayStatus(startDate, new Date());
        // Only the 0 branch is paired with a year check; the -1 branch matches any date whose
        // day-of-year is one behind today's, whatever its year.
        if (dayOfTheYearStart == 0 && isSameYear(startDate, endDate)) {
            //同一天,只显示小时和分钟
            time2 = DateFormat.format("HH:mm", startDate).toString();
        } else if (dayOfTheYearStart == -1) {
            //昨天
            time2 = "昨天" + DateFormat.format("HH:mm", startDate);
        } else if (isSameYear(startDate, endDate) && dayOfTheYearStart < -1) {
            //相同的一年,"3-25 8:45"
            time2 = DateFormat.format("MM-dd HH:mm", startDate).toString();
        } else {
            //否则显示日期
            time2 = DateFormat.format("yyyy-MM-dd HH:mm", startDate).toString();
        }
        return time2;
    }

    /**
     * Takes seconds and formats month and day with Chinese unit suffixes.
     */
    public static String getMMdd(long time) {
        String time2;
        time2 = DateFormat.format("MM月dd日", new Date(time * 1000)).toString();
        return time2;
    }

    public static String getMMdd2(long time) {
        String time2;
        time2 = DateFormat.format("MM.dd", new Date(time * 1000)).toString();
        return time2;
    }

    public static String getMMdd3(long time) {
        String time2;
        time2 = DateFormat.format("MM-dd", new Date(time * 1000)).toString();
        // Compares in milliseconds against the current clock in the default zone; a same-day hit
        // replaces the month-day text with the today label.
        if(isSameDay(time * 1000, System.currentTimeMillis(), TimeZone.getDefault())){
            time2 = "今天";
        }
        return time2;
    }

    /**
     * Takes milliseconds, not seconds, so there is no multiplication by 1000.
     */
    public static String getYM(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(new Timestamp(time));
    }

    //毫秒转换成  相差的最大时间单位
    public static String getShortTime(long time) {
        // Same tiers as getLongTime, but status -1 has its own branch and every dated tier
        // includes HH:mm; e.g. 30 minutes ago gives just-now and 3 hours ago on the same day gives
        // 3 hours ago.
        Date startDate = new Date(time * 1000);
        Date endDate = new Date();
        String time2;

        long diff = endDate.getTime() - startDate.getTime();
        int dayOfTheYearStart = calculateDayStatus(startDate, new Date());

        if (diff <= ONE_HOUR_MILLIONS) {
            //小于1小时
            time2 = "刚刚";
        } else if (dayOfTheYearStart == 0 && isSameYear(startDate, endDate)) {
            //毫秒转小时
            time2 = diff / ONE_HOUR_MILLIONS + "小时前";
        } else if (dayOfTheYearStart == -1) {
            //昨天
            time2 = DateFormat.format("MM-dd HH:mm", startDate).toString();
        } else if (isSameYear(startDate, endDate) && dayOfTheYearStart < -1) {
            //相同的一年,"03-25" 显示月
            time2 = DateFormat.format("MM-dd HH:mm", startDate).toString();
        } else {
            //否则显示 年
            time2 = DateFormat.format("yyyy-MM-dd HH:mm", startDate).toString();
        }
        return time2;
    }

    public static String getYM(String time) {
        // Takes seconds as a decimal string; null returns an empty string, while non-numeric text
        // makes Long.parseLong throw NumberFormatException.
        if (time == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(new Timestamp(Long.parseLong(time) * 1000));
    }

    public static String getYM2(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        return sdf.format(new Timestamp(time * 1000));
    }

    /**
     * Two spaces separate date and time here, as in getyyyy_MM_dd_HH_mm, getMM_dd_HH_mm and
     * getMM_dd_HH_mm2; getMM_dd_HH_mm4 and getyyyy_MM_dd_h_m_s use one.
     */
    public static String getyyyy_MM_dd_HH_mmtow(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getyyyy_MM_dd_HH_mm(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getMM_dd_HH_mm(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd  HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getMM_dd_HH_mm4(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }


    public static String getMM_dd_HH_mm2(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd  HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getMM_dd_HH_mm3(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getMH(long time) {
        String time2;
        time2 = DateFormat.format("HH:mm", new Date(time * 1000)).toString();
        return time2;
    }

    public static String getM(long time) {
        String time2;
        time2 = DateFormat.format("MM月", new Date(time * 1000)).toString();
        return time2;
    }

    public static String getyyyy_MM_dd(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Timestamp(time * 1000));
    }

    /**
     * Takes milliseconds, unlike the seconds-based formatters around it.
     */
    public static String getyyyy_MM_dd2(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Timestamp(time));
    }

    public static String getyyyyMMdds(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getyyyy_MM_dds(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Timestamp(time * 1000));
    }

    /**
     * Output stops at minutes: yyyy/MM/dd HH:mm with one space.
     */
    public static String getyyyy_MM_dd_h_m_s(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(new Timestamp(time * 1000));
    }

    public static String getyyyy_MM(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Timestamp(time * 1000));
    }

    //判断是否同一年
    public static boolean isSameYear(Date dateOne, Date dateTwo) {
        // Each date goes into its own default-zone Calendar, and only the YEAR fields are
        // compared.
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(dateOne);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(dateTwo);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR);
    }

    /**
     * Returns one's day-of-year minus two's, ignoring the year: day 100 against day 103 gives -3,
     * and day 365 against day 2 of the next year gives 363.
     */
    public static int calculateDayStatus(Date one, Date two) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(one);
        int dayOfTheYearStart = calDateA.get(Calendar.DAY_OF_YEAR);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(two);
        int dayOfTheYearEnd = calDateB.get(Calendar.DAY_OF_YEAR);
        return dayOfTheYearStart - dayOfTheYearEnd;
    }

    //秒转时 分 秒
    public static String secToTime(int time) {
        // Seconds to mm:ss under an hour and hh:mm:ss otherwise, e.g. 125 gives 02:05 and 3725
        // gives 01:02:05. Zero or negative gives 00:00, and 100 hours or more is capped at
        // 99:59:59.
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits; negatives and values of 10 or more are printed unchanged.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Takes seconds. True when the current hour of day equals the stamp's hour of day, e.g. 14:10
     * now against a 14:55 stamp, whatever the date; any exception, including a null argument on
     * unboxing, is printed and yields false.
     */
    public static Boolean isLongTime(Integer ext_1) {
        try {
            long endTime = ext_1 * 1000L;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endTime);
            int currentHour2 = c.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting then parsing the current time drops its milliseconds before the hour is
            // read.
            Date date = fmt.parse(fmt.format(new Date()));
            long nowtime = date.getTime();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(nowtime);
            int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            if (currentHour >= currentHour2 && currentHour < currentHour2 + 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    //消息发送时间格式
    public static String getnewchattime(String n) {
        String n2 = dateToStamp(n);
        long endTime = Long.parseLong(n2);
        Calendar nowcalendar = Calendar.getInstance();   //获取现在时间
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(endTime);
        // 获取消息时间的小时数
        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);


        //时段格式 0:00-6:00 凌晨，6:00-12:00 早上，12点 中午，13:00-18:00 下午，18:00 之后 晚上
        String hf = "";
        // Hours 0 to 5 early morning, 6 to 11 morning, 12 noon, 13 to 17 afternoon, 18 to 23
        // evening; every hour-of-day value gets a word.
        if (currentHour >= 0 && currentHour < 6) {
            hf = "凌晨";
        } else if (currentHour >= 6 && currentHour < 12) {
            hf = "早上";
        } else if (currentHour == 12) {
            hf = "中午";
        } else if (currentHour > 12 && currentHour < 18) {
            hf = "下午";
        } else if (currentHour >= 18) {
            hf = "晚上";
        }


        // The period word is embedded as pattern text; Chinese characters are not pattern letters,
        // so SimpleDateFormat copies them unchanged after the dash and space.
        String day = "MM-dd-" + " " + hf + "HH:mm";
        String daythisweek = gethourandmin(endTime);
        String daythisyear = "yyyy-MM-dd-" + " " + hf + "HH:mm";
        String realtime = null;
        //判断是不是同一年
        boolean same = nowcalendar.get(Calendar.YEAR) == mCalendar.get
                (Calendar.YEAR);  //相同为true，不相同为false
        if (same) {

            //判断是不是同一个月
            if (nowcalendar.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
                //相差的天数
                int daysMinus = (nowcalendar.get(Calendar.DAY_OF_MONTH) - mCalendar.get(Calendar.DAY_OF_MONTH));
                // Gap is today's day-of-month minus the message's, so a future message gives a
                // negative gap and takes the default; 0 shows period word plus HH:mm, 1 shows
                // yesterday plus HH:mm, 2 to 6 try the weekday form.
                switch (daysMinus) {
                    case 0:
                        realtime = hf + gethourandmin(endTime);
                        break;
                    case 1: realtime = "昨天" + gethourandmin(endTime);
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The weekday form is used only when both fall in the same WEEK_OF_MONTH
                        // and the message is not on Sunday (DAY_OF_WEEK 1); week boundaries follow
                        // the default Calendar's first day of week.
                        if (mCalendar.get(Calendar.WEEK_OF_MONTH) == nowcalendar.get(Calendar.WEEK_OF_MONTH)) {
                            //同一周
                            if(mCalendar.get(Calendar.DAY_OF_WEEK) != 1){
                                // DAY_OF_WEEK runs 1 to 7, so Wednesday (4) gives index 3.
                                String day2 = daynames [mCalendar.get(Calendar.DAY_OF_WEEK)-1];
                                realtime = day2 + daythisweek;
                            }else {
                                realtime = gettime(endTime, day);
                            }

                        } else {
                            realtime = gettime(endTime, day);
                        }
                        break;
                    default:
                        realtime = gettime(endTime, day);
                }
            } else {  //不同月份
                realtime = gettime(endTime, day);

            }
        } else {  //两个时间年份不同
            realtime = getYEARtime(endTime, daythisyear);

        }
        return realtime;
    }

    /**
     * Takes milliseconds, as do the formatting helpers below it.
     */
    public static String gethourandmin(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }

    public static String getDayhourandmin(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(time));
    }

    public static String gethouran(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date(time));
    }


    public static String gettime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    public static String getYEARtime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    /**
     * Current epoch seconds narrowed to int through a string; a value above Integer.MAX_VALUE
     * would make Integer.valueOf throw.
     */
    public static int getSecondTimestampTwo() {
        long dates = new Date().getTime();
        String date2 = String.valueOf(dates / 1000);
        int date = Integer.valueOf(date2);
        return date;
    }

    // 根据日期获取星期
    public static String getWeek(String date) {
        // Parses yyyy/MM/dd in the default zone and maps DAY_OF_WEEK 1 to 7, Sunday first, to
        // short weekday labels; a ParseException is printed, not rethrown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String dates = null;
        Date date1 = null;
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date1);
        switch (ca.get(GregorianCalendar.DAY_OF_WEEK)){
            case 1:
                dates = "周日";
                break;
            case 2:
                dates = "周一";
                break;
            case 3:
                dates = "周二";
                break;
            case 4:
                dates = "周三";
                break;
            case 5:
                dates = "周四";
                break;
            case 6:
                dates = "周五";
                break;
            case 7:
                dates = "周六";
                break;
        }
        return  dates;
    }
    public static String getWeek2(String date) {
        // Same parse as getWeek, mapped to the longer weekday labels.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String dates = null;
        Date date1 = null;
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date1);
        switch (ca.get(GregorianCalendar.DAY_OF_WEEK)){
            case 1:
                dates = "星期日";
                break;
            case 2:
                dates = "星期一";
                break;
            case 3:
                dates = "星期二";
                break;
            case 4:
                dates = "星期三";
                break;
            case 5:
                dates = "星期四";
                break;
            case 6:
                dates = "星期五";
                break;
            case 7:
                dates = "星期六";
                break;
        }
        return  dates;
    }

    public static String getWeek(long date) {
        // Takes seconds: getyyyy_MM_dd turns them into the yyyy/MM/dd text that getWeek parses
        // back, both in the default zone.
        String start = getyyyy_MM_dd(date);
        return getWeek(start);
    }
    public static String getWeek2(long date) {
        String start = getyyyy_MM_dd(date);
        return getWeek2(start);
    }

    //判断当前时间在不在两个时间段之内 的方法

    /**
     * @param now　　   当前时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static boolean timeCalendar(Date now, Date startTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(now);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param now　　   当前时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static boolean timeCalendar(Date now, Date startTime, Date endTime, Date startTime2, Date endTime2) {
        Calendar date = Calendar.getInstance();
        date.setTime(now);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar begin2 = Calendar.getInstance();
        begin2.setTime(startTime2);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        Calendar end2 = Calendar.getInstance();
        end2.setTime(endTime2);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return true;
        } else if (date.after(begin2) && date.before(end2)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static int getMinutes(long startTime, long endTime) {
        // Divides by 60, so inputs are seconds: 125 seconds apart gives 2, and an end not after
        // start gives 0.
        if (endTime > startTime) {
            return (int) ((endTime - startTime) / 60);
        } else {
            return 0;
        }
    }

    /**
     * Returns current epoch seconds; if the int conversion throws, the catch recomputes the value
     * as a long.
     */
    public static long getCurrentSec() {
        long currentHour = System.currentTimeMillis() / 1000;
        long appointHour = 0;
        try {
            long date2 = new Date().getTime();
            String date3 = String.valueOf(date2 / 1000);
            appointHour = Integer.valueOf(date3);

        } catch (Exception e) {
            appointHour = System.currentTimeMillis() / 1000;
        }
        return appointHour;
    }

    public static int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so one is added to give 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    // 指定日期之前 day 天
    public static Date getDateBefore(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // Calendar is lenient by default, so a DATE below 1 rolls into the previous month: the 3rd
        // minus 5 days lands on the 28th of a 30-day month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    // 指定日期之后 day 天
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // An overflowing DATE rolls forward: the 30th plus 3 days in a 31-day month gives the 2nd
        // of the next.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    // 将时间转换为时间戳
    public static String dateToStamp(String s) {

        // Parses yyyy-MM-dd HH:mm:ss in the default zone and returns epoch milliseconds as a
        // decimal string, which getnewchattime parses back with Long.parseLong.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long llong = date.getTime();
        res = String.valueOf(llong);
        return res;
    }

    // 将时间转换为时间戳
    public static Long dateToStampLong(String s) {
        // Same parse as dateToStamp, but returns the milliseconds directly, and 0 on a
        // ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = simpleDateFormat.parse(s);
            long llong = date.getTime();
            return llong;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }


}
