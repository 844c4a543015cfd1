/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.enumeration;

/** How days get selected. SINGLE_DEFAULT_UNCHECKED: one day at a time, none until tapped. */
public enum CheckModel {
    SINGLE_DEFAULT_UNCHECKED
}
