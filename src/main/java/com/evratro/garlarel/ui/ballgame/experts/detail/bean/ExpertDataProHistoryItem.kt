/*
 * Wraps a list of ExpertProBean as a list item of type 3 and parcels it as a count followed by
 * each bean in its own parcel format. createFromParcel reads back exactly that count of beans
 * through ExpertProBean.CREATOR.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ExpertDataProHistoryItem(
    var list:List<ExpertProBean>
) :MultiItemEntity ,Parcelable{
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ExpertDataProHistoryItem>

        init {
            CREATOR = object : Parcelable.Creator<ExpertDataProHistoryItem> {
                override fun createFromParcel(parcel: Parcel): ExpertDataProHistoryItem {
                    val size=parcel.readInt()
                    val list=ArrayList<ExpertProBean>(size)
                    repeat(size){
                        // Each element is read by the bean's own CREATOR, so this works only while
                        // that reader matches the bean's writeToParcel order.
                        list.add(ExpertProBean.CREATOR.createFromParcel(parcel))
                    }
                    return  ExpertDataProHistoryItem(
                      list
                    )
                }

                override fun newArray(size: Int): Array<ExpertDataProHistoryItem?> {
                   return arrayOfNulls(size)
                }
            }
        }
    }

    override val itemType: Int get() {
        // Type 3 separates this row from the chart item's type 1.
        return 3
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            // Flags 0 is passed to each bean, whatever flags this call received.
            it.writeToParcel(parcel,0)
        }
    }
}
