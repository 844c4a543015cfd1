package com.garlarel

/**
 * 推送附带的数据（extra_data 的 json），由 PushDao 按 type 打开对应页面。
 * 例如 {"type":9,"sport_type":1,"id":123,"gameLineup":"2021-06-01"} 打开足球比赛详情。
 * sport_type 缺省为 1（足球），这样不带它的新闻、帖子等推送走完整的类型表。
 */
data class PushBean(
    var type: Int = -1,
    var sport_type: Int = 1,
    //新闻、帖子、比赛、专家或私信对方的 id
    var id: Int = 0,
    //私信对方的名字
    var title: String = "",
    //私信对方的用户类型（MsgManagerImp.openChatActivity 的 usertype）
    var unreadMessage: Int = 0,
    //比赛日期
    var gameLineup: String = ""
)
