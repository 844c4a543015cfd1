/*
 * Carries a pushed odds update across Android Parcel boundaries: sport type, match id and a list
 * of RealTimeIndexBean. writeToParcel and the Parcel constructor must keep the same order: two
 * ints, then the list size, then each element written by RealTimeIndexBean itself. A new field
 * must be added at the same position in both.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.os.Parcel
import android.os.Parcelable

data class LiveStatisticsPushMsg(val sport_type:Int, val match_id:Int, val odds:List<RealTimeIndexBean>)
    : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        ArrayList<RealTimeIndexBean>().apply {
            // element count followed by each element, as written in writeToParcel
            var count = source.readInt()
            // A count of zero leaves the list empty, and each pass consumes one element's bytes
            // from the Parcel.
            while (count != 0) {
                add(RealTimeIndexBean.CREATOR.createFromParcel(source))
                count--
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(sport_type)
        writeInt(match_id)
        writeInt(odds.size)
        for (index in odds) {
            index.writeToParcel(dest, 0)
        }
    }

    companion object {
        /**
         * Assigned in the init block below, so it is set before any Parcel is read.
         */
        lateinit var CREATOR: Parcelable.Creator<LiveStatisticsPushMsg>

        init {
            CREATOR = object : Parcelable.Creator<LiveStatisticsPushMsg> {
                override fun createFromParcel(source: Parcel): LiveStatisticsPushMsg = LiveStatisticsPushMsg(source)
                override fun newArray(size: Int): Array<LiveStatisticsPushMsg?> = arrayOfNulls(size)
            }
        }
    }
}
