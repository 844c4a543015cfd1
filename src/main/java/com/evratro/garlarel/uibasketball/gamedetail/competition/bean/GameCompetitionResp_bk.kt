/*
 * Bundles four optional statistics items into one Parcelable. writeToParcel writes
 * score_statistics, optimum, team_statistics and players_statistics in that order, each behind a
 * 1/0 flag. Creator.createFromParcel must read the same flags and data in that same order, or
 * every later field is misread. The companion's init installs a Creator instance as CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcel
import android.os.Parcelable

data class GameCompetitionResp_bk(
    var score_statistics: GameInfoScoreStatisticsItem? = null,
    var optimum: GameInfoTheBestItem? = null,
    var team_statistics: GameInfoTeamStatisticsItem? = null,
    var players_statistics: GameInfoPlayerStatisticsItem? = null,
):Parcelable {

    // Each nullable item is written as a presence flag (1/0) followed by its own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val score_statistics = this.score_statistics
        if (score_statistics != null) {
            parcel.writeInt(1)
            score_statistics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val optimum = this.optimum
        if (optimum != null) {
            parcel.writeInt(1)
            // Unlike the other three items, optimum goes through writeParcelable, which also
            // records its class name. That is why its read uses readParcelable with a class
            // loader, while the others call their CREATOR directly.
            parcel.writeParcelable(optimum, 0)
        } else {
            parcel.writeInt(0)
        }
        val team_statistics = this.team_statistics
        if (team_statistics != null) {
            parcel.writeInt(1)
            team_statistics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val players_statistics = this.players_statistics
        if (players_statistics != null) {
            parcel.writeInt(1)
            players_statistics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because none of the fields carry file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameCompetitionResp_bk> {
        override fun createFromParcel(parcel: Parcel): GameCompetitionResp_bk {
            // Arguments are read in constructor order, which matches the write order. For example,
            // an instance with only team_statistics set reads flags 0, 0, then 1 followed by the
            // team data, then a final 0.
            return GameCompetitionResp_bk(
                if (parcel.readInt() != 0) GameInfoScoreStatisticsItem.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readParcelable<GameInfoTheBestItem>(GameInfoTheBestItem::class.java.classLoader) else null,
                if (parcel.readInt() != 0) GameInfoTeamStatisticsItem.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) GameInfoPlayerStatisticsItem.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GameCompetitionResp_bk?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Assigned once by the init block below when the companion is initialised; Android looks
         * up CREATOR to rebuild instances from a parcel.
         */
        lateinit var CREATOR: Parcelable.Creator<GameCompetitionResp_bk>

        init {
            CREATOR = Creator()
        }
    }
}
