/*
 * Groups one team's card statistics rows with its image, name and id. Gson maps the image field
 * from either of two JSON keys. Parcel layout is a row count, the rows written inline by
 * HYCardStatisticsTableBean, then image, name and id, and CREATOR reads them back in that order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HYCardStatisticsTeam(
    val list: MutableList<HYCardStatisticsTableBean>,

    @SerializedName(value = "team_image", alternate = ["team_images"])
    var team_images: String,
    var team_name: String,
    val team_id: Int
): Parcelable {
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<HYCardStatisticsTeam> = object : Parcelable.Creator<HYCardStatisticsTeam> {
            override fun createFromParcel(parcel: Parcel): HYCardStatisticsTeam {
                // The count prefix tells how many rows follow before the image string; for
                // example, 3 means three table beans are read next. A negative count would make
                // the ArrayList constructor throw.
                val size = parcel.readInt()
                val list = ArrayList<HYCardStatisticsTableBean>(size)
                for (item in 0 until size) {
                    val bean = HYCardStatisticsTableBean.CREATOR.createFromParcel(parcel)
                    list.add(bean)
                }

                // A null string read here becomes "" so the non-null fields stay valid. These
                // three values must be read after the rows, matching the write order.
                return HYCardStatisticsTeam(
                    list,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<HYCardStatisticsTeam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows where the rows end and the team fields begin.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(team_images)
        parcel.writeString(team_name)
        parcel.writeInt(team_id)
    }
}
