/*
 * Groups one team's corner kick table rows with its image, name and id, and moves them through an
 * Android Parcel. The rows are written as a count, followed by each row's own writeToParcel
 * output. Creator reads the count, rebuilds the rows with CornerKickStatisticsTableBean.CREATOR,
 * and then reads the strings and the id. Gson fills team_images from either team_image or
 * team_images in the JSON.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 角球统计
 */
data class CornerKickStatisticsTeam(
    val list: List<CornerKickStatisticsTableBean>,
    @SerializedName(value = "team_image", alternate = ["team_images"])
    var team_images: String,
    var team_name: String,
    val team_id: Int,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two rows give 2, then row one's fields, then row two's fields; the reader uses the count
        // to find where team_images starts.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(team_images)
        parcel.writeString(team_name)
        parcel.writeInt(team_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CornerKickStatisticsTeam> {
        override fun createFromParcel(parcel: Parcel): CornerKickStatisticsTeam {
            return CornerKickStatisticsTeam(
                mutableListOf<CornerKickStatisticsTableBean>().apply {
                    // Reads exactly the written number of rows; a count of 0 leaves the list
                    // empty.
                    var len = parcel.readInt()
                    while (len != 0) {
                        add(CornerKickStatisticsTableBean.CREATOR.createFromParcel(parcel))
                        len--
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CornerKickStatisticsTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<CornerKickStatisticsTeam>

        init {
            CREATOR = Creator()
        }
    }
}
