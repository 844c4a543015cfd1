/*
 * An adapter entry of item type 6 holding a nullable string c and a nullable list of Odds, which
 * it writes to and rebuilds from a Parcel. A leading int flag keeps a null list apart from an
 * empty one. A null list writes only 0, while an empty list writes 1 then 0 and comes back as an
 * empty list.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.ballgame.summary.bean.Odds

data class OddsItem(
    var c: String? = "",
    val l: List<Odds>? = null
): MultiItemEntity ,Parcelable {
    /**
     * The constant 6 tells this entry apart from other MultiItemEntity types, such as
     * PreCompetitionIndexitem with 7.
     */
    override val itemType: Int get() = 6

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(this.c)
        // 1 marks a present list, 0 a null one
        if (l != null) {
            p.writeInt(1)
            p.writeInt(l.size)
            for (odds in l) {
                odds.writeToParcel(p, 0)
            }
        }else{
            p.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OddsItem> {
        override fun createFromParcel(parcel: Parcel): OddsItem {
            val c = parcel.readString()
            val list: ArrayList<Odds>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each element is read with Odds.CREATOR, mirroring odds.writeToParcel in
                    // writeToParcel.
                    list.add(Odds.CREATOR.createFromParcel(parcel))
                }
            } else {
                list = null
            }
            return OddsItem(c, list)
        }

        override fun newArray(size: Int): Array<OddsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Exposed as the static CREATOR field the framework looks up
        lateinit var CREATOR: Parcelable.Creator<OddsItem>

        init {
            CREATOR = Creator()
        }
    }
}
