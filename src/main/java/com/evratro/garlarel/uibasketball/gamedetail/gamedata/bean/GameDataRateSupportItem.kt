/*
 * Holds two teams' ids, support counts, ratios, image strings and an optional ForecastResp,
 * exposed as a list item of type 1 that can be passed through a Parcel. writeToParcel puts a 0/1
 * presence flag before each nullable number and before the forecast, and writes the two strings
 * directly. Creator.createFromParcel reads the fields back in exactly that order, so a field added
 * or moved in one method must be matched in the other.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameDataRateSupportItem(
        val main_team_id:Int?=0
        ,val cust_team_id:Int?=0
        ,var main_num:Int?=0
        ,var away_num:Int?=0
        ,var main_ratio:Float?=0f
        ,var cust_ratio:Float?=0f
        ,var main_team_images:String?=""
        ,var cust_team_images:String?=""
        ,var forecast:ForecastResp?=null
)
    :MultiItemEntity, Parcelable {
    /**
     * Constant, so every instance reports the same multi-item type regardless of its data.
     */
    override val itemType: Int
        get() = 1


    override fun writeToParcel(parcel: Parcel, i: Int) {
        // For example, a null main_team_id writes only 0, while 7 writes 1 then 7; the reader uses
        // the flag to decide whether a value follows.
        if(main_team_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(main_team_id)
        }
        if(cust_team_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cust_team_id)
        }
        if(main_num == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(main_num!!)
        }
        if(away_num == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(away_num!!)
        }
        if(main_ratio == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(main_ratio!!)
        }
        if(cust_ratio == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(cust_ratio!!)
        }
        // Strings take no separate flag because writeString accepts null.
        parcel.writeString(main_team_images)
        parcel.writeString(cust_team_images)
        if(forecast == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested forecast writes its own fields inline, after its flag.
            forecast!!.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameDataRateSupportItem> {
        override fun createFromParcel(`in`: Parcel): GameDataRateSupportItem {
            // Each argument consumes the parcel in sequence, so the order of these expressions is
            // the wire format.
            return GameDataRateSupportItem(
                    if(`in`.readInt()==0){null} else `in`.readInt()
                    ,if(`in`.readInt()==0){null} else `in`.readInt()
                    ,if(`in`.readInt()==0){null} else `in`.readInt()
                    ,if(`in`.readInt()==0){null} else `in`.readInt()
                    ,if(`in`.readInt()==0){null} else `in`.readFloat()
                    ,if(`in`.readInt()==0){null} else `in`.readFloat()
                    ,`in`.readString()
                    ,`in`.readString()
                    ,if(`in`.readInt()==0){null} else ForecastResp.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<GameDataRateSupportItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Assigned in the init block below, so it is set before any outside use of the companion.
         */
        lateinit var CREATOR: Parcelable.Creator<GameDataRateSupportItem>

        init {
            CREATOR = Creator()
        }
    }
}
