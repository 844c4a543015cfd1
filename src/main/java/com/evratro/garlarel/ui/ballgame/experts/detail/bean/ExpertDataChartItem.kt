/*
 * Holds one expert's historical record summary as a list item of type 1 that can travel through an
 * Android Parcel. writeToParcel writes the line_chart length, then each value, then the five
 * scalar fields in declaration order, and CREATOR reads the same sequence back. Any change to the
 * fields must change both sides together.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 历史战绩 数据详情
 */
data class ExpertDataChartItem(
    val line_chart: List<Int> ,
    val ten_games:Double,
    val total:Int,
    val sport_type:Int,
    val week_plans:Int,
    val week_rate:Double
) : MultiItemEntity ,Parcelable{

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ExpertDataChartItem>

        /**
         * The init block assigns the lateinit CREATOR before any access to it can happen.
         */
        init {
            CREATOR = object:Parcelable.Creator<ExpertDataChartItem>{
                override fun createFromParcel(parcel: Parcel): ExpertDataChartItem {
                    // The length prefix tells the reader how many ints belong to line_chart. For
                    // example, [3, 1, 2] is written as 3, 3, 1, 2.
                    val size=parcel.readInt()
                    val list=ArrayList<Int>(size)
                    repeat(size){
                        list.add(parcel.readInt())
                    }
                    return ExpertDataChartItem(
                        list,
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ExpertDataChartItem?> {
                   return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fixed type 1 separates this row from the history item's type 3 in a multi-type adapter.
     */
    override val itemType: Int get() {
        return 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(line_chart.size)
        line_chart.forEach {
            parcel.writeInt(it)
        }
        parcel.writeDouble(ten_games)
        parcel.writeInt(total)
        parcel.writeInt(sport_type)
        parcel.writeInt(week_plans)
        parcel.writeDouble(week_rate)
    }
}
