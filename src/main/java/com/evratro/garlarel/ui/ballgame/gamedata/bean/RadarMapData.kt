/*
 * Holds the settings and values for a radar chart so they can travel in a Parcel. writeToParcel
 * flattens each field in a fixed order, and Creator.createFromParcel reads them back in that same
 * order to build a new instance. Each nullable field is preceded by an int flag, 1 when present
 * and 0 when null. Each list or array is preceded by its length, so the reader knows how many
 * values follow. Any change to one side must be mirrored on the other.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class RadarMapData(
    var count: Int = 0,
    var titles: Array<String>? = null,
    var datas: List<Array<Double?>>? = null,
    var maxValue: Float? = null,
    var mainPaintColor: Int = 0,
    var textPaintColor: Int = 0,
    var valuePaintColor: Array<Int>? = null,
    var textSize: Float = 0f,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeStringArray(titles)
        // 处理 List<Array<Double?>>?
        if (datas != null) {
            // Example: datas = [[1.0, null]] is written as 1, 1, 2, 1, 1.0, 0. That is the present
            // flag, the outer size, the inner size, then a flag per element, with the double
            // written only when the element is not null.
            parcel.writeInt(1)
            parcel.writeInt(datas!!.size)
            datas!!.forEach { arr ->
                parcel.writeInt(arr.size)
                arr.forEach { d ->
                    if (d != null) {
                        parcel.writeInt(1)
                        parcel.writeDouble(d)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // 处理 Float?
        if (maxValue != null) {
            parcel.writeInt(1)
            parcel.writeFloat(maxValue!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(mainPaintColor)
        parcel.writeInt(textPaintColor)

        // 处理 Array<Int>?
        if (valuePaintColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(valuePaintColor!!.size)
            valuePaintColor!!.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeFloat(textSize)
    }

    class Creator : Parcelable.Creator<RadarMapData> {
        override fun createFromParcel(parcel: Parcel): RadarMapData {
            val count = parcel.readInt()
            // createStringArray is the counterpart of writeStringArray above, so the titles array
            // is read back at the same position it was written.
            val titles = parcel.createStringArray()

            // 读取 List<Array<Double?>>?
            val datas = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                List(size) {
                    val arrSize = parcel.readInt()
                    Array(arrSize) {
                        // Reads the per-element flag written by writeToParcel; a 0 yields null and
                        // consumes no double, which keeps the following reads aligned.
                        if (parcel.readInt() != 0) parcel.readDouble() else null
                    }
                }
            } else null

            // 读取 Float?
            val maxValue = if (parcel.readInt() != 0) parcel.readFloat() else null

            val mainPaintColor = parcel.readInt()
            val textPaintColor = parcel.readInt()

            // 读取 Array<Int>?
            val valuePaintColor = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                Array(size) { parcel.readInt() }
            } else null

            val textSize = parcel.readFloat()

            return RadarMapData(
                count, titles, datas, maxValue,
                mainPaintColor, textPaintColor, valuePaintColor, textSize
            )
        }

        override fun newArray(size: Int): Array<RadarMapData?> = arrayOfNulls(size)
    }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RadarMapData> = Creator()
        }
    }
