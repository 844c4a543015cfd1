/*
 * Carries the best goal and best miss-goal labels with two integer series, goal and lose_points,
 * and flattens them into a Parcel. Each list goes out as its length followed by its items. The
 * Creator rebuilds both lists by reading that length first, so the write and read order must stay
 * the same.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>类描述：进球时间总览</p>
 */
data class GameEnhancedDataGoalTimeBean(
    val best_goal: String,
    val best_miss_goal: String,
    val goal: List<Int> ,
    val lose_points: List<Int>
) : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameEnhancedDataGoalTimeBean>

        init {
            CREATOR = Creator()
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(best_goal)
            writeString(best_miss_goal)
            // The count comes first so the reader knows how many ints belong to goal; an empty
            // list writes just 0 and no items.
            writeInt(goal.size)
            repeat(goal.size) {
                writeInt(goal[it])
            }
            writeInt(lose_points.size)
            repeat(lose_points.size) {
                writeInt(lose_points[it])
            }

        }
    }

    class Creator : Parcelable.Creator<GameEnhancedDataGoalTimeBean> {
        override fun createFromParcel(parcel: Parcel): GameEnhancedDataGoalTimeBean {
            return parcel.run {
                // readString() can return null, and !! turns a null here into a
                // NullPointerException rather than an empty label.
                val best_goal = readString()!!
                val best_miss_goal = readString()!!
                val goal = mutableListOf<Int>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(readInt())
                    }
                }
                val lose_points =   mutableListOf<Int>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(readInt())
                    }
                }
                GameEnhancedDataGoalTimeBean(best_goal, best_miss_goal, goal, lose_points)
            }
        }

        override fun newArray(size: Int): Array<GameEnhancedDataGoalTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
