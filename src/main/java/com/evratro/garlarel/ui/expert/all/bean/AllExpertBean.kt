package com.evratro.garlarel.ui.expert.all.bean

/**
 * desc   :达人信息bean
 */

data class AllExpertBean(val benefit_num: Int,//收益人数
                         val brief_introduction: String,
                         var fans_num: Int,
                         val grade_name: String,
                         var expert_title: String,
                         var expert_title_bgc: String,
                         var expert_title_icon: String,
                         var is_follow: Int,//是否关注
                         val is_self: Int,
                         var is_subscribe: Int,//是否订阅
                         val name_pin_yin: String,
                         val nickname: String,
                         val plan_num: Int,
                         val strength_index: Int,
                         var sub_num: Int,//订阅数
                         val user_avatar: String,
                         val user_id: Int,
                         val week_win_rate: Int)
