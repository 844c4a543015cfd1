/*
 * Parcelable holder for two string lists and an int, always written and read in the fixed order
 * on, oi, ot.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Desc：Odds赔率公共数据
 */
data class Odds(val on: List<String>, val oi: List<String>, val ot: Int) : Parcelable {

    /**
     * The order here must match writeToParcel, or one list's contents would be assigned to the
     * other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(on)
        parcel.writeStringList(oi)
        parcel.writeInt(ot)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Odds> {
        override fun createFromParcel(parcel: Parcel): Odds {
            return Odds(parcel)
        }

        override fun newArray(size: Int): Array<Odds?> {
            return arrayOfNulls(size)
        }
    }

}
