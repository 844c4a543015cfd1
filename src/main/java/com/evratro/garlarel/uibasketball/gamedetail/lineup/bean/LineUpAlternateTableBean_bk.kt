/*
 * Pairs two nullable PlayerBean_bk values, main and cust, as one table row that can be passed
 * through a Parcel. writeToParcel writes main and then cust, and Creator.createFromParcel reads
 * them back in that same order. The companion init puts a Creator instance into CREATOR, so it is
 * set before any read.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpAlternateTableBean_bk(
    val main: PlayerBean_bk?,
    val cust: PlayerBean_bk?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(main, flags)
            writeParcelable(cust, flags)
        }
    }

    class Creator : Parcelable.Creator<LineUpAlternateTableBean_bk> {
        override fun createFromParcel(parcel: Parcel): LineUpAlternateTableBean_bk {
            // Arguments bind by position, so the first value read becomes main and the second
            // becomes cust, matching the write order. Swapping either side would silently exchange
            // the two players.
            return LineUpAlternateTableBean_bk(
                parcel.readParcelable(LineUpAlternateTableBean_bk::class.java.classLoader),
                parcel.readParcelable(LineUpAlternateTableBean_bk::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LineUpAlternateTableBean_bk?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes a public static CREATOR field as required by Parcelable
        lateinit var CREATOR: Parcelable.Creator<LineUpAlternateTableBean_bk>

        init {
            CREATOR = Creator()
        }
    }
}
