/*
 * An adapter entry of item type 7 with a required string c and a required list of Odds. It is
 * flattened to a Parcel as c, the list size, then each Odds. Unlike OddsItem there is no null
 * flag, since neither field may be null.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.ballgame.summary.bean.Odds

data class PreCompetitionIndexitem(
    var c :String ,
    val l : List<Odds>): MultiItemEntity, Parcelable {
    override val itemType: Int get() =7

    /**
     * with(p) makes the Parcel the receiver, so each Odds is written to the same parcel right
     * after the size.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p){
        writeString(c)
        writeInt(l.size)
        for (odds in l) {
            odds.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreCompetitionIndexitem> {
        override fun createFromParcel(parcel: Parcel): PreCompetitionIndexitem {
            val c = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<Odds>(size)
            repeat(size) {
                list.add(Odds.CREATOR.createFromParcel(parcel))
            }
            // c!! throws if the parcel held a null string.
            return PreCompetitionIndexitem(c!!, list)
        }

        override fun newArray(size: Int): Array<PreCompetitionIndexitem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Exposed as the static CREATOR field the framework looks up
        lateinit var CREATOR: Parcelable.Creator<PreCompetitionIndexitem>

        init {
            CREATOR = Creator()
        }
    }
}
