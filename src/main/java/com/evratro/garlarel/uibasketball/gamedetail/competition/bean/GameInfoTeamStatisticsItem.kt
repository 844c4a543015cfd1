/*
 * Models one team-statistics row (view type 3) with team ids, names, images and a list of
 * TeamStatisticsBean, and makes it Parcelable. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, with presence flags before the nullable Ints and
 * the list.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameInfoTeamStatisticsItem(
    val main_team_id: Int? = 0,
    val cust_team_id: Int? = 0,
    var main_team_name: String? = "",
    var cust_team_name: String? = "",
    var cust_team_images: String? = "",
    val list: List<TeamStatisticsBean>? = null,
    var main_team_images: String? = "",
) : MultiItemEntity, Parcelable {
    override fun describeContents() = 0
    override val itemType: Int get() = 3

    constructor(parcel: Parcel) : this(
        if(parcel.readInt() !=0) parcel.readInt() else null,
        if(parcel.readInt() !=0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // A zero flag means a null list; otherwise the size is read first, then each element
            // is read with its class loader. The !! throws if any entry reads back as null.
            if(readInt()!=0)
                // The count is read first, then each element with the class that wrote it.
                MutableList(readInt()){readParcelable<TeamStatisticsBean>(TeamStatisticsBean::class.java.classLoader)!!}
            else null
        },
        parcel.readString())

    /**
     * with(parcel) lets each write call the Parcel directly, and the block's Unit result becomes
     * the method's return value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if(main_team_id != null){
            writeInt(1)
            writeInt(main_team_id)
        } else writeInt(0)
        if(cust_team_id != null){
            writeInt(1)
            writeInt(cust_team_id)
        } else writeInt(0)
        writeString(main_team_name)
        writeString(cust_team_name)
        writeString(cust_team_images)
        if(list != null){
            writeInt(1)
            writeInt(list.size)
            // writeParcelable records each element's class ahead of its data, which the
            // constructor's readParcelable needs in order to rebuild it.
            list.forEach { writeParcelable(it,0) }
        } else writeInt(0)
        // This string is written after the list, not beside the other image fields, because it
        // must match the constructor's final readString.
        writeString(main_team_images)
    }

    class Creator : Parcelable.Creator<GameInfoTeamStatisticsItem> {
        override fun createFromParcel(parcel: Parcel): GameInfoTeamStatisticsItem {
            return GameInfoTeamStatisticsItem(parcel)
        }

        override fun newArray(size: Int): Array<GameInfoTeamStatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Replaceable creator, set to the default one on class load
        lateinit var CREATOR: Parcelable.Creator<GameInfoTeamStatisticsItem>

        init {
            CREATOR = Creator()
        }
    }
}
