/*
 * Mutable holder for a user's real_name, card_number, time values and status, with defaults so it
 * can be made empty or filled in one call.
 */
package com.evratro.garlarel.ui.personal.expert.application.bean

class AuthenticationBean() {
    var real_name: String = ""
    var card_number:String=""
    var date_time:String=""
    var user_id: Int = 0
    var add_time:Int=0
    var update_time:Int=0
    var status:Int=0
    /**
     * Delegates to the empty constructor first, so the defaults are set and then each field is
     * overwritten; parameter order differs from field order.
     */
    constructor(user_id:Int, real_name: String, card_number: String,add_time:Int,update_time:Int,date_time:String,status:Int) : this() {
        this.user_id = user_id
        this.real_name = real_name
        this.card_number = card_number
        this.add_time = add_time
        this.update_time = update_time
        this.date_time = date_time
        this.status = status
    }
}
