/*
 * Carries a forecast type and chat text through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: a presence int, then the type int only
 * when present, then the string.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.os.Parcel
import android.os.Parcelable

class ForecastEvent(
        var forecastType: Int? = 0,
        var chatText: String? = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a presence flag precedes the value; 0 alone marks null
        if (forecastType != null) {
            parcel.writeInt(1)
            parcel.writeInt(forecastType!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(chatText)
    }

    class Creator : Parcelable.Creator<ForecastEvent> {
        /**
         * Kotlin evaluates arguments left to right, so the flag is read before the type. A flag of
         * 1 reads the next int as forecastType, and a flag of 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): ForecastEvent
                = ForecastEvent(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ForecastEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
