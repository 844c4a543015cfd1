/*
 * Moves a pair of optional PlayerBean values, main and cust, through an Android Parcel.
 * writeToParcel writes main then cust, and the companion's CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpAlternateTableBean(
    val main:PlayerBean?,
    val cust:PlayerBean?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null main or cust is written as a null marker and read back as null.
        parcel.writeParcelable(main, flags)
        parcel.writeParcelable(cust, flags)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<LineUpAlternateTableBean>

        init {
            CREATOR = object :
                Parcelable.Creator<LineUpAlternateTableBean> {
                override fun createFromParcel(source: Parcel): LineUpAlternateTableBean {
                    // The first value read goes into main, so these reads must stay in step with
                    // the writes above.
                    return LineUpAlternateTableBean(
                        source.readParcelable(LineUpAlternateTableBean::class.java.classLoader),
                        source.readParcelable(LineUpAlternateTableBean::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<LineUpAlternateTableBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
