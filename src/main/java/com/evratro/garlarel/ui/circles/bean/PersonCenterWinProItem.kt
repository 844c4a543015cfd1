/*
 * Describes a list row of item type 3 that parcels only a marker. tabId is not carried across a
 * parcel, so a rebuilt item starts with tabId 0.
 */
package com.evratro.garlarel.ui.circles.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

class PersonCenterWinProItem() : MultiItemEntity,Parcelable {
    var tabId: Int? = 0
    override val itemType get() = 3

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 只写入非空标记，字段不参与序列化
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion object is the CREATOR that Parcelable lookup expects, and a marker of 0
     * yields null.
     */
    companion object CREATOR : Parcelable.Creator<PersonCenterWinProItem> {
        override fun createFromParcel(parcel: Parcel): PersonCenterWinProItem? {
            return if (parcel.readInt() == 0) null else PersonCenterWinProItem()
        }

        override fun newArray(size: Int): Array<PersonCenterWinProItem?> {
            return arrayOfNulls(size)
        }
    }


}
