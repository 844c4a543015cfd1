/*
 * Describes one chat record in a day's list, with team, event and message fields that are all
 * optional.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord.bean

//对话记录每一项数据都有
data class ChatRecordBean(
        val cust_team_id: Int? = 0,
        val cust_team_name: String? = null,
        val event_id: Int? = 0,
        val main_team_id: Int? = 0,
        val main_team_name: String? = null,
        val speak_num: Int? = 0,
        val start_time: Int? = 0,
        val title_msg: String? = null,
        val tournament_name: String? = null,
        var isNoData: Boolean = false,
        var sport_type: Int = 0
) {

    /**
     * Builds a placeholder entry with every other field at its default, marked only by isNoData.
     */
    constructor(isNoData: Boolean) : this() {
        this.isNoData = isNoData
    }

}
