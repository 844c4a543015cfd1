/*
 * Carries a recommended post with its images and author. It writes each field in a fixed order,
 * and Creator reads them back in that same order.
 */
package com.evratro.garlarel.ui.circles.bean

import android.os.Parcel
import android.os.Parcelable

data class PostRecomBean(
    val id: Int,
    val imgs: List<ImgModel>,
    val new_layout: Int,
    val nickname: String,
    val post_type: Int,
    val relation_id: Int,
    val title: String,
    val user_avatar: String,
    val user_id: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The image count goes first so the reader knows how many parcelables follow. With two
        // images it writes 2 and then both images, and the reader loops over index 0 and 1.
        parcel.writeInt(imgs.size)
        for (imgModel in imgs) {
            parcel.writeParcelable(imgModel, flags)
        }
        parcel.writeInt(new_layout)
        parcel.writeString(nickname)
        parcel.writeInt(post_type)
        parcel.writeInt(relation_id)
        parcel.writeString(title)
        parcel.writeString(user_avatar)
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PostRecomBean> {
        override fun createFromParcel(parcel: Parcel): PostRecomBean {
            val id = parcel.readInt()
            val size = parcel.readInt()
            val imgs : MutableList<ImgModel> = mutableListOf()
            for (index in 0 until size) {
                // The list holds non-null ImgModel values, so each entry that is read back is
                // asserted non-null.
                val imageModel = parcel.readParcelable<ImgModel>(PostRecomBean::class.java.classLoader)
                imgs.add(imageModel!!)
            }
            val new_layout = parcel.readInt()
            // These strings are non-null properties, so writeToParcel never writes null and the
            // assertion holds for parcels it produced.
            val nickname = parcel.readString()!!
            val post_type = parcel.readInt()
            val relation_id = parcel.readInt()
            val title = parcel.readString()!!
            val user_avatar = parcel.readString()!!
            val user_id = parcel.readInt()
            return PostRecomBean(id, imgs, new_layout, nickname, post_type, relation_id, title, user_avatar, user_id)
        }

        override fun newArray(size: Int): Array<PostRecomBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcelable readers look up a static CREATOR, and the init block below fills it.
         */
        lateinit var CREATOR: Parcelable.Creator<PostRecomBean>

        init {
            CREATOR = Creator()
        }
    }
}
