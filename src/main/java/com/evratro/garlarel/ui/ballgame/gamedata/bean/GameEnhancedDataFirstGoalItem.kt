/*
 * Holds the home and away first-goal data as a list entry of view type 2, plus a mutable index. It
 * passes all three through a Parcel: cust and main through EnhancedFirstGoalTeam's own Parcelable
 * code, then index as a plain int.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * <p>类描述：首球数据</p>
 */
data class GameEnhancedDataFirstGoalItem(
    val cust: EnhancedFirstGoalTeam,
    val main: EnhancedFirstGoalTeam,
    var index: Int = 0
) : MultiItemEntity, Parcelable {

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameEnhancedDataFirstGoalItem>

        init {
            CREATOR = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override val itemType: Int
        get() = 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            cust.writeToParcel(this, 0)
            main.writeToParcel(this, 0)
            // The index is written last, so createFromParcel must read it after both teams;
            // reading it earlier would shift every value that follows.
            writeInt(index)
        }
    }


    class Creator : Parcelable.Creator<GameEnhancedDataFirstGoalItem> {
        /**
         * Named arguments are evaluated in order, matching the write order.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            GameEnhancedDataFirstGoalItem(
                cust = EnhancedFirstGoalTeam.CREATOR.createFromParcel(this),
                main = EnhancedFirstGoalTeam.CREATOR.createFromParcel(this),
                index = readInt()
            )
        }

        override fun newArray(size: Int): Array<GameEnhancedDataFirstGoalItem?> {
            return arrayOfNulls(size)
        }

    }
}
