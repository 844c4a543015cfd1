/*
 * Groups eight lineup lists for a game, four for the main side and four for the cust side, and
 * makes them Parcelable. Parcel records carry no field names, so writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order. The companion init assigns a
 * Creator to CREATOR, and createFromParcel builds the object again from that sequence.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpResp_bk(
    val starting_main: BallTeamBean_bk, // 主首发名单
    val starting_cust: BallTeamBean_bk, // 客首发名单
    val forecast_main: BallTeamBean_bk, // 主预计名单
    val forecast_cust: BallTeamBean_bk, // 客预计名单
    val reserve_lineup_main: AlternateBean_bk, // 主替补名单
    val reserve_lineup_cust: AlternateBean_bk, // 客替补名单
    val injury_arrest_main: InjuryTeam_bk, // 主伤停名单
    val injury_arrest_cust: InjuryTeam_bk, // 客伤停名单
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in pairs, main then cust, in this order: starting, forecast, reserve, injury. A new
     * field must go at the same position here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(starting_main, flags)
            writeParcelable(starting_cust, flags)
            writeParcelable(forecast_main, flags)
            writeParcelable(forecast_cust, flags)
            writeParcelable(reserve_lineup_main, flags)
            writeParcelable(reserve_lineup_cust, flags)
            writeParcelable(injury_arrest_main, flags)
            writeParcelable(injury_arrest_cust, flags)
        }
    }

    class Creator : Parcelable.Creator<LineUpResp_bk> {
        override fun createFromParcel(parcel: Parcel): LineUpResp_bk {
            // The eight reads fill the constructor parameters by position. Their order must
            // therefore mirror writeToParcel exactly, and each nested type is loaded with this
            // class's class loader.
            return LineUpResp_bk(
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
                parcel.readParcelable(LineUpResp_bk::class.java.classLoader),
            )
        }

        /**
         * The array holds size null slots for the caller to fill. A size of zero gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<LineUpResp_bk?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes a public static CREATOR field as required by Parcelable
        lateinit var CREATOR: Parcelable.Creator<LineUpResp_bk>

        init {
            CREATOR = Creator()
        }
    }
}
