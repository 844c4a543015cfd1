/*
 * One row of a corner kick statistics table, made of a label and three float values, sent through
 * an Android Parcel in the order label_type, oneself, other, total. Creator reads the fields back
 * in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 角球统计表格项
 * @property label_type String
 * @property oneself Float
 * @property other Float
 * @property total Float
 */
data class CornerKickStatisticsTableBean(
    val label_type: String,
    val oneself: Float,
    val other: Float,
    val total: Float
) : Parcelable {

    /**
     * CornerKickStatisticsTeam also calls this for each list entry, so any change to this order
     * must be matched in Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label_type)
        parcel.writeFloat(oneself)
        parcel.writeFloat(other)
        parcel.writeFloat(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CornerKickStatisticsTableBean> {
        override fun createFromParcel(parcel: Parcel): CornerKickStatisticsTableBean {
            return CornerKickStatisticsTableBean(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<CornerKickStatisticsTableBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<CornerKickStatisticsTableBean>

        init {
            CREATOR = Creator()
        }
    }
}
