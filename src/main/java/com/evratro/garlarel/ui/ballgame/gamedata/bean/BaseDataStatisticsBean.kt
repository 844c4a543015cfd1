/*
 * Carries two optional StatisticsDataTeam records, cust and main, through an Android Parcel, and
 * reports itself as list item type 5 for a multi-item adapter. writeToParcel writes a presence
 * flag before each record, and Creator reads the same flags in the same order, so cust always
 * comes before main. The companion assigns CREATOR once, when it is initialized.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 基本数据统计Bean
 */
data class BaseDataStatisticsBean(
    /**
     * 客队数据
     */
    val cust: StatisticsDataTeam? = null,
    /**
     * 主队数据
     */
    val main: StatisticsDataTeam? = null

) : Parcelable, MultiItemEntity {

    /**
     * Constant view type 5 marks this bean among the multi-item list entries.
     */
    override val itemType: Int
        get() = 5

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag goes before each team, so a null team takes up only its flag; with cust
        // null and main present, the parcel holds 0, then 1, then main's fields.
        if (cust != null) {
            parcel.writeInt(1)
            cust.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (main != null) {
            parcel.writeInt(1)
            main.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<BaseDataStatisticsBean> {
        override fun createFromParcel(parcel: Parcel): BaseDataStatisticsBean {
            return BaseDataStatisticsBean(
                if (parcel.readInt() != 0) {
                    StatisticsDataTeam.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }, if (parcel.readInt() != 0) {
                    StatisticsDataTeam.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BaseDataStatisticsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<BaseDataStatisticsBean>

        init {
            CREATOR = Creator()
        }
    }
}
