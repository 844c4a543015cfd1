/*
 * Holds one prediction record for a match so it can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that order into the primary constructor. The boolean travels as an int, and
 * the one string must be non-null when read.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable

data class ForecastSpfResp(
    val cust_winner: Int, // 主勝客負次數比 主勝
    val desc: String,
    val draw_winner: Int, // 主勝客負次數比 主平次數
    val event_id: Int, // 赛事id
    val event_status_result: Int, // 预测状态
    val forecast_num: Int, // 参与预测总量
    val forecast_num_surplus: Int,
    val id: Int,
    val main_winner: Int, // 主勝客負次數比 主負次數
    val result: Int,
    val result_type: Int,
    val results: Int, // 选项ID
    val total: Int, // 选项总量
    val user_id: Int, // 当前用户id
    val is_forecast: Boolean // 是否预测
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is written by position with no tags, so adding, removing or reordering a field
     * here without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cust_winner)
        dest.writeString(desc)
        dest.writeInt(draw_winner)
        dest.writeInt(event_id)
        dest.writeInt(event_status_result)
        dest.writeInt(forecast_num)
        dest.writeInt(forecast_num_surplus)
        dest.writeInt(id)
        dest.writeInt(main_winner)
        dest.writeInt(result)
        dest.writeInt(result_type)
        dest.writeInt(results)
        dest.writeInt(total)
        dest.writeInt(user_id)
        // The boolean is stored as an int, true as 1 and false as 0, and the reader treats any
        // non-zero int as true.
        dest.writeInt(if (is_forecast) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ForecastSpfResp> {
        override fun createFromParcel(parcel: Parcel): ForecastSpfResp {
            return ForecastSpfResp(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ForecastSpfResp?> {
            return arrayOfNulls(size)
        }
    }
}
