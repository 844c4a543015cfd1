/*
 * Carries one season's win, flat and minus counts through a Parcel. writeToParcel writes the three
 * ints and the season string in declaration order, and Creator reads them back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class SeasonFeaturesTableBean(
    val flat_number: Int,
    val minus_number: Int,
    val season: String,
    val win_number: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flat_number)
        parcel.writeInt(minus_number)
        parcel.writeString(season)
        parcel.writeInt(win_number)
    }

    class Creator : Parcelable.Creator<SeasonFeaturesTableBean> {
        /**
         * season is a non-null String when written, so the !! holds only as long as the read order
         * matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): SeasonFeaturesTableBean =
            SeasonFeaturesTableBean(
                flat_number = parcel.readInt(),
                minus_number = parcel.readInt(),
                season = parcel.readString()!!,
                win_number = parcel.readInt()
            )

        override fun newArray(size: Int): Array<SeasonFeaturesTableBean?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<SeasonFeaturesTableBean>

        init {
            CREATOR = Creator()
        }
    }
}
