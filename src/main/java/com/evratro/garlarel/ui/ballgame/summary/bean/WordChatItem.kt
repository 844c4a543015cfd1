/*
 * Holds an event id and a list of live entries as one adapter row. It parcels them as the id, then
 * a list presence flag, then the list size, then each entry.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean

data class WordChatItem(
    var event_id:Int = 0,
    var list: List<BallGameLiveBean>? = mutableListOf()
) : Parcelable, MultiItemEntity {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WordChatItem> {
            override fun createFromParcel(parcel: Parcel): WordChatItem {
                // A list of two entries is read after event_id as flag 1, size 2, then two
                // parcelables. An empty list gives 1 and 0 and comes back as an empty list, not
                // null.
                return WordChatItem(
                    parcel.readInt(),
                    if (parcel.readInt()!=0){
                        val size = parcel.readInt()
                        val mutableListOf: MutableList<BallGameLiveBean> = mutableListOf<BallGameLiveBean>()
                        for (i in 0 until size){
                            // Entries are written with writeParcelable, which stores their class
                            // name, so reading them needs a class loader that can find
                            // BallGameLiveBean.
                            mutableListOf.add(parcel.readParcelable(WordChatItem::class.java.classLoader)!!)
                        }
                        mutableListOf
                    }else{
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<WordChatItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the view type the multi-type adapter uses for this row.
     */
    override val itemType: Int
        get() = 9

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(event_id)
        if (list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            for (itemBean in list!!){
                parcel.writeParcelable(itemBean, flags)
            }
        }
    }
}
