/*
 * Wraps a GetGameEventResp as a list item of type 10 and parcels it with Java serialization. The
 * whole object is written with writeSerializable and cast back on read, so a null response comes
 * back as null.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp

data class EventsItem(var eventResp: GetGameEventResp? = null): Parcelable,MultiItemEntity{
    override val itemType: Int
        get() = 10

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(eventResp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EventsItem> {
        override fun createFromParcel(`in`: Parcel): EventsItem {
            return EventsItem(`in`.readSerializable() as GetGameEventResp?)
        }

        override fun newArray(size: Int): Array<EventsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Set in the companion's init, so it is ready before any Parcel read asks for the creator
         * through this static field.
         */
        lateinit var CREATOR: Parcelable.Creator<EventsItem>

        init {
            CREATOR = Creator()
        }
    }

}
