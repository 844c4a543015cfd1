/*
 * Response body holding the total record count and the records grouped by day.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord.bean

data class GetBallChatRecordListResp(
        /*
        总共多少条聊天记录
         */
        val count: Int,

        /*
        所有对话列表
         */
        val list: MutableList<ChatRecordItem>
)
