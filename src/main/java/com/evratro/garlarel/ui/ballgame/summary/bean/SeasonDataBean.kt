/*
 * Carries the away and home season standings for one fixture and moves them through an Android
 * Parcel by nesting two SeasonDataTeamBean records. writeToParcel writes away before home, and
 * Creator reads them back in that same order, so changing only one side would swap the teams.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件描述：赛季数据
 */
data class SeasonDataBean(
    val away: SeasonDataTeamBean,
    val home: SeasonDataTeamBean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        away.writeToParcel(parcel, 0)
        home.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeasonDataBean> {
        override fun createFromParcel(parcel: Parcel): SeasonDataBean {
            return SeasonDataBean(
                SeasonDataTeamBean.CREATOR.createFromParcel(parcel),
                SeasonDataTeamBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SeasonDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes CREATOR as a public static field for the Parcelable framework
        lateinit var CREATOR: Parcelable.Creator<SeasonDataBean>

        init {
            // The companion initializer fills CREATOR before any code can read it, so the lateinit
            // field is set once the class is loaded.
            CREATOR = Creator()
        }
    }
}
