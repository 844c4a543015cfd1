/*
 * Six integer ratings are parcelled as plain ints in declaration order. Creator rebuilds the
 * object by reading them back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class Statistics(
    val attack: Int,
    val confrontation: Int,
    val defense: Int,
    val expression: Int,
    val status: Int,
    val tactics: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attack)
        parcel.writeInt(confrontation)
        parcel.writeInt(defense)
        parcel.writeInt(expression)
        parcel.writeInt(status)
        parcel.writeInt(tactics)
    }

    class Creator : Parcelable.Creator<Statistics> {
        /**
         * The reads must follow writeToParcel's order exactly, because the parcel holds only the
         * raw ints with no field names.
         */
        override fun createFromParcel(parcel: Parcel): Statistics =
            Statistics(
                attack = parcel.readInt(),
                confrontation = parcel.readInt(),
                defense = parcel.readInt(),
                expression = parcel.readInt(),
                status = parcel.readInt(),
                tactics = parcel.readInt()
            )

        override fun newArray(size: Int): Array<Statistics?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Assigned in the companion's init block, so it is set once the companion object has been
         * initialised.
         */
        lateinit var CREATOR: Parcelable.Creator<Statistics>

        init {
            CREATOR = Creator()
        }
    }
}
