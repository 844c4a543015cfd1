/*
 * Holds its own static hasGameRefresh flag, separate from the one in PushEvent1007Cache; it starts
 * false.
 */
package com.garlarel.lib.bean.socket.push;

public class PushEvent1007ListCache {
    public static boolean hasGameRefresh = false;

}
