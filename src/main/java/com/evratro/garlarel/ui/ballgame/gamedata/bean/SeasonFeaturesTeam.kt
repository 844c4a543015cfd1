/*
 * Parcels a team together with its list of per-season records. writeToParcel writes the list
 * length, then each record through its own writeToParcel, then the image, name and id. Creator
 * reads the same sequence back in that order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills team_images from either the team_image or the team_images JSON key.
 */
data class SeasonFeaturesTeam(
    val list: List<SeasonFeaturesTableBean>,
    @SerializedName(value = "team_image", alternate = ["team_images"])
    var team_images: String,
    var team_name: String,
    val team_id: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // list
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeString(team_images)
        parcel.writeString(team_name)
        parcel.writeInt(team_id)
    }

    class Creator : Parcelable.Creator<SeasonFeaturesTeam> {
        override fun createFromParcel(parcel: Parcel): SeasonFeaturesTeam {

            // The records are written with no class marker, so each is rebuilt by calling
            // SeasonFeaturesTableBean.CREATOR directly, once per counted entry. An empty list
            // writes 0 and reads back as an empty list.
            val list = MutableList(parcel.readInt()) {
                SeasonFeaturesTableBean.CREATOR.createFromParcel(parcel)
            }

            return SeasonFeaturesTeam(
                list = list,
                team_images = parcel.readString()!!,
                team_name = parcel.readString()!!,
                team_id = parcel.readInt()
            )


        }

        override fun newArray(size: Int): Array<SeasonFeaturesTeam?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<SeasonFeaturesTeam>

        init {
            CREATOR = Creator()
        }
    }
}
