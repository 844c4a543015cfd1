/*
 * Carries one team's match figures as a data class that can be written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the ten fields in the
 * same order and with the same types, because a Parcel stores no field names.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class StatisticsDataTeam(
    val battle: String,
    val goal: Float, //进球
    val lose_points: Float, //失分，失球
    val record: String,
    val score: Float,
    val six_games: String, //近六场
    val statistics: Statistics,
    var team_name: String,
    val team_id: Int,
    val win_number: Float//胜场
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(battle)
        parcel.writeFloat(goal)
        parcel.writeFloat(lose_points)
        parcel.writeString(record)
        parcel.writeFloat(score)
        parcel.writeString(six_games)
        // The nested statistics object writes itself inline here, so createFromParcel has to read
        // it at this same position through Statistics.CREATOR.
        statistics.writeToParcel(parcel, 0)
        parcel.writeString(team_name)
        parcel.writeInt(team_id)
        parcel.writeFloat(win_number)
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<StatisticsDataTeam> = object : Parcelable.Creator<StatisticsDataTeam> {
            override fun createFromParcel(parcel: Parcel): StatisticsDataTeam {
                // Arguments are read in constructor order, matching the write order above; the !!
                // assertions rely on every String field being non-null when it was written.
                return StatisticsDataTeam(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    Statistics.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<StatisticsDataTeam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
