/*
 * Holds one game's forecast data and flattens it to and from an Android Parcel field by field.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, since
 * a Parcel carries no field names. The two nullable team ids each get a 1/0 presence flag first,
 * and booleans travel as 1/0 ints.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class ForecastResp(
    val main_team_id: Int? = 0,
    val cust_team_id: Int? = 0,
    var cust_team_images: String,
    var forecast_num: Int,
    var forecast_num_surplus: Int,
    var is_forecast: Boolean,
    var main_team_images: String,
    var my_forecast: Int,
    var who_win: Int,
    var event_id: Int,
    var can_forecast: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入是否存在的标记
        if (main_team_id !=null) {
            // Flag 1 means an id value follows, and flag 0 is written alone for null; e.g. a null
            // main_team_id writes just 0.
            parcel.writeInt(1)
            parcel.writeInt(main_team_id)
        } else {
            parcel.writeInt(0)
        }
        if (cust_team_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(cust_team_id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cust_team_images)
        parcel.writeInt(forecast_num)
        parcel.writeInt(forecast_num_surplus)
        parcel.writeInt(if (is_forecast) 1 else 0)
        parcel.writeString(main_team_images)
        parcel.writeInt(my_forecast)
        parcel.writeInt(who_win)
        parcel.writeInt(event_id)
        parcel.writeInt(if (can_forecast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ForecastResp> {
        override fun createFromParcel(parcel: Parcel): ForecastResp {
            // Reads in write order. A flag of 0 yields null without consuming a value, and the !!
            // on each string relies on the non-null strings that writeToParcel wrote.
            return ForecastResp(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ForecastResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ForecastResp>

        init {
            // Filled once when the companion is initialized, before any read of CREATOR.
            CREATOR = Creator()
        }
    }
}
