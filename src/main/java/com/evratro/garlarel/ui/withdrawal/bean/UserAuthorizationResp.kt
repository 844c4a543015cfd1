/*
 * Holds a user's profile fields, all as non-null Strings, including user_id.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class UserAuthorizationResp(var avatar: String,var city: String, var gender: String, var nick_name: String, var province: String, var user_id: String)
