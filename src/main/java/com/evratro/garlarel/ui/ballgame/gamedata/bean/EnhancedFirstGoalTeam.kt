/*
 * Holds one team's first-goal data and passes it through a Parcel. Ball ratios and table beans are
 * written as a count followed by each element's own writeToParcel output, then image, name and id.
 * createFromParcel reads them back in that exact order through the element types' CREATOR objects.
 * No class name is stored, so reordering any field would misread every later value.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Description: 先进球对象
 */
data class EnhancedFirstGoalTeam(
    val ball_ratio: List<BallRatio>,
    val list: List<EnhancedFirstGoalTableBean>,
    @SerializedName(value = "team_image", alternate = ["team_images"])
    var team_images:String,
    var team_name: String,
    val team_id:Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(ball_ratio.size)
            // Elements are written inline with no type marker, so the reader must already know the
            // element type, which the Creator fixes.
            ball_ratio.forEach { a -> a.writeToParcel(this, 0) }
            writeInt(list.size)
            list.forEach { a -> a.writeToParcel(this, 0) }
            writeString(team_images)
            writeString(team_name)
            writeInt(team_id)
        }
    }

    class Creator : Parcelable.Creator<EnhancedFirstGoalTeam> {
        override fun createFromParcel(parcel: Parcel): EnhancedFirstGoalTeam {
            val ratios = mutableListOf<BallRatio>()
            for (i in 0 until parcel.readInt()){
                ratios.add(BallRatio.CREATOR.createFromParcel(parcel))
            }
            val data= mutableListOf<EnhancedFirstGoalTableBean>()
            for (i in 0 until parcel.readInt()){
                data.add(EnhancedFirstGoalTableBean.CREATOR.createFromParcel(parcel))
            }
            // Arguments are evaluated left to right, so the first readString fills team_images and
            // the second fills team_name, matching the write order. The !! throws if either string
            // was written as null.
            return EnhancedFirstGoalTeam(ratios, data, parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<EnhancedFirstGoalTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes CREATOR as a public static field for the Parcelable framework
        lateinit var CREATOR: Parcelable.Creator<EnhancedFirstGoalTeam>

        init {
            CREATOR = Creator()
        }
    }
}
