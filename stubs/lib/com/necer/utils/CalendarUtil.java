/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.utils;

import com.necer.entity.CalendarDate;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** Date helpers. No legal holiday or workday data is bundled, so those lists are empty. */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /** Holidays as yyyy-MM-dd strings. */
    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    /** Make-up workdays as yyyy-MM-dd strings. */
    public static List<String> getWorkdayList() {
        return new ArrayList<>();
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        return calendarDate;
    }
}
