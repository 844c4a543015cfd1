/*
 * Holds one chat broadcast notice and makes it Parcelable so it can travel in a Bundle or Intent;
 * the parcel constructor and writeToParcel must keep the same field order.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.os.Parcel
import android.os.Parcelable

data class BallChatBroadcastBean(
    var content: String,
    val is_link: Int,
    val link_url: String,
    var notice_id: Int,
    var notice_type: Int,
    var content_template: String
): Parcelable {
    /**
     * Reads in the order string, int, string, int, int, string, matching writeToParcel; a null
     * string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(is_link)
        parcel.writeString(link_url)
        parcel.writeInt(notice_id)
        parcel.writeInt(notice_type)
        parcel.writeString(content_template)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BallChatBroadcastBean> {
            override fun createFromParcel(parcel: Parcel): BallChatBroadcastBean {
                return BallChatBroadcastBean(parcel)
            }

            override fun newArray(size: Int): Array<BallChatBroadcastBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
