/*
 * Plain holder of advertising fields, all mutable; only popup_img_url has a default, so every
 * other argument must be supplied.
 */
package com.garlarel.lib.bean.login

class PersonalAdBean(
    var guide_text: String,
    var bottom_user_text: String,
    var advertise_id: String,
    var popup_img_url: String = "",
    var show_type: Int,
    var status_type: Int,
    var bottom_popup_text: String,
    var bottom_img_url: String,
    var advertise_url: String,
    var enroll_key: String,
    var id: Int,
    var advertise_explain: String
)
