/*
 * Holds one row of a yellow/red card statistics table: a label plus red and yellow values for
 * oneself, the other side and the total. It is flattened into a Parcel as one string followed by
 * six floats, and CREATOR rebuilds it by reading them in the same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class HYCardStatisticsTableBean (
    val label_type: String,
    val oneself_red: Float,
    val oneself_yellow: Float,
    val other_red: Float,
    val other_yellow: Float,
    val total_red: Float,
    val total_yellow: Float
): Parcelable {
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<HYCardStatisticsTableBean> = object : Parcelable.Creator<HYCardStatisticsTableBean> {
            // Reads the label, then the six floats, in the same order writeToParcel wrote them;
            // the !! throws NullPointerException if a null string was read for the label.
            override fun createFromParcel(parcel: Parcel): HYCardStatisticsTableBean {
                return HYCardStatisticsTableBean(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }
            override fun newArray(size: Int): Array<HYCardStatisticsTableBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The wire layout is label_type, oneself_red, oneself_yellow, other_red, other_yellow,
     * total_red, total_yellow; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label_type)
        parcel.writeFloat(oneself_red)
        parcel.writeFloat(oneself_yellow)
        parcel.writeFloat(other_red)
        parcel.writeFloat(other_yellow)
        parcel.writeFloat(total_red)
        parcel.writeFloat(total_yellow)
    }
}
