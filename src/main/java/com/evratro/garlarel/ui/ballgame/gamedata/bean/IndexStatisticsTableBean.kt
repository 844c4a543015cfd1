/*
 * Holds one row of statistics for a label_type (counts, a total and matching rates) and flattens
 * it into an Android Parcel and back. writeToParcel and Creator.createFromParcel must handle the
 * eight fields in the same order. IndexStatisticsTeam nests these rows inside its own parcel.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class IndexStatisticsTableBean(
    val big_number: Int,
    val big_rate: Float,
    val label_type: String,
    val total: Int,
    val victory_number: Int,
    val victory_rate: Float,
    val win_number: Int,
    val win_rate: Float
) :Parcelable {

    /**
     * Fields are written in constructor order: Int, Float, String, Int, Int, Float, Int, Float.
     * Any change here needs the same change in createFromParcel, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(big_number)
        parcel.writeFloat(big_rate)
        parcel.writeString(label_type)
        parcel.writeInt(total)
        parcel.writeInt(victory_number)
        parcel.writeFloat(victory_rate)
        parcel.writeInt(win_number)
        parcel.writeFloat(win_rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IndexStatisticsTableBean> {
        override fun createFromParcel(parcel: Parcel): IndexStatisticsTableBean {
            return IndexStatisticsTableBean(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<IndexStatisticsTableBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Exposed as the static CREATOR field the framework looks up
        lateinit var CREATOR: Parcelable.Creator<IndexStatisticsTableBean>

        init {
            CREATOR = Creator()
        }
    }
}
