/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary.app;

/** Kind of link reported to ExpandableTextView.OnLinkClickListener. */
public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
