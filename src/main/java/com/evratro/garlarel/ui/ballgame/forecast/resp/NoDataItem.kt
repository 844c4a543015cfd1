/*
 * Describes an empty-state row, made of a notice text and a logo int, for a multi-type list
 * adapter, and can be parceled. Its itemType is a fixed constant, so every instance maps to the
 * same view type, and the parcel holds the string and then the int.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 没有赛程内容
 */
data class NoDataItem(
    var notice: String,
    var noticeLogo: Int
) : MultiItemEntity,Parcelable {

    override val itemType: Int get() {
        return 7
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notice)
        dest.writeInt(noticeLogo)
    }

    companion object CREATOR : Parcelable.Creator<NoDataItem> {
        override fun createFromParcel(parcel: Parcel): NoDataItem {
            return NoDataItem(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<NoDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
