/*
 * Pairs one Account (user id, nickname, avatar and set_meal_list strings) with a mutable list of
 * Content entries, each of which nests its own Content_list items.
 */
package com.evratro.garlarel.ui.personal.member.bean

class MemberBean(
        var account: Account, var content: MutableList<Content>) {


    /**
     * Every property is a var, so isSelect can be toggled in place on an entry held in the content
     * list.
     */
    class Content(var apple_product_id: String, var set_meal_id: Int, var set_meal_name: String, var price: String, var is_payed: Int, var tips: String, var explain: String, var list: List<Content_list>, var isSelect: Boolean) {

    }

    class Content_list(var mark_type: Int, var coupon_name: String, var number: Int, var message: String) {

    }

    class Account(var user_id: Int, var nickname: String, var user_avatar: String, var set_meal_list: List<String>) {

    }
}
