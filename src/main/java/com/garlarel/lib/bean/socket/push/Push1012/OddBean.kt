/*
 * Holds one entry's add time, company id, score, and initial and new guest, main and middle values
 * as strings.
 */
package com.garlarel.lib.bean.socket.push.Push1012

data class OddBean(
    var add_time: Int? = 0,
    var company_id: Int? = 0,
    var init_guest_param: String? = "",
    var init_main_param: String? = "",
    var init_middle_param: String? = "",
    var new_guest_param: String? = "",
    var new_main_param: String? = "",
    var new_middle_param: String? = "",
    var score: String? = ""
)
