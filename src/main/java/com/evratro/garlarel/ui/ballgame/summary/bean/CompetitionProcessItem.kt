/*
 * Holds one match-progress entry for a multi-type list, where its itemType is 8, and carries it
 * through a Parcel. writeToParcel and Creator.createFromParcel must walk the fields in the same
 * order. Each nullable Int is written as a 1/0 presence flag, followed by its value when present.
 * The two strings are written as they are. progress is written as a flag, then a count, then each
 * ProcessBean in turn. The companion fills CREATOR with a Creator when the class is first used.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CompetitionProcessItem(var home_id: Int? = 0,// 主队id
                                  var away_id: Int? = 0,// 客队id
                                  var home_image: String? = "",// 主队logo
                                  var away_image: String? = "",// 客队logo
                                  var minute: Int? = 0,// 比赛时间
                                  var curr_match_status: Int? = 0,// 比赛状态
                                  var progress: MutableList<ProcessBean>? = ArrayList()): Parcelable, MultiItemEntity {
    override val itemType: Int
        get() = 8

    /**
     * Example: home_id = 5 and away_id = null write 1, 5, 0. A progress list of two items writes
     * 1, 2 and then both ProcessBean records. An empty list writes 1, 0, so it reads back as an
     * empty list, not as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (home_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(home_id!!)
        } else {
            parcel.writeInt(0)
        }
        if (away_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(away_id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(home_image)
        parcel.writeString(away_image)
        if (minute != null) {
            parcel.writeInt(1)
            parcel.writeInt(minute!!)
        } else {
            parcel.writeInt(0)
        }
        if (curr_match_status != null) {
            parcel.writeInt(1)
            parcel.writeInt(curr_match_status!!)
        } else {
            parcel.writeInt(0)
        }
        if (progress != null) {
            parcel.writeInt(1)
            parcel.writeInt(progress!!.size)
            for (p in progress!!)
                p.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads each presence flag before its value. A zero flag gives null and reads no value, which
     * keeps the read position in step with writeToParcel.
     */
    class Creator :Parcelable.Creator<CompetitionProcessItem>{
        override fun createFromParcel(`in`: Parcel): CompetitionProcessItem {
            val home_id = if (`in`.readInt() != 0) {
                `in`.readInt()
            } else {
                null
            }
            val away_id = if (`in`.readInt() != 0) {
                `in`.readInt()
            } else {
                null
            }
            val home_image = `in`.readString()
            val away_image = `in`.readString()
            val minute = if (`in`.readInt() != 0) {
                `in`.readInt()
            } else {
                null
            }
            val curr_match_status = if (`in`.readInt() != 0) {
                `in`.readInt()
            } else {
                null
            }
            var progress: ArrayList<ProcessBean>? = null
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                progress = ArrayList(size)
                // Counts size down to zero, reading one ProcessBean per pass with
                // ProcessBean.CREATOR.
                while (size != 0) {
                    progress.add(ProcessBean.CREATOR.createFromParcel(`in`))
                    size--
                }
            }
            return CompetitionProcessItem(home_id, away_id, home_image, away_image, minute, curr_match_status, progress)
        }

        override fun newArray(size: Int): Array<CompetitionProcessItem?> {
           return arrayOfNulls(size)
        }

    }


    companion object {
        /**
         * lateinit exposes its backing field, so this becomes a public static CREATOR field, which
         * is where Parcel looks for the creator.
         */
        lateinit var CREATOR: Parcelable.Creator<CompetitionProcessItem>

        init {
            CREATOR = Creator()
        }
    }

}
