/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.utils;

import android.graphics.drawable.Drawable;

/**
 * Calendar drawing settings. Sizes and distances are in pixels; BaseCalendar scales the defaults
 * to the screen density. pointLocation 201 puts day points below the number, 200 above.
 */
public class Attrs {

    public int defaultCheckedBackground = android.R.drawable.radiobutton_on_background;
    public int todayCheckedBackground = android.R.drawable.radiobutton_on_background;
    public int defaultCheckedPoint = android.R.drawable.presence_online;
    public int defaultUnCheckedPoint = android.R.drawable.presence_invisible;
    public int todayCheckedPoint = android.R.drawable.presence_online;
    public int todayUnCheckedPoint = android.R.drawable.presence_invisible;

    public int todayCheckedSolarTextColor = 0xFFFFFFFF;
    public int todayUnCheckedSolarTextColor = 0xFFE03636;
    public int defaultCheckedSolarTextColor = 0xFFFFFFFF;
    public int defaultUnCheckedSolarTextColor = 0xFF333333;

    public int todayCheckedLunarTextColor = 0xFFFFFFFF;
    public int todayUnCheckedLunarTextColor = 0xFFE03636;
    public int defaultCheckedLunarTextColor = 0xFFFFFFFF;
    public int defaultUnCheckedLunarTextColor = 0xFF999999;

    public Drawable todayCheckedHoliday;
    public Drawable todayUnCheckedHoliday;
    public Drawable defaultCheckedHoliday;
    public Drawable defaultUnCheckedHoliday;
    public Drawable todayCheckedWorkday;
    public Drawable todayUnCheckedWorkday;
    public Drawable defaultCheckedWorkday;
    public Drawable defaultUnCheckedWorkday;

    public int todayCheckedHolidayTextColor = 0xFFFFFFFF;
    public int todayUnCheckedHolidayTextColor = 0xFFE03636;
    public int defaultCheckedHolidayTextColor = 0xFFFFFFFF;
    public int defaultUnCheckedHolidayTextColor = 0xFFE03636;
    public int todayCheckedWorkdayTextColor = 0xFFFFFFFF;
    public int todayUnCheckedWorkdayTextColor = 0xFF333333;
    public int defaultCheckedWorkdayTextColor = 0xFFFFFFFF;
    public int defaultUnCheckedWorkdayTextColor = 0xFF333333;

    public float solarTextSize = 18;
    public boolean solarTextBold = false;
    public boolean showLunar = true;
    public float lunarTextSize = 10;
    public boolean lunarTextBold = false;
    public float lunarDistance = 15;

    public int pointLocation = 201;
    public float pointDistance = 18;

    public int holidayWorkdayLocation = 400;
    public float holidayWorkdayDistance = 15;

    public float stretchTextSize = 10;
    public int stretchTextColor = 0xFF999999;
    public boolean stretchTextBold = false;
    public float stretchTextDistance = 32;
}
