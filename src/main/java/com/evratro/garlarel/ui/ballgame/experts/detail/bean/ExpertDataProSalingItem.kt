/*
 * Wraps a list of ExpertProBean as one multi-item entry of type 2, and flattens it into a Parcel
 * as a count followed by each bean, which the nested Creator reads back in the same order.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

// 专家单关待出售布局
data class ExpertDataProSalingItem(
    val list: List<ExpertProBean>
): MultiItemEntity, Parcelable {

    override val itemType: Int
        get() = 2

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many beans follow; an empty list
        // writes just 0 and reads back as an empty list.
        parcel.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<ExpertDataProSalingItem> {

        override fun createFromParcel(`in`: Parcel): ExpertDataProSalingItem {
            val list = mutableListOf<ExpertProBean>()
            repeat(`in`.readInt()) {
                list.add(ExpertProBean.CREATOR.createFromParcel(`in`))
            }
            return ExpertDataProSalingItem(list)
        }

        override fun newArray(size: Int): Array<ExpertDataProSalingItem?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ExpertDataProSalingItem>

        init {
            CREATOR = Creator()
        }
    }
}
