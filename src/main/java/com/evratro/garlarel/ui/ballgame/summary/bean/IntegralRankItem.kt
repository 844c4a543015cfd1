/*
 * Holds the previous and current season data as one list entry of view type 2 and makes it
 * Parcelable. Each season goes into the Parcel as a flag int, either 1 followed by its own data or
 * 0 when null. The parcel constructor reads them back in the same order, before_season first and
 * then current_season.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class IntegralRankItem(
    var before_season: SeasonDataBean? = null,
    var current_season: SeasonDataBean? = null
) : MultiItemEntity, Parcelable {

    override val itemType: Int get() {
        return 2
    }

    /**
     * Reads must follow writeToParcel's order exactly. A 0 flag yields null and reads nothing more
     * for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) SeasonDataBean.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SeasonDataBean.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        before_season?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:apply {
            parcel.writeInt(0)
        }
        current_season?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:apply {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntegralRankItem> {
        override fun createFromParcel(parcel: Parcel): IntegralRankItem {
            return IntegralRankItem(parcel)
        }

        override fun newArray(size: Int): Array<IntegralRankItem?> {
            return arrayOfNulls(size)
        }
    }

}
