/*
 * Holds the home and away goal-time data as a list entry of view type 1 with an optional index. It
 * moves it through a Parcel: both teams go through EnhancedGoalTimeTeam's Parcelable code, then a
 * presence flag, then the index when one exists.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * <p>类描述：各阶段时间进球总览</p>
 */
data class GameEnhancedDataGoalTimeItem(
    val cust: EnhancedGoalTimeTeam,
    val main: EnhancedGoalTimeTeam,
    var index: Int? = 0
) : MultiItemEntity, Parcelable {

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameEnhancedDataGoalTimeItem>

        init {
            CREATOR = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override val itemType: Int
        get() = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            cust.writeToParcel(this, 0)
            main.writeToParcel(this, 0)
            // 1 marks a present index, 0 a null one
            index?.let {
                writeInt(1);writeInt(it)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GameEnhancedDataGoalTimeItem> {

        override fun createFromParcel(source: Parcel) = source.run {
            // The first readInt reads the flag, and only when it is nonzero does the second
            // readInt take the index. A null index, written as a lone 0, therefore comes back as
            // null.
            GameEnhancedDataGoalTimeItem(
                EnhancedGoalTimeTeam.CREATOR.createFromParcel(this),
                EnhancedGoalTimeTeam.CREATOR.createFromParcel(this),
                if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int): Array<GameEnhancedDataGoalTimeItem?> {
            return arrayOfNulls(size)
        }
    }
}
