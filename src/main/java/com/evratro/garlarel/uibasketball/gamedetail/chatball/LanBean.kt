/*
 * Describes one selectable chat language and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the seven fields in the same order, and
 * the companion installs a Creator instance as CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.os.Parcel
import android.os.Parcelable

data class LanBean(
    val code: String,
    val id: Int,
    val is_enable: Int,
    val language_ch: String,
    val language_en: String,
    val language_name: String,
    var isCheck: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(id)
        parcel.writeInt(is_enable)
        parcel.writeString(language_ch)
        parcel.writeString(language_en)
        parcel.writeString(language_name)
        // isCheck is written as 1 or 0 and read back as "!= 0".
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two beans count as equal when id and code match, whatever their names or isCheck are;
     * LanguagePopuwindow relies on this when it unchecks the other entries.
     */
    override fun equals(other: Any?): Boolean {
        val bean = (other as LanBean)
        return this.id == bean.id && this.code == bean.code
    }

    class Creator : Parcelable.Creator<LanBean> {
        override fun createFromParcel(parcel: Parcel): LanBean {
            return LanBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        // Backed by the static CREATOR field that Android reads when unparcelling
        lateinit var CREATOR: Parcelable.Creator<LanBean>

        init {
            CREATOR = LanBean.Creator()
        }
    }

}
