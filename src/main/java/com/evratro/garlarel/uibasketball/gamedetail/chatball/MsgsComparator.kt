/*
 * Orders chat pushes by add_time, oldest first. A null push or null add_time counts as 0.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import com.garlarel.lib.bean.socket.push.Push2000

internal class MsgsComparator : Comparator<Push2000> {
    override fun compare(lhs: Push2000?, rhs: Push2000?): Int {
        return if(lhs?.add_time?:0L > rhs?.add_time?:0L){
            1
        }else if(lhs?.add_time?:0L < rhs?.add_time?:0L){
            -1
        }else{
            0
        }
    }
}
