/*
 * Carries one record (time, prompt text, relation id and type, reason) through Android parcels,
 * writing its five fields in a fixed order that createFromParcel reads back in the same order.
 */
package com.evratro.garlarel.ui.msg.bean

import android.os.Parcel
import android.os.Parcelable

data class StandInsideLetterBean(
        val add_time: Long, val prompt_info: String,
        val relation_id: Int, val relation_type: Int,
        val reason: String) : Parcelable {

    /**
     * This order must match the reads in createFromParcel exactly, since a Parcel stores values
     * without names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(add_time)
        parcel.writeString(prompt_info)
        parcel.writeInt(relation_id)
        parcel.writeInt(relation_type)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandInsideLetterBean> {
        override fun createFromParcel(parcel: Parcel): StandInsideLetterBean {
            return StandInsideLetterBean(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString())
        }

        /**
         * Parcelable.Creator needs this for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<StandInsideLetterBean?> {
            return arrayOfNulls(size)
        }
    }
}
