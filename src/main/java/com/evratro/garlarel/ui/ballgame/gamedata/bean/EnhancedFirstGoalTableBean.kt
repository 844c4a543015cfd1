/*
 * Carries three integer lists for a first-goal table and writes them to a Parcel as three
 * length-prefixed runs of ints, in the order all, home_court, visiting_field. The nested Creator
 * reads the runs back in the same order, so writeToParcel and createFromParcel must change
 * together. The companion init installs that Creator as CREATOR, which other beans call directly
 * when this type is nested.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 先进球表实体类
 */
data class EnhancedFirstGoalTableBean(
    val all: List<Int>,
    val home_court: List<Int>,
    val visiting_field: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Example: all = [3, 1] is written as the ints 2, 3, 1, and an empty list is written
            // as a single 0 that reads back as an empty list.
            writeInt(all.size)
            all.forEach { a -> writeInt(a) }
            writeInt(home_court.size)
            home_court.forEach { a -> writeInt(a) }
            writeInt(visiting_field.size)
            visiting_field.forEach { a -> writeInt(a) }
        }
    }

    class Creator : Parcelable.Creator<EnhancedFirstGoalTableBean> {
        override fun createFromParcel(parcel: Parcel): EnhancedFirstGoalTableBean {
            val data1 = mutableListOf<Int>()
            // The range is built once, so the count is read once before the loop reads that many
            // ints.
            for (i in 0 until parcel.readInt()){
                data1.add(parcel.readInt())
            }
            val data2 = mutableListOf<Int>()
            for (i in 0 until parcel.readInt()){
                data2.add(parcel.readInt())
            }
            val data3 = mutableListOf<Int>()
            for (i in 0 until parcel.readInt()){
                data3.add(parcel.readInt())
            }

            return EnhancedFirstGoalTableBean(data1, data2, data3)
        }

        override fun newArray(size: Int): Array<EnhancedFirstGoalTableBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes CREATOR as a public static field for the Parcelable framework
        lateinit var CREATOR: Parcelable.Creator<EnhancedFirstGoalTableBean>

        init {
            CREATOR = Creator()
        }
    }
}
