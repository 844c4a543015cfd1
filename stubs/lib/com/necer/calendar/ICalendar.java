/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.calendar;

import com.necer.utils.Attrs;

/** What a painter needs from the calendar it draws for. */
public interface ICalendar {

    Attrs getAttrs();

    /** Redraws the calendar, e.g. after a painter's data changed. */
    void notifyCalendar();
}
