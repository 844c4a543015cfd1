/*
 * Groups a team's statistic rows with its image, name and id, as filled by Gson and passed through
 * Parcels. The row list is written as a count followed by each IndexStatisticsTableBean. The
 * Creator reads that count, then the same number of rows, then the three team fields.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IndexStatisticsTeam(
    val list: List<IndexStatisticsTableBean>,
    @SerializedName(value = "team_image", alternate = ["team_images"]) var team_images: String,
    var team_name: String,
    val team_id: Int
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (bean in list) {
            // For two rows the parcel holds 2, then each row's eight fields, then team_images,
            // team_name and team_id. An empty list writes only 0 before them.
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeString(team_images)
        parcel.writeString(team_name)
        parcel.writeInt(team_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IndexStatisticsTeam> {
        override fun createFromParcel(parcel: Parcel): IndexStatisticsTeam {
            val size = parcel.readInt()
            val list = ArrayList<IndexStatisticsTableBean>(size)
            repeat(size) {
                list.add(IndexStatisticsTableBean.CREATOR.createFromParcel(parcel))
            }
            val teamImages = parcel.readString()
            val teamName = parcel.readString()
            val teamId = parcel.readInt()
            // Throws if either string came back null.
            return IndexStatisticsTeam(list, teamImages!!, teamName!!, teamId)
        }

        override fun newArray(size: Int): Array<IndexStatisticsTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Exposed as the static CREATOR field the framework looks up
        lateinit var CREATOR: Parcelable.Creator<IndexStatisticsTeam>

        init {
            CREATOR = Creator()
        }
    }
}
