/*
 * A multi-type list row, item type 5, that holds a list of ProgBean and can be written to a
 * Parcel. writeToParcel writes the element count and then each bean in order. CREATOR reads the
 * count and rebuilds that many beans in the same order, so the two methods must stay in step.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ExpertForecastHeadItem(
    var list: MutableList<ProgBean>,
) : MultiItemEntity, Parcelable {
    /**
     * The value 5 separates this row from ExpertForecastListItem's 6 within the same adapter.
     */
    override val itemType: Int get() {
        return 5
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 先写入数量，再逐个写入
        parcel.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpertForecastHeadItem> {
        override fun createFromParcel(parcel: Parcel): ExpertForecastHeadItem {
            var size = parcel.readInt()
            val list1 = ArrayList<ProgBean>(size)
            // Counts down from size, so a stored 0 gives an empty list. A negative count makes the
            // ArrayList constructor throw before the loop runs.
            while (size != 0) {
                list1.add(ProgBean.CREATOR.createFromParcel(parcel))
                size--
            }
            return ExpertForecastHeadItem(list1)
        }

        override fun newArray(size: Int): Array<ExpertForecastHeadItem?> {
            return arrayOfNulls(size)
        }
    }

}
