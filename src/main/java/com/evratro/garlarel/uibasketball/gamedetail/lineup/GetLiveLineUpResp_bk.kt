/*
 * Carries one game's lineup data for both teams (starting, forecast, substitution, reserve and
 * absence groups, plus a list of similarity-rate entries) and lets it travel through an Android
 * Parcel. writeToParcel and the CREATOR's createFromParcel must handle the fields in exactly the
 * same order, since a Parcel keeps no field names.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup

import android.os.Parcel
import android.os.Parcelable

import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.ExChangeTeamBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryTeam
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpForecastScaleBean
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.BallTeamBean_bk

/**
 * 获取阵容返回值
 */
public data class GetLiveLineUpResp_bk(

    /**
     * 主队首发阵容
     */
    val starting_main: BallTeamBean_bk,

    /**
     * 客队首发阵容
     */
    val starting_cust:BallTeamBean_bk,

    /**
     * 主队预测阵容
     */
    val forecast_main:BallTeamBean_bk,

    /**
     * 客队预测阵容
     */
    val forecast_cust:BallTeamBean_bk,

    /**
     * 相似率阵容
     */
    val scale_list:List<LineUpForecastScaleBean>,

    /**
     * 主队换人信息
     */
    val replacement_main:ExChangeTeamBean,

    /**
     * 客队换人信息
     */
    val replacement_cust:ExChangeTeamBean,

    /**
     * 主队替补阵容
     */
    val reserve_lineup_main:AlternateBean,

    /**
     * 客队替补阵容
     */
    val reserve_lineup_cust:AlternateBean,

    /**
     * 主队缺席名单
     */
    val injury_arrest_main:InjuryTeam,

    /**
     * 客队缺席名单
     */
    val injury_arrest_cust:InjuryTeam
    ): Parcelable {

    /**
     * Writes the eleven fields in constructor order; any reordering here must be copied into
     * createFromParcel, or later reads will pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(starting_main, flags)
        parcel.writeParcelable(starting_cust, flags)
        parcel.writeParcelable(forecast_main, flags)
        parcel.writeParcelable(forecast_cust, flags)
        // The list goes out as a count followed by each element's own raw data with flags 0 and no
        // class name, so the reader must use LineUpForecastScaleBean.CREATOR directly rather than
        // readParcelable.
        parcel.writeInt(scale_list.size)
        scale_list.forEach { it.writeToParcel(parcel,0)}
        parcel.writeParcelable(replacement_main, flags)
        parcel.writeParcelable(replacement_cust, flags)
        parcel.writeParcelable(reserve_lineup_main, flags)
        parcel.writeParcelable(reserve_lineup_cust, flags)
        parcel.writeParcelable(injury_arrest_main, flags)
        parcel.writeParcelable(injury_arrest_cust, flags)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Set in the init block below when the companion is first initialized, so it is assigned
         * before code reads it through the companion.
         */
        lateinit var CREATOR: Parcelable.Creator<GetLiveLineUpResp_bk>

        init {
            CREATOR = object : Parcelable.Creator<GetLiveLineUpResp_bk> {
                // Rebuilds the object in write order, reading each nested Parcelable with this
                // class's class loader; a null read hits the !! and throws instead of being stored
                // in a non-null field.
                override fun createFromParcel(parcel: Parcel): GetLiveLineUpResp_bk {
                    return GetLiveLineUpResp_bk(
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        ArrayList<LineUpForecastScaleBean>().apply {
                            // The first int is the element count written earlier. For a count of
                            // 2, the loop runs with i = 2 and then i = 1, reading two entries
                            // before moving on to replacement_main.
                            parcel.readInt().let {
                                var i = it
                                while (i != 0){
                                    add(LineUpForecastScaleBean.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                            }
                        },
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!,
                        parcel.readParcelable(GetLiveLineUpResp_bk::class.java.classLoader)!!
                    )
                }

                // Gives a nulls-filled array of the requested size for Parcel's array reads.
                override fun newArray(size: Int): Array<GetLiveLineUpResp_bk?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
