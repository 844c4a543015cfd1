/*
 * Holds one ratio entry as gain and lose strings, a float percentage and a type name and value
 * pair. It writes them to a Parcel field by field so its Creator can rebuild the entry in the same
 * order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class AverageRatio(val gain: String, val lose: String,val percentage:Float, val type_name: String, val type_value: String):
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(gain)
            writeString(lose)
            writeFloat(percentage)
            writeString(type_name)
            writeString(type_value)
        }
    }

    class Creator : Parcelable.Creator<AverageRatio> {
        /**
         * Reads back in exactly the write order; a null string throws here because of the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel)=AverageRatio(parcel.readString()!!,parcel.readString()!!,parcel.readFloat(),parcel.readString()!!,parcel.readString()!!)

        override fun newArray(size: Int): Array<AverageRatio?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<AverageRatio>

        init {
            CREATOR = Creator()
        }
    }
}
