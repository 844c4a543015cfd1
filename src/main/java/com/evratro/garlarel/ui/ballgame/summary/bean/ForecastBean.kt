/*
 * Holds one forecast entry and passes it through an Android Parcel: writeToParcel writes the ten
 * fields in declaration order, and Creator reads them back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

data class ForecastBean(
    val forecast_title: String,
    val forecast_type: Int,
    val index_msg: String,
    // 是否有预测
    val is_forecast: Boolean,
    // 结果
    var result_type: Int,
    val total: Int,
    val winner1: Int,
    val winner2: Int,
    val winner3: Int,
    var event_id: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in Creator. Swapping two Int fields would
     * still read without error but would fill the wrong properties. The Boolean is written as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forecast_title)
        parcel.writeInt(forecast_type)
        parcel.writeString(index_msg)
        parcel.writeInt(if (is_forecast) 1 else 0)
        parcel.writeInt(result_type)
        parcel.writeInt(total)
        parcel.writeInt(winner1)
        parcel.writeInt(winner2)
        parcel.writeInt(winner3)
        parcel.writeInt(event_id)
    }

    class Creator : Parcelable.Creator<ForecastBean> {
        override fun createFromParcel(parcel: Parcel): ForecastBean {
            // Both strings are read with !!, so a parcel holding a null string in either slot
            // throws here instead of building a bean.
            return ForecastBean(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ForecastBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ForecastBean>

        init {
            CREATOR = ForecastBean.Creator()
        }
    }
}
