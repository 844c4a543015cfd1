/*
 * Bundles one team's averages rows and ratio entries with its image, name and id. It parcels the
 * two lists by writing each count and then every element's own fields inline. Its Creator reads
 * each count back and hands every element to the nested bean's CREATOR, so the field order here
 * and in those beans must stay in step.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills team_images from either a team_image or a team_images key.
 */
data class AverageTeamBean(val list: List<AverageTableBean>, val ratio: List<AverageRatio>, @SerializedName(value = "team_image",alternate = ["team_images"]) var team_images: String, var team_name: String, var team_id: Int):
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(this,0)
            }
            writeInt(ratio.size)
            ratio.forEach {
                it.writeToParcel(this,0)
            }
            writeString(team_images)
            writeString(team_name)
            writeInt(team_id)
        }
    }

    class Creator : Parcelable.Creator<AverageTeamBean> {
        override fun createFromParcel(parcel: Parcel): AverageTeamBean {
            var size=parcel.readInt()
            val list=ArrayList<AverageTableBean>(size)
            // Counts down from the stored count, so a count of 0 yields an empty list and a count
            // of 2 consumes two AverageTableBean records.
            while(size!=0){
                list.add(AverageTableBean.CREATOR.createFromParcel(parcel))
                size--
            }
            size=parcel.readInt()
            val ratio= ArrayList<AverageRatio>(size)
            while(size!=0){
                ratio.add(AverageRatio.CREATOR.createFromParcel(parcel))
                size--
            }
            return AverageTeamBean(list,ratio,parcel.readString()!!,parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<AverageTeamBean?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<AverageTeamBean>

        init {
            CREATOR = Creator()
        }
    }
}
