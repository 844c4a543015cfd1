/*
 * Holds a match id, sport type and list of Odd groups filled from a Cmd1012OddPushDetail message.
 * parse copies each message field into these beans, building one Odd per odds entry and one
 * OddBean per nested list entry.
 */
package com.garlarel.lib.bean.socket.push.Push1012

import com.eldebex.protos.Cmd1012OddPushDetail

data class Push1012(
    var match_id: Int? = 0,
    var odds: MutableList<Odd>? = null,
    var sport_type: Int? = 0
){

    /**
     * Replaces odds with a newly built list instead of merging, so calling parse again discards
     * the previous groups.
     */
    fun parse(push1012 : Cmd1012OddPushDetail){

        match_id = push1012.matchId.toInt()

        sport_type = push1012.sportType.toInt()

        val oldList = mutableListOf<Odd>()

        push1012.oddsList.forEach {
            val odd = Odd()
            odd.mark_type = it.markType.toInt()
            odd.name = it.name
            odd.pan_id = it.panId.toInt()

            val oldOddsList = mutableListOf<OddBean>()

            // Here the inner it shadows the outer odds entry, so these fields come from the nested
            // list item.
            it.listList.forEach {

                val oddBean = OddBean()

                oddBean.add_time = it.addTime.toInt()
                oddBean.company_id = it.companyId.toInt()
                oddBean.init_guest_param = it.initGuestParam
                oddBean.init_main_param = it.initMainParam
                oddBean.init_middle_param = it.initMiddleParam
                oddBean.new_guest_param = it.newGuestParam
                oddBean.new_main_param = it.newMainParam
                oddBean.new_middle_param = it.newMiddleParam
                oddBean.score = it.score

                oldOddsList.add(oddBean)
            }

            odd.list = oldOddsList

            oldList.add(odd)
        }

        odds = oldList
    }

}
