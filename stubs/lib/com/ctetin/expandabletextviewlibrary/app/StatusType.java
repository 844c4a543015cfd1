/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary.app;

/** The action the toggle performs: STATUS_EXPAND while the text is cut, STATUS_CONTRACT while it is whole. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
