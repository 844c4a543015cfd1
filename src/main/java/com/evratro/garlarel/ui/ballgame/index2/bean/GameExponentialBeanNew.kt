/*
 * Holds one group record with its list of GameComExponentialBeanNew entries and copies it into an
 * Android Parcel. writeToParcel writes id, then the entry count, then each entry through its own
 * writeToParcel, then tlt and tn. Creator reads the same sequence and uses the count to know how
 * many nested entries to rebuild through GameComExponentialBeanNew.CREATOR before it reads the
 * trailing fields.
 */
package com.evratro.garlarel.ui.ballgame.index2.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class GameExponentialBeanNew(
    val id: Int,
    val l: MutableList<GameComExponentialBeanNew>,
    val tlt: List<String>,
    val tn: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        // The count comes first so the reader knows where the nested entries end; two entries give
        // a count of 2 followed by two entry blocks.
        parcel.writeInt(this.l.size)
        for (bean in l)
            bean.writeToParcel(parcel, 0)
        parcel.writeStringList(this.tlt)
        parcel.writeString(this.tn)
    }

    class Creator : Parcelable.Creator<GameExponentialBeanNew> {
        override fun createFromParcel(parcel: Parcel): GameExponentialBeanNew {
            val id = parcel.readInt()
            val size = parcel.readInt()
            val list: MutableList<GameComExponentialBeanNew> = ArrayList(size)
            var index = size
            // Counts down from size, so a count of 0 skips the loop and leaves an empty list.
            while (index != 0) {
                list.add(GameComExponentialBeanNew.CREATOR.createFromParcel(parcel))
                index--
            }
            val teamLabels = parcel.createStringArrayList()!!
            val teamName = parcel.readString()!!

            return GameExponentialBeanNew(
                id,
                list,
                teamLabels,
                teamName,
            )
        }

        override fun newArray(size: Int): Array<GameExponentialBeanNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Public static and replaceable; set once when the class is loaded
        lateinit var CREATOR: Parcelable.Creator<GameExponentialBeanNew>

        init {
            CREATOR = Creator()
        }
    }
}
