/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.enumeration;

/** Why the calendar reported a change. */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK
}
