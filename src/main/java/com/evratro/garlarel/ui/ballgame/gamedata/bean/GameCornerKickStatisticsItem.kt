/*
 * Holds the corner-kick statistics of two teams, cust and main, as one entry of a multi-item list,
 * and carries it across a Parcel. The write and read sides must agree on order: cust goes first
 * and main second.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 描述: 角球统计
 */
data class GameCornerKickStatisticsItem(
    val cust: CornerKickStatisticsTeam,
    val main: CornerKickStatisticsTeam,
) : MultiItemEntity, Parcelable {

    /**
     * The multi-item adapter reads this value to pick the view type for this entry.
     */
    override val itemType: Int get() {
        return 5
    }

    override fun describeContents() = 0

    /**
     * Each team writes its own fields. The Creator reads them back through
     * CornerKickStatisticsTeam.CREATOR in this same order, so swapping these two lines would swap
     * the teams after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        cust.writeToParcel(dest, 0)
        main.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<GameCornerKickStatisticsItem> {
        override fun createFromParcel(source: Parcel): GameCornerKickStatisticsItem =
            GameCornerKickStatisticsItem(
                CornerKickStatisticsTeam.CREATOR.createFromParcel(source),
                CornerKickStatisticsTeam.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<GameCornerKickStatisticsItem?> =
            arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameCornerKickStatisticsItem>

        init {
            CREATOR = Creator()
        }
    }
}
