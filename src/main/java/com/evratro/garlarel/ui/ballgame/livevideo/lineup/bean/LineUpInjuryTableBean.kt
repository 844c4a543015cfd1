/*
 * Bundles two optional InjuryBean values, main and cust, into a Parcelable for passing between
 * Android components. Serialization is positional: main is written and read first, cust second.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean

import android.os.Parcel
import android.os.Parcelable

data class LineUpInjuryTableBean(
    val main:InjuryBean?,
    val cust:InjuryBean?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(main, flags)
        // Must stay after main, matching the second readParcelable in createFromParcel.
        parcel.writeParcelable(cust, flags)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<LineUpInjuryTableBean>

        init {
            CREATOR = object : Parcelable.Creator<LineUpInjuryTableBean> {
                override fun createFromParcel(source: Parcel): LineUpInjuryTableBean {
                    return LineUpInjuryTableBean(
                        source.readParcelable(LineUpInjuryTableBean::class.java.classLoader),
                        source.readParcelable(LineUpInjuryTableBean::class.java.classLoader)

                    )
                }

                override fun newArray(size: Int): Array<LineUpInjuryTableBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
