package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One "best player" row: the leading player of each side for one statistic (tag_name).
 * Shown by TheBestTableView and TheBestAdapter.
 */
@Parcelize
data class TheBestBean(
    val tag_name: String? = "",
    val main_players: String? = "",
    val main_players_images: String? = "",
    val main_score: Int = 0,
    val away_players: String? = "",
    val away_players_images: String? = "",
    val away_score: Int = 0): Parcelable
