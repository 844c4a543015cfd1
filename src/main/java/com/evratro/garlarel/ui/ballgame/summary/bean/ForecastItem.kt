/*
 * Groups the forecast entries for one event into a multi-type list item and parcels them together
 * with their ForecastBean children. Each nullable value is written after a 1 or 0 presence flag,
 * and Creator reads the same flags in the same order to restore nulls. The list is written as a
 * count followed by each bean's own fields, so the reading side calls ForecastBean.CREATOR
 * directly.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

/**
 * @Description 预测item
 */
data class ForecastItem(
    var event_id: Int? = 0,
    var event_status_result: Int? = 0,
    var list: MutableList<ForecastBean>? = null,
) : Parcelable, MultiItemEntity {
    /**
     * This constructor leaves list null, so parcelling such an item writes a 0 list flag.
     */
    constructor(event_id: Int, event_status_result: Int) : this() {
        this.event_id = event_id
        this.event_status_result = event_status_result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fixed type 1 is the value a multi-item adapter reads to choose this row's layout.
     */
    override val itemType: Int get() {
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(event_id!!)
        } else {
            parcel.writeInt(0)
        }
        if (event_status_result != null) {
            parcel.writeInt(1)
            parcel.writeInt(event_status_result!!)
        } else {
            parcel.writeInt(0)
        }
        // Example: event_id 5, a null status and two beans give the ints 1, 5, 0, 1, 2, followed
        // by the two bean records back to back.
        list.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { bean ->
                    bean.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<ForecastItem> {
        override fun createFromParcel(parcel: Parcel): ForecastItem {
            val id: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val result: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            // A flag of 0 yields null rather than an empty list, so null and empty stay distinct
            // after the round trip.
            val list: ArrayList<ForecastBean>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<ForecastBean>(size)
                repeat(size) {
                    arrayList.add(ForecastBean.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }
            return ForecastItem(id, result, list)
        }

        override fun newArray(size: Int): Array<ForecastItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ForecastItem>

        init {
            CREATOR = ForecastItem.Creator()
        }
    }
}
