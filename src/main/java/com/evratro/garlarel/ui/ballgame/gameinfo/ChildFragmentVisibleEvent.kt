/*
 * An event that carries either a numeric type or a tab key, and is parcelable through a
 * hand-written presence flag for the nullable type.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo

import android.os.Parcel
import android.os.Parcelable

data class ChildFragmentVisibleEvent(var type: Int? = 0,
                                     var tabKey:String? = ""
):Parcelable {
    /**
     * Builds an event from just a tab key, while type keeps its default of 0.
     */
    constructor( tabKey: String) : this() {
        this.tabKey = tabKey
    }
    /**
     * Builds an event from just a type, while tabKey keeps its default.
     */
    constructor( type: Int) : this() {
        this.type = type
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when type is set
        val type = this.type
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tabKey)
    }
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<ChildFragmentVisibleEvent> = object : Parcelable.Creator<ChildFragmentVisibleEvent> {
            override fun createFromParcel(parcel: Parcel): ChildFragmentVisibleEvent {
                // Reads the flag first and reads the int only when the flag is non-zero, so type 3
                // round-trips as 1 then 3, null as a lone 0, and tabKey stays aligned.
                return ChildFragmentVisibleEvent(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChildFragmentVisibleEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
