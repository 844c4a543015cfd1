/*
 * Holds one averages row with an overall average, home and visiting floats and a label, written to
 * a Parcel and read back by its Creator.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class AverageTableBean(val field_average: Float, val home_court: Float, val label_type: String, val visiting_field: Float):
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeFloat(field_average)
            writeFloat(home_court)
            writeString(label_type)
            writeFloat(visiting_field)
        }
    }

    class Creator : Parcelable.Creator<AverageTableBean> {
        /**
         * Reads must match writeToParcel's float, float, string, float order, or later fields get
         * the wrong values.
         */
        override fun createFromParcel(parcel: Parcel)=AverageTableBean(parcel.readFloat(),parcel.readFloat(),parcel.readString()!!,parcel.readFloat())

        override fun newArray(size: Int): Array<AverageTableBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * A lateinit property in a companion exposes CREATOR as a static field, which Android
         * looks up when unparceling.
         */
        lateinit var CREATOR: Parcelable.Creator<AverageTableBean>

        init {
            CREATOR = Creator()
        }
    }
}
