/*
 * Two shared string constants, HISTROY and SEARCH, each equal to its name.
 */
package com.evratro.garlarel.ui.search.imp;

public interface SearchImpl {
    public static String HISTROY = "HISTROY";
    public static String SEARCH = "SEARCH";
}
