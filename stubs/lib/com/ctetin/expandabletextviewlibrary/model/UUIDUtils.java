/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary.model;

import java.util.UUID;

public class UUIDUtils {

    private UUIDUtils() {
    }

    /** A random string of hex digits of the given length. */
    public static String getUuid(int length) {
        StringBuilder sb = new StringBuilder(length + 32);
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", ""));
        }
        return sb.substring(0, Math.max(length, 0));
    }
}
