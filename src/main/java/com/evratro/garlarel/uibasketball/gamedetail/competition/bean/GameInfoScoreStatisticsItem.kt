/*
 * Models one score-statistics row for a multi-type list adapter, holding per-side fouls, stops and
 * score lists plus team ids and image strings, and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order, so the two must always be changed together. Nullable Ints and Int lists carry a
 * presence flag, so null comes back as null instead of turning into a value.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property has a default of 0, an empty string or an empty list, but all of them are
 * nullable.
 */
data class GameInfoScoreStatisticsItem(
    val away_foul: Int? = 0,
    val away_score: List<Int>? = ArrayList(),
    val away_stop: Int? = 0,
    val cust_team_id: Int? = 0,
    var cust_team_images: String? = "",
    val difference: List<Int>? = ArrayList(),
    val main_foul: Int? = 0,
    val main_score: List<Int>? = ArrayList(),
    val main_stop: Int? = 0,
    val main_team_id: Int? = 0,
    var main_team_images: String? = "",
    val tag: List<String>? = ArrayList()
) : MultiItemEntity, Parcelable {
    override fun describeContents() = 0
    /**
     * This fixed value 1 is how the adapter tells this row apart from the team statistics item,
     * which reports 3.
     */
    override val itemType: Int get() = 1

    /**
     * There is one conditional read per property, in declaration order, and a single extra or
     * missing read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() !=0) parcel.readInt() else null,
        parcel.run {
            // A zero flag means null; otherwise the size and then the elements follow. For
            // example, 1, 2, 25, 30 reads back as [25, 30].
            if(readInt() !=0){
                val count = readInt()
                ArrayList<Int>(count).apply { repeat(count) { add(readInt()) } }
            } else null
        },
        if (parcel.readInt() !=0) parcel.readInt() else null,
        if (parcel.readInt() !=0) parcel.readInt() else null,
        parcel.readString(),
        parcel.run {
            if(readInt() !=0){
                val count = readInt()
                ArrayList<Int>(count).apply { repeat(count) { add(readInt()) } }
            } else null
        },
        if (parcel.readInt() !=0) parcel.readInt() else null,
        parcel.run {
            if(readInt() !=0){
                val count = readInt()
                ArrayList<Int>(count).apply { repeat(count) { add(readInt()) } }
            } else null
        },
        if (parcel.readInt() !=0) parcel.readInt() else null,
        if (parcel.readInt() !=0) parcel.readInt() else null,
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the value, or only 0 for null, matching the flag check in the
        // constructor.
        if(away_foul  != null){
            parcel.writeInt(1)
            parcel.writeInt(away_foul)
        } else parcel.writeInt(0)

        // An empty list writes 1 and 0, so it comes back empty rather than null.
        if(away_score != null){
            parcel.writeInt(1)
            parcel.writeInt(away_score.size)
            away_score.forEach { parcel.writeInt(it) }
        } else parcel.writeInt(0)

        if(away_stop  != null){
            parcel.writeInt(1)
            parcel.writeInt(away_stop)
        } else parcel.writeInt(0)

        if(cust_team_id  != null){
            parcel.writeInt(1)
            parcel.writeInt(cust_team_id)
        } else parcel.writeInt(0)

        // No flag is needed here because writeString and readString already carry null.
        parcel.writeString(cust_team_images)

        if(difference != null){
            parcel.writeInt(1)
            parcel.writeInt(difference.size)
            difference.forEach { parcel.writeInt(it) }
        } else parcel.writeInt(0)

        if(main_foul != null){
            parcel.writeInt(1)
            parcel.writeInt(main_foul)
        } else parcel.writeInt(0)

        if(main_score != null){
            parcel.writeInt(1)
            parcel.writeInt(main_score.size)
            main_score.forEach { parcel.writeInt(it) }
        } else parcel.writeInt(0)

        if(main_stop  != null){
            parcel.writeInt(1)
            parcel.writeInt(main_stop)
        } else parcel.writeInt(0)

        if(main_team_id  != null){
            parcel.writeInt(1)
            parcel.writeInt(main_team_id)
        } else parcel.writeInt(0)

        parcel.writeString(main_team_images)
        // Paired with createStringArrayList, which is the last read in the constructor.
        parcel.writeStringList(tag)
    }

    /**
     * Delegates to the Parcel constructor, and newArray returns the null-filled array that
     * Parcelable.Creator requires.
     */
    class Creator : Parcelable.Creator<GameInfoScoreStatisticsItem> {
        override fun createFromParcel(parcel: Parcel): GameInfoScoreStatisticsItem {
            return GameInfoScoreStatisticsItem(parcel)
        }

        override fun newArray(size: Int): Array<GameInfoScoreStatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Replaceable creator, set to the default one on class load
        lateinit var CREATOR: Parcelable.Creator<GameInfoScoreStatisticsItem>

        /**
         * Runs when the companion is initialised, so CREATOR is assigned before it can be read,
         * since reading an unassigned lateinit would throw.
         */
        init {
            CREATOR = Creator()
        }
    }
}
