/*
 * Holds one expert's profile and counts as mutable fields with defaults, which SubscriptionAdapter
 * reads. An is_subscribe value of 1 marks a subscribed expert.
 */
package com.evratro.garlarel.ui.personal.expert.subscription.bean

class ExpertBean {
    var user_id: Int? = 0
    var nickname: String? = ""
    var user_avatar: String? = ""
    var grade_name: String? = ""
    var expert_title:String = ""
    var expert_title_bgc:String = ""
    var expert_title_icon:String = ""
    var onsale_num: Int? = 0
    var fans_num: Int? = 0
    var visitor_num: Int? = 0
    var benefit_num: Int? = 0
    var is_subscribe: Int? = 0
}
