/*
 * Holds one record of plain values and copies it into an Android Parcel and back. writeToParcel
 * writes the eight fields in declaration order, and Creator reads them back in exactly that order,
 * so the two must change together or every later field is misread. The companion sets CREATOR once
 * when the class loads, and GameExponentialBeanNew reads its nested entries through that CREATOR.
 */
package com.evratro.garlarel.ui.ballgame.index2.bean

import android.os.Parcel
import android.os.Parcelable

data class GameComExponentialBeanNew(
    val ae: Int,
    val cn: String,
    val id: Int,
    val mt: Int,
    val nd: List<String>,
    val np: Float,
    val od: List<String>,
    val op: Float,
) : Parcelable {
    override fun describeContents(): Int {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ae)
        parcel.writeString(this.cn)
        parcel.writeInt(this.id)
        parcel.writeInt(this.mt)
        parcel.writeStringList(this.nd)
        parcel.writeFloat(this.np)
        parcel.writeStringList(this.od)
        parcel.writeFloat(this.op)
    }

    class Creator : Parcelable.Creator<GameComExponentialBeanNew> {
        override fun createFromParcel(parcel: Parcel): GameComExponentialBeanNew {
            // Each read here pairs with the write at the same position in writeToParcel; the !!
            // calls throw if a null string or list comes back at that slot.
            return GameComExponentialBeanNew(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readFloat(),
                parcel.createStringArrayList()!!,
                parcel.readFloat(),

            )
        }

        override fun newArray(size: Int): Array<GameComExponentialBeanNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Public static and replaceable; set once when the class is loaded
        lateinit var CREATOR: Parcelable.Creator<GameComExponentialBeanNew>

        init {
            CREATOR = Creator()
        }
    }
}
