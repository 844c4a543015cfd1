/*
 * Holds three integer counts, flat, minus and win, and parcels them as three ints in that order,
 * which Creator reads back identically.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class BallRatio(val flat_number: Int, val minus_number: Int, val win_number: Int):
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(flat_number)
            writeInt(minus_number)
            writeInt(win_number)
        }
    }

    class Creator : Parcelable.Creator<BallRatio> {
        /**
         * Arguments map by position to flat_number, minus_number and win_number, so reordering the
         * reads swaps the counts.
         */
        override fun createFromParcel(parcel: Parcel)=BallRatio(parcel.readInt(),parcel.readInt(),parcel.readInt())

        override fun newArray(size: Int): Array<BallRatio?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<BallRatio>

        init {
            CREATOR = Creator()
        }
    }
}
