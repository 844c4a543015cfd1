/*
 * Holds a team's draw, goal, points-lost, loss and win counts plus an integer record list, and
 * writes them field by field to an Android Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same order: four ints, the record length, the record items, then win_number last. The
 * length prefix tells the reader how many ints belong to record before win_number.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class ChartBarBean(
    val flat_number: Int,  // 平手场数
    val goal: Int,  // 进球数
    val lose_points: Int,  // 失分
    val minus_number: Int,  // 负场
    val record: List<Int>,

    val win_number: Int  // 胜场
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flat_number)
        parcel.writeInt(goal)
        parcel.writeInt(lose_points)
        parcel.writeInt(minus_number)
        // Length prefix: a record of [1, 0, 2] writes 3, 1, 0, 2, and then win_number follows.
        parcel.writeInt(record.size)
        record.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(win_number)
    }

    override fun toString(): String {
        return "ChartBarBean(flat_number=$flat_number, goal=$goal, lose_points=$lose_points, minus_number=$minus_number, record=$record, win_number=$win_number)"
    }


    class Creator : Parcelable.Creator<ChartBarBean> {
        override fun createFromParcel(parcel: Parcel): ChartBarBean {
            return ChartBarBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Int>().apply {
                    // Counts down from the stored length and reads one int per pass; a length of 0
                    // skips the loop, gives an empty list and leaves the read position at
                    // win_number.
                    var len = parcel.readInt()
                    while (len != 0) {
                        add(parcel.readInt())
                        len--
                    }
                },
                parcel.readInt())
        }


        override fun newArray(size: Int): Array<ChartBarBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ChartBarBean>

        init {
            CREATOR = Creator()
        }
    }

}
