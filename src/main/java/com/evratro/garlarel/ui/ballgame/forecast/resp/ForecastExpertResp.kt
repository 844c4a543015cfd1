/*
 * Holds an event's status forecast result, its forecast status and its ProgBean list, and is
 * delivered through onGetForecastExpertProgListSuccess. In a Parcel it is laid out as two ints,
 * the list size, and then each bean. createFromParcel must read these back in exactly that order.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable

data class ForecastExpertResp(
    val event_status_result: Int,// 赛事状态预测结果
    val forecast_status: Int, // 预测状态
    val list: MutableList<ProgBean>

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(event_status_result)
        dest.writeInt(forecast_status)
        // The size goes ahead of the elements so the reader knows how many beans to read.
        dest.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ForecastExpertResp> {
        override fun createFromParcel(parcel: Parcel): ForecastExpertResp {
            val eventStatusResult = parcel.readInt()
            val forecastStatus = parcel.readInt()
            var size = parcel.readInt()
            val list = ArrayList<ProgBean>(size)
            // The loop reads exactly size beans; for example, a stored 3 gives three
            // createFromParcel calls, which must match what writeToParcel wrote.
            while (size != 0) {
                list.add(ProgBean.CREATOR.createFromParcel(parcel))
                size--
            }
            return ForecastExpertResp(
                eventStatusResult,
                forecastStatus,
                list
            )
        }

        override fun newArray(size: Int): Array<ForecastExpertResp?> {
            return arrayOfNulls(size)
        }
    }

}
