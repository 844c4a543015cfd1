/*
 * Pairs the cust and main HYCardStatisticsTeam values into one row of a multi-type list, marked as
 * type 6, and lets that row travel in a Parcel. writeToParcel writes cust then main, and Creator
 * reads two teams back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameHYCardStatisticsItem(val cust: HYCardStatisticsTeam, val main: HYCardStatisticsTeam) :
    MultiItemEntity,
    Parcelable {
    /**
     * Fixed view-type key for this row; the other rows shown use 4 and 7.
     */
    override val itemType get() = 6

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cust.writeToParcel(parcel, 0)
        main.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameHYCardStatisticsItem> {
        override fun createFromParcel(parcel: Parcel): GameHYCardStatisticsItem {
            return GameHYCardStatisticsItem(
                HYCardStatisticsTeam.CREATOR.createFromParcel(parcel),
                HYCardStatisticsTeam.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameHYCardStatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameHYCardStatisticsItem>

        init {
            CREATOR = Creator()
        }
    }
}
