/*
 * Holds one expert's profile data; every property has a default, so an instance can be built with
 * no arguments.
 */
package com.evratro.garlarel.ui.expert.bean

import java.util.ArrayList

/**
 * Lists default to new empty ArrayList instances and win_tag to a fresh ExpertTab, so no property
 * starts null.
 */
data class ExpertInfo(
    var user_id: Int = 0,
    var nickname: String = "",
    var user_avatar: String = "",
    var fans_num: Int = 0,
    var view_num: Int = 0,
    var benefit_num: Int = 0,
    var is_subscribe: Int = 0,
    var onsale_num: Int = 0,
    var grade_name: String = "",
    var expert_title: String = "",
    var expert_title_bgc: String = "",
    var expert_title_icon: String = "",
    var adept_tag: List<String> = ArrayList(),
    var win_tag: ExpertTab = ExpertTab(),
    var visitor_num: Int = 0,//访问量
    var plan_num: Int = 0,
    var is_follow: Int = 0,
    var national_flag: String = "", //国旗
    var plan_record: List<Int> = ArrayList()
)
