/*
 * Pairs a current account with a merge account. Both carry the same fields: an is_build_phone
 * flag, a user id, a nickname and an avatar.
 */
package com.evratro.garlarel.ui.personal.setting.bean

class MergeBean {
    var current_account: CurrentAccount = CurrentAccount()
    var merge_account: MergeAccount = MergeAccount()

    class CurrentAccount {
        var is_build_phone: Boolean = false
        var user_id: Int = 0
        var nickname =  ""
        var user_avatar =  ""
    }

    class MergeAccount {
        var is_build_phone: Boolean = false
        var user_id: Int = 0
        var nickname =  ""
        var user_avatar =  ""
    }
}
