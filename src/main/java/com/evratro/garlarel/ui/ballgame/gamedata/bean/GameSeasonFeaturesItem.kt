/*
 * Bundles the cust and main SeasonFeaturesTeam values as one type-7 row of a multi-type list that
 * can also be sent through a Parcel. Writing and reading both go cust then main; reversing only
 * one side would give each team the other's data.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameSeasonFeaturesItem(val cust: SeasonFeaturesTeam, val main: SeasonFeaturesTeam) :
    MultiItemEntity,
    Parcelable {
    override val itemType get() = 7

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The caller's flags are not passed on; each nested team always gets 0.
        cust.writeToParcel(parcel, 0)
        main.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameSeasonFeaturesItem> {
        override fun createFromParcel(parcel: Parcel): GameSeasonFeaturesItem {
            return GameSeasonFeaturesItem(
                SeasonFeaturesTeam.CREATOR.createFromParcel(parcel),
                SeasonFeaturesTeam.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameSeasonFeaturesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameSeasonFeaturesItem>

        init {
            CREATOR = Creator()
        }
    }
}
