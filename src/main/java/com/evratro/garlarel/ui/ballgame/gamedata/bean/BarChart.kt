/*
 * Pairs two ChartBarBean values, cust and main, and parcels them back to back using each bean's
 * own writeToParcel and CREATOR.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class BarChart(val cust: ChartBarBean, val main: ChartBarBean):
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            cust.writeToParcel(this,0)
            main.writeToParcel(this,0)
        }
    }

    class Creator : Parcelable.Creator<BarChart> {
        /**
         * The first record read becomes cust and the second becomes main, matching the write
         * order; swapping either side exchanges the two charts.
         */
        override fun createFromParcel(parcel: Parcel)= BarChart(ChartBarBean.CREATOR.createFromParcel(parcel), ChartBarBean.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<BarChart?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<BarChart>

        init {
            CREATOR = Creator()
        }
    }
}
