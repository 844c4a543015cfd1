/*
 * Parcels a pair of optional LineUpExChangeBean values, main and cust, so they can cross Android
 * component boundaries. Values are positional: swapping the order on only one side would put each
 * value into the other field.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpExChangeTableBean(
    val main:LineUpExChangeBean?,
    val cust:LineUpExChangeBean?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(main, flags)
        parcel.writeParcelable(cust, flags)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<LineUpExChangeTableBean>

        init {
            // The init block sets CREATOR when the companion is initialized, so it is assigned
            // before any Parcel can be rebuilt through it.
            CREATOR = object : Parcelable.Creator<LineUpExChangeTableBean> {
                override fun createFromParcel(source: Parcel): LineUpExChangeTableBean {
                    return LineUpExChangeTableBean(
                        source.readParcelable(LineUpExChangeTableBean::class.java.classLoader),
                        source.readParcelable(LineUpExChangeTableBean::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<LineUpExChangeTableBean?> {
                    // Sized for typed array creation, with every slot null.
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
