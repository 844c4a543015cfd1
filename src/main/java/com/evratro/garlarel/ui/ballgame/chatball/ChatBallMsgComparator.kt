/*
 * Sorts Push2000 messages by add_time, oldest first; a null message counts as time 0.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import com.garlarel.lib.bean.socket.push.Push2000

class ChatBallMsgComparator: Comparator<Push2000> {

    override fun compare(o1: Push2000?, o2: Push2000?): Int {
        val time1 = o1?.add_time ?: 0L
        val time2 = o2?.add_time ?: 0L
        return if (time1 > time2) {
            1
        } else if (time1 < time2) {
            -1
        } else {
            0
        }
    }
}
