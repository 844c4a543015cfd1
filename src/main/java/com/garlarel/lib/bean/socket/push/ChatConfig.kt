package com.garlarel.lib.bean.socket.push

class ChatConfig {
    /**IM消息状态*/
    object STATUS {
        /**
         * The defined status codes run from 1 to 4, and zero is not one of them.
         */
        const val NOR = 1//普通消息
        const val WELCOME = 2//欢迎消息
        const val RE_MSG = 3//重连之后消息
        const val SYS_MSG = 4//系统消息
    }
}
