/*
 * Carries one tab menu entry through Android Parcels. writeToParcel writes the three ints and then
 * the three strings in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so the two must change together. The companion's init block installs the Creator as
 * CREATOR when the companion loads.
 */
package com.evratro.garlarel.ui.ballgame

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件描述：
 *  tab 菜单数据
 */

data class GameTabBean(
    var id: Int,
    var is_default: Int,
    var sort: Int,
    var system_key: String,
    var system_name: String,
    var language_name: String
) : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameTabBean>

        init {
            CREATOR = GameTabBean.Creator()
        }
    }

    class Creator : Parcelable.Creator<GameTabBean> {
        override fun createFromParcel(parcel: Parcel): GameTabBean {
            // Reads in write order. Each !! throws if that string slot holds null, which
            // writeToParcel does not write, since all three strings are non-null.
            return GameTabBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameTabBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality rests on id alone. Two beans with id 7 are equal even if their names differ, while
     * a bean with id 0 equals nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        if (id != 0) {
            return id == (other as GameTabBean).id
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(is_default)
        parcel.writeInt(sort)
        parcel.writeString(system_key)
        parcel.writeString(system_name)
        parcel.writeString(language_name)
    }
}
