/*
 * Holds five required strings, tcs, tct, tms, tmt and tlt, and passes them through an Android
 * Parcel. writeToParcel writes them in declaration order, and createFromParcel feeds them back
 * positionally into the constructor. Adding or reordering a field means editing both lists
 * identically.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpForecastScaleBean(
    val tcs:String,
    val tct:String,
    val tms:String,
    val tmt:String,
    val tlt:String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tcs)
        parcel.writeString(tct)
        parcel.writeString(tms)
        parcel.writeString(tmt)
        parcel.writeString(tlt)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<LineUpForecastScaleBean>

        init {
            CREATOR = object : Parcelable.Creator<LineUpForecastScaleBean> {
                override fun createFromParcel(source: Parcel): LineUpForecastScaleBean {
                    return LineUpForecastScaleBean(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LineUpForecastScaleBean?> {
                    // Used when arrays of this bean are unparceled; each slot starts as null.
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
