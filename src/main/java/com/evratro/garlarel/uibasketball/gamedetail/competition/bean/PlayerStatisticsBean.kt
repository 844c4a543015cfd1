/*
 * Carries one player's statistics line: counts are Ints, while shooting splits, play time and
 * starter stay Strings exactly as passed in.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayerStatisticsBean(
    val assists: Int,
    val blocks: Int,
    val fouls: Int,
    val free_throws: String,
    val goal: String,
    val play_time: String,
    val players_name: String,
    val rebound: Int,
    val score: Int,
    val starter: String,
    val steals: Int,
    val three_point: String,
    val turnovers: Int) : Parcelable {

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
