/*
 * Event record for the text live feed that holds five nullable ints and makes them Parcelable.
 * Each field is written as a presence flag followed by its value, so a null survives the round
 * trip instead of becoming 0. The constructor reads the fields back in declaration order.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Desc：文字直播比赛事件内容格式
 */
data class ProcessBean(
    var minute: Int? = 0,
    var progress_type: Int? = 0,
    var team_type: Int? = 0,
    var match_status: Int? = 0,
    var coordinateX: Int? = 0
) : Parcelable {

    /**
     * Each field reads one flag int and, only when the flag is nonzero, one value int. For
     * example, minute 37 is read as 1 then 37, and a null minute is read as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        minute?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        progress_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        team_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        match_status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        // coordinateX is written last, so any new field must be added at the same position here
        // and in the parcel constructor.
        coordinateX?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessBean> {
        override fun createFromParcel(parcel: Parcel): ProcessBean {
            return ProcessBean(parcel)
        }

        override fun newArray(size: Int): Array<ProcessBean?> {
            return arrayOfNulls(size)
        }
    }

}
