/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.entity;

import org.joda.time.LocalDate;

/** A calendar day. */
public class CalendarDate {

    public LocalDate localDate;
}
