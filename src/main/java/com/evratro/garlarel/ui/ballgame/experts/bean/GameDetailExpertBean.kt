/*
 * Carries one expert's plan entry for a list adapter and lets it pass between Android components
 * as a Parcel. writeToParcel and Creator.createFromParcel must handle fields in exactly the same
 * order, or later values are read into the wrong fields. The companion's init assigns CREATOR,
 * which Android uses to rebuild instances.
 */
package com.evratro.garlarel.ui.ballgame.experts.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GameDetailExpertBean(
    val event_id: Int,
    val gold_price: Int,
    val nickname: String,
    val plan_id: Int,
    val play_type: Int,
    val recent: MutableList<Int>,
    val user_avatar: String,
    val user_id: Int,
    val view_num: Int,
    val week_win_rate: Int
) : MultiItemEntity, Parcelable {

    /**
     * Fixed at 0, so every instance reports the same view type to a multi-item adapter.
     */
    override val itemType: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(event_id)
        p.writeInt(gold_price)
        p.writeString(nickname)
        p.writeInt(plan_id)
        p.writeInt(play_type)
        // The count goes first so the reader knows how many ints follow; for example, recent [1,
        // 0, 1] is written as 3, 1, 0, 1.
        p.writeInt(recent.size)
        for (i in recent) {
            p.writeInt(i)
        }
        p.writeString(user_avatar)
        p.writeInt(user_id)
        p.writeInt(view_num)
        p.writeInt(week_win_rate)
    }

    companion object {
        // Exposed as a public static field for Parcelable, with accessors on the companion
        @JvmStatic
        lateinit var CREATOR: Parcelable.Creator<GameDetailExpertBean>

        init {
            CREATOR = Creator()
        }
    }

    class Creator : Parcelable.Creator<GameDetailExpertBean> {
        override fun createFromParcel(p: Parcel): GameDetailExpertBean {
            val event_id = p.readInt()
            val gold_price = p.readInt()
            // Throws if a null string was written in this slot, so both strings must be non-null
            // when sent.
            val nickname = p.readString()!!
            val plan_id = p.readInt()
            val play_type = p.readInt()
            val size = p.readInt()
            // The size only sets the list's starting capacity; the loop fills it.
            val recent = ArrayList<Int>(size)
            for (i in 0 until size) {
                recent.add(p.readInt())
            }
            val user_avatar = p.readString()!!
            val user_id = p.readInt()
            val view_num = p.readInt()
            val week_win_rate = p.readInt()
            return GameDetailExpertBean(
                event_id,
                gold_price,
                nickname,
                plan_id,
                play_type,
                recent,
                user_avatar,
                user_id,
                view_num,
                week_win_rate
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GameDetailExpertBean>(size)
    }
}
