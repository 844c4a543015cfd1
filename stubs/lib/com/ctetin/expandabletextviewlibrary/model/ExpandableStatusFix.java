/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/** Holds the expand state of one bound item, so a recycled view can take it back. */
public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType status);
}
