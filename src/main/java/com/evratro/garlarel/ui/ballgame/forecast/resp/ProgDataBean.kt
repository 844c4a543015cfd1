/*
 * Holds one prediction option, its count, name and play type, and parcels it as int, string, int.
 * ProgBean writes and reads these elements inline by calling writeToParcel and createFromParcel
 * directly, so this order is also part of ProgBean's parcel layout.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * 预测列表适配器 - 盘口数据 封装类
 * @param type  盘口预测玩法类型
 * @param count 预测数据的预测数量
 * @param name 预测数据的预测选项名称
 */
data class ProgDataBean(
    val count: Int,
    val name: String,
    val type: Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(name)
        parcel.writeInt(type)
    }
    companion object CREATOR : Parcelable.Creator<ProgDataBean> {
        override fun createFromParcel(parcel: Parcel): ProgDataBean {
            return ProgDataBean(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProgDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
