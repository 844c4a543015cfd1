/* Stand-in for lamfire utils (com.lamfire:lamfire), not served by any registry here: only the members this app calls. */
package com.lamfire.utils;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or a zero-length string. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
