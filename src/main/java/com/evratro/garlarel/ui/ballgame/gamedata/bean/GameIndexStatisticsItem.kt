/*
 * Joins the cust and main IndexStatisticsTeam values into one type-4 row of a multi-type list and
 * makes it parcelable. Each team is written inline with no class marker, cust first, so Creator
 * must read both through the team CREATOR in that order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameIndexStatisticsItem(
    val cust: IndexStatisticsTeam,
    val main: IndexStatisticsTeam
) : MultiItemEntity,
    Parcelable {
    override val itemType get() = 4

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cust.writeToParcel(parcel, 0)
        main.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameIndexStatisticsItem> {
        override fun createFromParcel(parcel: Parcel): GameIndexStatisticsItem {
            return GameIndexStatisticsItem(
                IndexStatisticsTeam.CREATOR.createFromParcel(parcel),
                IndexStatisticsTeam.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameIndexStatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Assigned in the companion's init, so the CREATOR field that Parcel code looks up is
         * filled as soon as the class loads.
         */
        lateinit var CREATOR: Parcelable.Creator<GameIndexStatisticsItem>

        init {
            CREATOR = Creator()
        }
    }
}
