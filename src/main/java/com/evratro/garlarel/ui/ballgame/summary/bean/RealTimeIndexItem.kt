/*
 * List entry of view type 4 that keeps one GameExponentialBeanNew and one title for each type key,
 * plus the type added most recently, and makes them Parcelable. addData writes the same key into
 * both maps, so the maps normally share keys. The Parcel holds curType, then map's size and its
 * key/bean pairs, then mapTitle's size and its key/string pairs. CREATOR reads that sequence back
 * in the same order.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew

data class RealTimeIndexItem(
    var curType: Int = 1,
    var map: MutableMap<Int, GameExponentialBeanNew> = hashMapOf(),
    var mapTitle: MutableMap<Int, String> = hashMapOf()
) : MultiItemEntity, Parcelable {

    /**
     * Replaces any entries already stored under curType in both maps and makes that type current.
     * For example, adding type 2 after type 1 leaves two entries and sets curType to 2.
     */
    fun addData(curType: Int, title: String, list: GameExponentialBeanNew) {
        this.curType = curType
        map[curType] = list
        mapTitle[curType] = title
    }

    override val itemType: Int get() {
        return 4
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(curType)
        parcel.writeInt(map.size)
        map.entries.forEach {
            parcel.writeInt(it.key)
            it.value.writeToParcel(parcel, 0)
        }
        parcel.writeInt(mapTitle.size)
        mapTitle.entries.forEach {
            parcel.writeInt(it.key)
            parcel.writeString(it.value)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealTimeIndexItem> {
        override fun createFromParcel(parcel: Parcel): RealTimeIndexItem {
            // Each size is read before its loop, so the loop knows how many key/value pairs to
            // read before the next section starts.
            val curType = parcel.readInt()
            val mapSize = parcel.readInt()
            val mMap = mutableMapOf<Int, GameExponentialBeanNew>()
            for (bean in 0 until mapSize) {
                mMap[parcel.readInt()] = GameExponentialBeanNew.CREATOR.createFromParcel(parcel)
            }
            val mapTitleSize = parcel.readInt()
            val mMapTitle = mutableMapOf<Int, String>()
            for (bean in 0 until mapTitleSize) {
                mMapTitle[parcel.readInt()] = parcel.readString().toString()
            }
            return RealTimeIndexItem(curType, mMap, mMapTitle)
        }

        override fun newArray(size: Int): Array<RealTimeIndexItem?> {
            return arrayOfNulls(size)
        }
    }

}
