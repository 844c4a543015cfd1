/*
 * Reorders a list of basketball match beans in place so that in-progress matches come first, then
 * matches not yet started, then finished ones. Each group is sorted by start time. The shared
 * comparator fixes the order within each group, and filterByStatus does the grouping and writes
 * the merged result back into the caller's list.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball

import com.garlarel.lib.bean.game.basketball.GameBkState
import com.garlarel.lib.bean.home.NowBeanBk

import java.util.Collections
import java.util.Comparator

class BasketBallToAttention {
    companion object {
        /**
         * Orders ascending by start_time, then com_id, then id, and treats a null bean or null
         * field as 0. For example, two beans that both start at 1000 with com_id 5 and 3 sort with
         * the com_id 3 bean first. The result is 0 only when all three values are equal.
         */
        private val childsComparator =
            Comparator { lhs: NowBeanBk?, rhs: NowBeanBk? ->
                if ((lhs?.start_time ?: 0L) > (rhs?.start_time ?: 0L)) {
                    return@Comparator 1
                } else if ((lhs?.start_time ?: 0L) < (rhs?.start_time ?: 0L)) {
                    return@Comparator -1
                } else {
                    if ((lhs?.com_id ?: 0) > (rhs?.com_id ?: 0)) {
                        return@Comparator 1
                    } else if ((lhs?.com_id ?: 0) < (rhs?.com_id ?: 0)) {
                        return@Comparator -1
                    }
                    else{
                        if ((lhs?.id ?: 0) > (rhs?.id ?: 0)) {
                            return@Comparator 1
                        } else if ((lhs?.id ?: 0) < (rhs?.id ?: 0)) {
                            return@Comparator -1
                        }
                    }
                    return@Comparator 0
                }
            }
        /**
         * The caller's list is cleared and refilled, so it must really be mutable, or the cast
         * below throws. Null elements reach no branch that adds them, so they are dropped.
         */
        fun filterByStatus(basketBeanList:List<NowBeanBk?>){
            val notStartList: MutableList<NowBeanBk?> = mutableListOf()
            val endList: MutableList<NowBeanBk?> = mutableListOf()
            val onStartList: MutableList<NowBeanBk?> = mutableListOf()

            for (bk in basketBeanList) {
                when {
                    bk?.event_status_result == 1 -> {
                        notStartList.add(bk)
                    }
                    // Status 2 counts as finished only when GameBkState.isGameException returns
                    // false for its status id. Such exception matches, and any status other than 1
                    // or 2, fall through to the in-progress group.
                    bk != null && bk.event_status_result == 2 && !GameBkState.isGameException(bk.event_status_id) -> {
                        endList.add(bk)
                    }
                    else -> {
                        bk?.let {
                            onStartList.add(it)
                        }
                    }
                }
            }
            //未开始的
            Collections.sort(
                notStartList,
                childsComparator
            )
            //开始结束
            Collections.sort(
                endList,
                childsComparator
            )
            //开始未结束
            Collections.sort(
                onStartList,
                childsComparator
            )
            // The order in which the groups are appended here is the order shown: in-progress,
            // then not started, then finished.
            val baskets: MutableList<NowBeanBk?> = mutableListOf()
            if (onStartList.size > 0)
                baskets.addAll(onStartList)
            if (notStartList.size > 0)
                baskets.addAll(notStartList)
            if (endList.size > 0)
                baskets.addAll(endList)
            (basketBeanList as MutableList<NowBeanBk?>).clear()
            basketBeanList.addAll(baskets)

        }
    }
}
