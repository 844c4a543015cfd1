/*
 * Holds one team's ranking row as a Parcelable: its id, name and image, two lists of
 * GameDataRankChildBean (cl and pl) and an isMain flag. The nullable int, the lists and the flag
 * are each prefixed by a 1/0 presence int, so null survives the round trip. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order: tid, name, images, cl, pl,
 * isMain.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述: 排名
 */
data class GameDataRankBean(
    var tid: Int? = 0,
    var team_name: String? = "",
    var team_images: String? = "",
    var cl: List<GameDataRankChildBean>? = null,
    var pl: List<GameDataRankChildBean>? = null,
    var isMain: Boolean? = true
) : Parcelable {

    /**
     * Sets isMain on this same instance and returns it, so the call can be chained while a bean is
     * built or mapped. It mutates the object in place and makes no copy.
     */
    fun setIsMain(isMain : Boolean): GameDataRankBean {
        this.isMain = isMain
        return this
    }

    override fun describeContents() = 0

    /**
     * A tid of 7 is written as 1, 7, and a null tid as a lone 0. The strings go through
     * writeString, which carries null by itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (tid != null) {
            writeInt(1)
            writeInt(tid!!)
        } else {
            writeInt(0)
        }
        writeString(team_name)
        writeString(team_images)
        // Child beans go through writeParcelable, which stores each one's class name ahead of its
        // data. The ChartBarBean lists in GameDataOpponentItem instead write their fields
        // directly.
        if (cl != null) {
            writeInt(1)
            writeInt(cl!!.size)
            for (bean in cl!!) {
                writeParcelable(bean, flags)
            }
        } else {
            writeInt(0)
        }
        if (pl != null) {
            writeInt(1)
            writeInt(pl!!.size)
            for (bean in pl!!) {
                writeParcelable(bean, flags)
            }
        } else {
            writeInt(0)
        }
        if (isMain != null) {
            writeInt(1)
            writeInt(if (isMain!!) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GameDataRankBean> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // tid,team_name,team_images
            val tid = if (readInt() != 0) readInt() else null
            val team_name = readString()
            val team_images = readString()
            // cl, pl
            var cl: ArrayList<GameDataRankChildBean>? = null
            if (readInt() != 0) {
                var readInt = readInt()
                cl = ArrayList(readInt)
                while (readInt != 0) {
                    // readParcelable needs the class name that writeParcelable stored. The !!
                    // makes a null element throw here, so cl and pl are expected to hold no nulls.
                    cl.add(readParcelable<GameDataRankChildBean>(GameDataRankBean::class.java.classLoader)!!)
                    readInt--
                }
            }
            var pl: ArrayList<GameDataRankChildBean>? = null
            if (readInt() != 0) {
                var readInt = readInt()
                pl = ArrayList(readInt)
                while (readInt != 0) {
                    pl.add(readParcelable<GameDataRankChildBean>(GameDataRankBean::class.java.classLoader)!!)
                    readInt--
                }
            }
            // isMain
            val isMain = if (readInt() != 0) readInt() != 0 else null
            // An isMain read as null (flag 0) stays null here and does not fall back to the true
            // default.
            GameDataRankBean(
                tid,
                team_name,
                team_images,
                cl, pl,
                isMain
            )
        }

        override fun newArray(size: Int): Array<GameDataRankBean?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameDataRankBean>

        init {
            CREATOR = Creator()
        }
    }
}
