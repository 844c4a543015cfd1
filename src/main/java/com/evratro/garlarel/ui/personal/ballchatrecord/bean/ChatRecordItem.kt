/*
 * Groups one day's chat records under that day's start date string.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord.bean

//每一天的所有对话列表
data class ChatRecordItem(
        var list: MutableList<ChatRecordBean>? = null,
        var start_date: String? = null
){

    constructor(start_date: String) : this() {
        this.start_date = start_date
    }
}
