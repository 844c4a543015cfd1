/*
 * Nests the message user-id constant under IMConfig.MSG_USER_ID for callers.
 */
package com.garlarel.lib.bean.socket

class IMConfig {
    /**消息中用户id,-1表示系统消息*/
    object MSG_USER_ID {
        const val SYSTEM = -1
    }


}
