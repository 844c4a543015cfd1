/*
 * Holds one live-video tab's stage flag, status id and status text, and writes them to a Parcel so
 * they can pass between Android components. Creator reads the fields back in the same order they
 * were written.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo

import android.os.Parcel
import android.os.Parcelable

data class LiveTabBean(
    var is_current_stage: Int? = 0,
    var match_status_id:Int?=1,
    var match_status:String? ="") : Parcelable {
    /**
     * Each nullable Int is written as a 1 marker followed by its value, or as a lone 0 marker when
     * it is null. The string comes last, so (null, 3, "x") becomes 0, 1, 3, "x".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(is_current_stage!=null){
            parcel.writeInt(1)
            parcel.writeInt(is_current_stage!!)
        }else{
            parcel.writeInt(0)
        }

        if(match_status_id!=null){
            parcel.writeInt(1)
            parcel.writeInt(match_status_id!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(match_status)
    }

    class Creator : Parcelable.Creator<LiveTabBean> {
        override fun createFromParcel(parcel: Parcel): LiveTabBean {
            // 每个可空字段前有一个标记位：非0表示后面跟着值
            return LiveTabBean(
                if (parcel.readInt() != 0) parcel.readInt () else null,
                if (parcel.readInt() != 0) parcel.readInt () else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LiveTabBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Filled in by the init block below when the companion object is initialized.
         */
        lateinit var CREATOR: Parcelable.Creator<LiveTabBean>

        init {
            CREATOR = Creator()
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
