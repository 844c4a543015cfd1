/*
 * Holds one team's goal-time data, with its goal and lose counts, and moves it through a Parcel.
 * writeToParcel emits the list length, then each item through its own writeToParcel, then image,
 * name, id, goal_count and lose_count. The Creator reads the same sequence, so both sides must
 * stay in step.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Description: 进球时间的球队对象
 */
data class EnhancedGoalTimeTeam(
    val list: List<GameEnhancedDataGoalTimeBean>,
    @SerializedName(alternate = ["team_image"], value = "team_images")
    var team_images: String,
    var team_name:String,
    val team_id:Int,
    val goal_count:Int,
    val lose_count:Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(list.size)
            list.forEach { a -> a.writeToParcel(this, 0) }
            writeString(team_images)
            writeString(team_name)
            writeInt(team_id)
            writeInt(goal_count)
            writeInt(lose_count)
        }
    }

    class Creator : Parcelable.Creator<EnhancedGoalTimeTeam> {
        override fun createFromParcel(parcel: Parcel): EnhancedGoalTimeTeam {
            val data = mutableListOf<GameEnhancedDataGoalTimeBean>()
            // Each iteration consumes one whole GameEnhancedDataGoalTimeBean from the parcel,
            // which leaves the read position at team_images after the loop.
            for (i in 0 until parcel.readInt()){
                data.add(GameEnhancedDataGoalTimeBean.CREATOR.createFromParcel(parcel))
            }
            // The three readInt calls run left to right and map to team_id, goal_count and
            // lose_count, mirroring the write order.
            return EnhancedGoalTimeTeam(data, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<EnhancedGoalTimeTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes CREATOR as a public static field for the Parcelable framework
        lateinit var CREATOR: Parcelable.Creator<EnhancedGoalTimeTeam>

        init {
            CREATOR = Creator()
        }
    }
}
