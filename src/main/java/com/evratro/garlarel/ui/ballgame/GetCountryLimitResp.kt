/*
 * Carries a limit flag and two int lists, match_limit and tournament_limit, through Android
 * Parcels. writeToParcel stores the flag as an int and prefixes each list with its size.
 * Creator.createFromParcel reads the same sequence back, so the two sides must keep one order. The
 * companion's init block installs the Creator as CREATOR when the companion loads.
 */
package com.evratro.garlarel.ui.ballgame

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件描述：获取用户在各个国家的限制
 */

data class GetCountryLimitResp(
    val is_limit: Boolean,
    val match_limit : List<Int> ,
    val tournament_limit : List<Int> ,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For is_limit true, match_limit [5, 9] and an empty tournament_limit, this writes 1, 2, 5, 9,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_limit) 1 else 0)
        parcel.writeInt(match_limit.size)
        match_limit.forEach { parcel.writeInt(it) }

        parcel.writeInt(tournament_limit.size)
        tournament_limit.forEach { parcel.writeInt(it) }
    }

    class Creator : Parcelable.Creator<GetCountryLimitResp> {
        override fun createFromParcel(parcel: Parcel): GetCountryLimitResp {
            // Any nonzero int reads as true. Each size then says how many ints to pull, so a size
            // of 0 gives an empty list and reading moves straight on to the next field.
            val isLimit = parcel.readInt() != 0
            val matchSize = parcel.readInt()
            // A negative size in the parcel makes this ArrayList constructor throw
            // IllegalArgumentException.
            val matchLimit = ArrayList<Int>(matchSize)
            repeat(matchSize) { matchLimit.add(parcel.readInt()) }

            val tournamentSize = parcel.readInt()
            val tournamentLimit = ArrayList<Int>(tournamentSize)
            repeat(tournamentSize) { tournamentLimit.add(parcel.readInt()) }

            return GetCountryLimitResp(isLimit, matchLimit, tournamentLimit)
        }

        override fun newArray(size: Int): Array<GetCountryLimitResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Assigned once by the init block below, when the companion is first loaded.
         */
        lateinit var CREATOR: Parcelable.Creator<GetCountryLimitResp>

        init {
            CREATOR = GetCountryLimitResp.Creator()
        }
    }

}
