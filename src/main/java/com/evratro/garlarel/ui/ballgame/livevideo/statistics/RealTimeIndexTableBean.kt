/*
 * Carries one row of the real-time index table (opening and latest main, middle and guest values,
 * plus score, company and times) and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the ten fields and the nested Creator rebuilds them, so the two must keep
 * the same field order and types.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.os.Parcel
import android.os.Parcelable

/**
 * 实时指数 表格 实体
 * add_time:交战赋时间
 * company_id:公司ID
 * init_guest_param:初盘客队参数
 * init_main_param:初盘主队参数
 * init_middle_param:初盘中间参数
 * new_guest_param:新盘客队参数
 * new_main_param:新盘主队参数
 * new_middle_param:新盘中间参数
 * odd_up_time:更新时间
 * score:主、客队分
 */
data class RealTimeIndexTableBean(  val add_time: Int,
                                    val init_guest_param: String,
                                    val init_main_param: String,
                                    val init_middle_param: String,
                                    val new_guest_param: String,
                                    val new_main_param: String,
                                    val new_middle_param: String,
                                    val score: String,
                                    val company_id: Int,
                                    val odd_up_time: String
    ): Parcelable {
    override fun describeContents() = 0

    /**
     * Writes fields in constructor order, with writeInt for Ints and writeString for the rest;
     * adding or moving a field here needs the same change in createFromParcel, or later values
     * land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(add_time)
            writeString(init_guest_param)
            writeString(init_main_param)
            writeString(init_middle_param)
            writeString(new_guest_param)
            writeString(new_main_param)
            writeString(new_middle_param)
            writeString(score)
            writeInt(company_id)
            writeString(odd_up_time)
        }
    }

    class Creator : Parcelable.Creator<RealTimeIndexTableBean> {
        /**
         * Reads back in the exact write order; each !! throws on a null string instead of building
         * the bean.
         */
        override fun createFromParcel(source: Parcel) = RealTimeIndexTableBean(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
                )
        override fun newArray(size: Int) = arrayOfNulls<RealTimeIndexTableBean>(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<RealTimeIndexTableBean>

        /**
         * Assigns the creator when the companion is initialised, so CREATOR holds a Creator before
         * unparcelling reads it.
         */
        init {
            CREATOR = Creator()
        }
    }
}
