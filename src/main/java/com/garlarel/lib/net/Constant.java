/*
 * Two version-path strings; interface fields are implicitly public static final.
 */
package com.garlarel.lib.net;

public interface Constant {

    public static final String EditionPath = "v1.4";
    public static final String EditionPath_java = "java";
}
