/*
 * Holds one famous-list response and flattens it into a Parcel. writeToParcel writes the item
 * count, each list item, then the scalar fields, and Creator reads them back in that same order.
 */
package com.evratro.garlarel.ui.famous

import android.os.Parcel
import android.os.Parcelable

data class GetFamousListResp(
    val list: List<FamousBean>,
    val nickname: String,
    val pin_yin: String, // 60
    val ranking: Int, // 1
    val total: Int, // 2
    val user_avatar: String,
    val user_id: Int,
    val value: Double // 57.8
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the size first tells createFromParcel how many items to read before the scalars
     * start; a two-item list writes 2, then both items, then nickname.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,0)
        }

        parcel.writeString(nickname)
        parcel.writeString(pin_yin)
        parcel.writeInt(ranking)
        parcel.writeInt(total)
        parcel.writeString(user_avatar)
        parcel.writeInt(user_id)
        parcel.writeDouble(value)
    }

    class Creator : Parcelable.Creator<GetFamousListResp> {
        override fun createFromParcel(parcel: Parcel): GetFamousListResp {
            val size = parcel.readInt()
            // The reads must mirror writeToParcel field by field, and each !! throws if the parcel
            // holds a null string at that spot.
            return GetFamousListResp(
                ArrayList<FamousBean>(size).apply {
                    repeat(size) {
                        add(FamousBean.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GetFamousListResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetFamousListResp> = Creator()
    }
}
