/*
 * Holds one bottom tab's label, selected flag and position, and makes it Parcelable. writeToParcel
 * writes the three fields in a fixed order. The nested Creator, installed as CREATOR by the
 * companion's init block, reads them back in that same order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata

import android.os.Parcel
import android.os.Parcelable

data class BottomTabBean(
    var name: String,
    var isCheck: Boolean,
    var index: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 序列化时调用
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isCheck) 1 else 0) // 布尔值转换为整数存储
        parcel.writeInt(index)
    }

    // 用于反序列化
    class Creator : Parcelable.Creator<BottomTabBean> {
        override fun createFromParcel(parcel: Parcel): BottomTabBean {
            // 反序列化时按写入的顺序读取数据
            return BottomTabBean(
                name = parcel.readString()!!,
                isCheck = parcel.readInt() != 0, // 整数转换为布尔值
                index = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BottomTabBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<BottomTabBean>

        init {
            CREATOR = Creator()
        }
    }
}
