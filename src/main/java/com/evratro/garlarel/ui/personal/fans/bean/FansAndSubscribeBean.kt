/*
 * Holds one user's entry in the fans or subscriptions list, with its follow and subscribe flags
 * stored as integers.
 */
package com.evratro.garlarel.ui.personal.fans.bean

class FansAndSubscribeBean {
    var user_id: Int
    var nickname: String
    var user_avatar: String
    var brief_introduction:String
    var is_follow :Int
    var is_subscribe :Int


    constructor(user_id: Int, nickname: String, user_avatar: String, brief_introduction: String, is_follow: Int,is_subscribe :Int) {
        this.user_id = user_id
        this.nickname = nickname
        this.user_avatar = user_avatar
        this.brief_introduction = brief_introduction
        this.is_follow = is_follow
        this.is_subscribe = is_subscribe
    }
    /**
     * The no-argument constructor sets the numbers to 0 and the strings to empty, so no property
     * is left uninitialized.
     */
    constructor() {
        this.user_id = 0
        this.nickname =""
        this.user_avatar =""
        this.brief_introduction =""
        this.is_follow =0
        this.is_subscribe =0
    }
}
