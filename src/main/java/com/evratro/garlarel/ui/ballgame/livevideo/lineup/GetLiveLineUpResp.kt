/*
 * Carries one lineup response: four BallTeamBean values, a LineUpForecastScaleBean list, two each
 * of ExChangeTeamBean, AlternateBean and InjuryTeam, and a SameTeam list, made Parcelable by hand.
 * writeToParcel writes the fields in declaration order, with each list as its size followed by its
 * items. Creator.createFromParcel reads them back in exactly that order, so any added or reordered
 * field must change both together.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import android.os.Parcel
import android.os.Parcelable
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.BallTeamBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.ExChangeTeamBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryTeam
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpForecastScaleBean
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.SameTeam

data class GetLiveLineUpResp(
        val stm: BallTeamBean,//状态主队
        val stc: BallTeamBean,//球状态客队
        val ftm: BallTeamBean,//首发主队
        val ftc: BallTeamBean,//首发客队
        val sl: List<LineUpForecastScaleBean>,//赔率
        val rtm: ExChangeTeamBean,//轮换主
        val rtc: ExChangeTeamBean,//轮换客
        val rltm: AlternateBean,//替补主
        val rltc: AlternateBean,//替补客
        val itm: InjuryTeam,//伤停主
        val itc: InjuryTeam,//伤停客
        val sf: List<SameTeam>): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stm, flags)
        parcel.writeParcelable(stc, flags)
        parcel.writeParcelable(ftm, flags)
        parcel.writeParcelable(ftc, flags)
        // sl items are written bare through their own writeToParcel, with no class name, which is
        // why the reader rebuilds them with LineUpForecastScaleBean.CREATOR directly. Two items
        // give the int 2 followed by two item bodies.
        parcel.writeInt(sl.size)
        for (sl in sl) {
            sl.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(rtm, flags)
        parcel.writeParcelable(rtc, flags)
        parcel.writeParcelable(rltm, flags)
        parcel.writeParcelable(rltc, flags)
        parcel.writeParcelable(itm, flags)
        parcel.writeParcelable(itc, flags)

        // sf items go through writeParcelable, which records the class before each item and
        // matches readParcelable on the reading side.
        parcel.writeInt(sf.size)
        for (sf in sf) {
            parcel.writeParcelable(sf, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetLiveLineUpResp> {
        override fun createFromParcel(parcel: Parcel): GetLiveLineUpResp {
            // Every readParcelable result is asserted non-null, so a null written for any field
            // throws here. Each list count is read once, when its range is built.
            return GetLiveLineUpResp(
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                ArrayList<LineUpForecastScaleBean>().apply { for (i in 0 until parcel.readInt()) add(LineUpForecastScaleBean.CREATOR.createFromParcel(parcel)) },
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                parcel.readParcelable(GetLiveLineUpResp::class.java.classLoader)!!,
                ArrayList<SameTeam>().apply { for (i in 0 until parcel.readInt()) add(parcel.readParcelable<SameTeam>(GetLiveLineUpResp::class.java.classLoader)!!) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetLiveLineUpResp>(size)
    }

    companion object {
        /**
         * As a lateinit in a companion object, CREATOR becomes a public static field of
         * GetLiveLineUpResp, the name the Parcelable machinery looks up. init fills it when the
         * class is loaded.
         */
        lateinit var CREATOR: Parcelable.Creator<GetLiveLineUpResp>

        init {
            CREATOR = Creator()
        }
    }
}
