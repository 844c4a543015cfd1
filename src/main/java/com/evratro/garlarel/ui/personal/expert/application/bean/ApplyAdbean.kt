/*
 * Parcelable record of one application's status, its reason, and its submit, review and deal
 * times, plus a changeable mStateType; @Parcelize generates the parcel code from these constructor
 * properties.
 */
package com.evratro.garlarel.ui.personal.expert.application.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplyAdbean(
    //deal_time
    val deal_time: Long,
    //reason
    val reason: String,
    //review_time
    val review_time: Long,
    //status
    var status: Int,
    //submit_time
    val submit_time: Long,
    var mStateType:Int                       //股东、达人、专家

):Parcelable
