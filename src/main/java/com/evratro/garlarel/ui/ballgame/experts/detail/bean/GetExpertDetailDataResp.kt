/*
 * Groups the chart item with the for-sale and history plan lists as one multi-item entry of type
 * 3. writeToParcel emits the chart, then each list as a count followed by its beans, and the
 * nested Creator must read them back in that exact order.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

//itemType 3
data class GetExpertDetailDataResp(
    val diagram: ExpertDataChartItem,
    val sell: List<ExpertProBean>, //  待出售单关
    val history: List<ExpertProBean>  // 历史单关
): MultiItemEntity, Parcelable {
    override val itemType: Int
        get() = 3

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The chart is written with no length or marker, so ExpertDataChartItem's reader must
        // consume exactly what its writer produced before the sell count is read.
        diagram.writeToParcel(parcel, 0)
        parcel.writeInt(sell.size)
        for (bean in sell) {
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeInt(history.size)
        for (bean in history) {
            bean.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<GetExpertDetailDataResp> {

        override fun createFromParcel(`in`: Parcel): GetExpertDetailDataResp {
            val diagram : ExpertDataChartItem = ExpertDataChartItem.CREATOR.createFromParcel(`in`)

            val sell = mutableListOf<ExpertProBean>()
            repeat(`in`.readInt()) {
                sell.add(ExpertProBean.CREATOR.createFromParcel(`in`))
            }
            val history = mutableListOf<ExpertProBean>()
            // history is read only after all the sell beans, since its count sits right after
            // them.
            repeat(`in`.readInt()) {
                history.add(ExpertProBean.CREATOR.createFromParcel(`in`))
            }
            return GetExpertDetailDataResp(diagram, sell, history)
        }

        override fun newArray(size: Int): Array<GetExpertDetailDataResp?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GetExpertDetailDataResp>

        init {
            CREATOR = Creator()
        }
    }
}
