/*
 * Holds the live statistics reply for one match and carries it through an Android Parcel: the
 * real-time odds rows, the match-progress incidents, the odds companies, an end flag and the
 * result text. writeToParcel and the CREATOR must walk the fields in the same order, or every
 * later read lands on the wrong bytes. Each list is written as its size followed by its elements,
 * so two odds rows become the int 2 and then the two rows. The odds rows use their own
 * writeToParcel and their CREATOR, the incidents use Java serialization, and the companies use
 * writeParcelable.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.os.Parcel
import android.os.Parcelable

import com.garlarel.lib.bean.socket.push.push1011.TimeIncident
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean

data class GetLiveStatisticsResp(
    val odds: List<RealTimeIndexBean>,// 实时指数数据
    val event: List<TimeIncident>,// 赛况走势数据
    val odds_company: List<GameExponentialBean>,// 指数数据
    val is_end: Boolean,// 赛况是否结束
    val result: String,//  开赛|结果
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(odds.size)
        for (bean in odds) {
            bean.writeToParcel(parcel, 0)
        }
        // Incidents are written with writeSerializable, so TimeIncident has to be Serializable,
        // and createFromParcel casts each one back.
        parcel.writeInt(event.size)
        for (incident in event) {
            parcel.writeSerializable(incident)
        }
        parcel.writeInt(odds_company.size)
        for (bean in odds_company) {
            parcel.writeParcelable(bean, flags)
        }
        // The boolean is stored as an int (1 or 0), and createFromParcel reads any non-zero value
        // as true.
        parcel.writeInt(if (is_end) 1 else 0)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Assigned once in the companion init block, before any other code can read it.
         */
        lateinit var CREATOR: Parcelable.Creator<GetLiveStatisticsResp>

        init {
            CREATOR = object : Parcelable.Creator<GetLiveStatisticsResp> {
                override fun createFromParcel(parcel: Parcel): GetLiveStatisticsResp {
                    // 确保与writeToParcel方法中的顺序一致
                    val oddsSize = parcel.readInt()
                    val oddes:ArrayList<RealTimeIndexBean> = ArrayList()
                    for (i in 0 until oddsSize){
                        // Reads an odds row straight through RealTimeIndexBean's own CREATOR,
                        // which matches the bean.writeToParcel call on the writing side.
                        oddes.add(RealTimeIndexBean.CREATOR.createFromParcel(parcel))
                    }
                    val eventSize = parcel.readInt()
                    val event:ArrayList<TimeIncident> = ArrayList()
                    for (i in 0 until eventSize){
                        event.add(parcel.readSerializable() as TimeIncident)
                    }
                    val companySize = parcel.readInt()
                    val odds_company:ArrayList<GameExponentialBean>? = ArrayList()
                    for (i in 0 until companySize){
                        // Uses this class's class loader to rebuild each company bean, and the !!
                        // throws if the parcel holds a null entry.
                        odds_company?.add(parcel.readParcelable(GetLiveStatisticsResp::class.java.classLoader)!!)
                    }
                    // The arguments are evaluated in order, so the end flag is read before the
                    // result string, as writeToParcel wrote them; a null result string fails on
                    // the !!.
                    return GetLiveStatisticsResp(
                        oddes,
                        event,
                        odds_company!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<GetLiveStatisticsResp?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
