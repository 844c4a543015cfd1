/*
 * Holds an expert's id, nickname and avatar, defaulting to zero or empty.
 */
package com.evratro.garlarel.ui.expert.bean

data class ExpertHeadBean(
    var user_id: Int = 0,
    var nickname: String = "",
    val user_avatar: String = ""
)
