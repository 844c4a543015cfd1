/*
 * Holds one process-wide static flag, hasGameRefresh, that any code can set or read without an
 * instance; it starts false.
 */
package com.garlarel.lib.bean.socket.push;

public class PushEvent1007Cache {

    public static boolean hasGameRefresh = false;

}
