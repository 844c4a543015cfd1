/*
 * Carries seven parts of a game's base data and makes the whole response parcelable. The o,
 * data_statistics and opponent parts are written inline and rebuilt through their own CREATOR,
 * while s, h, r and f go through writeParcelable and readParcelable. Reads follow the exact write
 * order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class GetGameBaseDataResp(

    var o: OddsItem,
    var data_statistics: BaseDataStatisticsBean,
    var s: GameDataRankItem,
    var h: GameDataHistoryItem,
    var r: GameDataRecentItem,
    var opponent: GameDataOpponentItem,
    var f: GameDataFutureItem
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        o.writeToParcel(parcel, 0)
        data_statistics.writeToParcel(parcel, 0)
        // writeParcelable stores the class name before the object, so readParcelable needs a class
        // loader that can find GameDataRankItem and the other types read this way.
        parcel.writeParcelable(s, flags)
        parcel.writeParcelable(h, flags)
        parcel.writeParcelable(r, flags)
        opponent.writeToParcel(parcel, 0)
        parcel.writeParcelable(f, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetGameBaseDataResp> {
        override fun createFromParcel(parcel: Parcel): GetGameBaseDataResp {
            // Each readParcelable result is forced non-null with !!, so a null written for s, h, r
            // or f throws on read.
            return GetGameBaseDataResp(
                OddsItem.CREATOR.createFromParcel(parcel),
                BaseDataStatisticsBean.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<GameDataRankItem>(GetGameBaseDataResp::class.java.classLoader)!!,
                parcel.readParcelable<GameDataHistoryItem>(GetGameBaseDataResp::class.java.classLoader)!!,
                parcel.readParcelable<GameDataRecentItem>(GetGameBaseDataResp::class.java.classLoader)!!,
                GameDataOpponentItem.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<GameDataFutureItem>(GetGameBaseDataResp::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GetGameBaseDataResp?> {
            return arrayOfNulls(size)
        }
    }
}
