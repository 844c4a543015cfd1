/*
 * Holds one labelled statistic as a main score and an away score, and is Parcelable.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamStatisticsBean(
    val away_score: Int,
    val main_score: Int,
    val tag_name: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
