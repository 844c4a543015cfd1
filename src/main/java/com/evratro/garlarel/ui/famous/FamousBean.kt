/*
 * Holds one row of a ranking list as a multi-type list entity. type is the only
 * primary-constructor property and also serves as the item type, so the generated equals, hashCode
 * and copy see only type. The secondary constructor sets type first and then fills the user
 * fields. Parcelling writes and reads back only type, so every other field comes back at its
 * default.
 */
package com.evratro.garlarel.ui.famous

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FamousBean(
    var type:Int
):MultiItemEntity,
    Parcelable{
    public var nickname:String? = ""
    public var pin_yin:String? = ""
    public var ranking:Int? = 0
    public var total:Int? = 0
    public var user_avatar:String? = ""
    public var user_id:Int? = 0
    public var value:Double? = 0.0

    constructor(
        nickname:String?,
        pin_yin:String?,
        ranking:Int?,
        total:Int?,
        user_avatar:String?,
        user_id:Int?,
        value:Double?,
        type:Int
    ):this(type){
        this.nickname = nickname
        this.pin_yin = pin_yin
        this.ranking = ranking
        this.total = total
        this.user_avatar = user_avatar
        this.user_id = user_id
        this.value = value
    }


    /**
     * The adapter picks the layout and the binding branch from this value.
     */
    override val itemType: Int
        get() = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<FamousBean>{
        override fun createFromParcel(source: Parcel): FamousBean {
            return FamousBean(source.readInt())
        }

        override fun newArray(size: Int): Array<FamousBean?> {
            return arrayOfNulls(size)
        }
    }
}
