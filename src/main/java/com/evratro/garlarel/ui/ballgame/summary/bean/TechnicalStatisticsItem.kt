/*
 * Pairs the away and home statistics of one match as a single list row for a multi-type adapter,
 * and parcels both sides. Each side is written as a presence flag followed by its fields inline,
 * away before home, and is read back in the same order.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TechnicalStatisticsItem(
    var away: TechnicalStatisticsBean? = null,
    var home: TechnicalStatisticsBean? = null,
) :Parcelable, MultiItemEntity {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TechnicalStatisticsItem> {
            override fun createFromParcel(parcel: Parcel): TechnicalStatisticsItem {
                return TechnicalStatisticsItem(
                    if (parcel.readInt() != 0) { TechnicalStatisticsBean.CREATOR.createFromParcel(parcel) } else { null },
                    if (parcel.readInt() != 0) { TechnicalStatisticsBean.CREATOR.createFromParcel(parcel) } else { null })
            }

            override fun newArray(size: Int): Array<TechnicalStatisticsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the view type the multi-type adapter uses to pick this row's layout; WordChatItem
     * uses 9.
     */
    override val itemType: Int
        get() = 7

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (away == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            away!!.writeToParcel(parcel, 0)
        }
        if (home == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            home!!.writeToParcel(parcel, 0)
        }
    }
}
