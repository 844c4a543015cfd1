/*
 * An adapter row of item type 6 that carries no data; in a Parcel it is a single int marker.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class ExpertForecastListItem : MultiItemEntity, Parcelable {
    override val itemType: Int get() {
        return 6
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 so that createFromParcel reads a non-zero value and builds an instance.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpertForecastListItem> {
        override fun createFromParcel(parcel: Parcel): ExpertForecastListItem? {
            // A 0 read here yields null instead of an item.
            return if (parcel.readInt() != 0)ExpertForecastListItem() else null
        }

        override fun newArray(size: Int): Array<ExpertForecastListItem?> {
            return arrayOfNulls(size)
        }
    }

}
