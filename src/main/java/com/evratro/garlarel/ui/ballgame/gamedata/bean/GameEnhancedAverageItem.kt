/*
 * Holds the home and away average-statistics rows as one list entry of view type 3. It carries
 * them across a Parcel by writing cust and then main through AverageTeamBean's own Parcelable
 * code, and reads them back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * <p>类描述：技术统计中的平均数据</p>
 */
data class GameEnhancedAverageItem(
    val cust: AverageTeamBean,
    val main: AverageTeamBean
) : MultiItemEntity, Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameEnhancedAverageItem>

        init {
            // Assigned once in the companion's init block, so CREATOR is set before any caller
            // reads it.
            CREATOR = Creator()
        }
    }

    override val itemType: Int
        get() = 3

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            cust.writeToParcel(this, 0)
            main.writeToParcel(this, 0)
        }
    }

    class Creator : Parcelable.Creator<GameEnhancedAverageItem> {
        override fun createFromParcel(source: Parcel) = source.run {
            GameEnhancedAverageItem(
                cust = AverageTeamBean.CREATOR.createFromParcel(this),
                main = AverageTeamBean.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<GameEnhancedAverageItem?> {
            return arrayOfNulls(size)
        }
    }
}
