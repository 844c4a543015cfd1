/*
 * Turns a GetGameEventResp into the flat row list of a multi-type event adapter. dealEventData
 * always starts with a header row (type 1, id -1) and ends with a closing row (type 5, id -4).
 * Between them, each incident gives up to two rows: layout type 2 from its main team records and
 * layout type 3 from its cust team records. An ended match adds a result row (type 4, id -3)
 * before the closing one, and with fiterGoal set only goal records are kept. Every row goes
 * through addGameEventBean, which appends new rows and replaces equal ones in place.
 */
package com.evratro.garlarel.ui.ballgame.summary

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.bean.socket.push.push1011.EventContentBean
import com.evratro.garlarel.common.BallActionsUtil
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp
import com.evratro.garlarel.ui.ballgame.gameinfo.bean.GameEventBean
import com.evratro.mvpbase.mvputils.JavaUtil

class EventsHolder {


            companion object {/**

        * 处理赛事事件的数据
        */
        fun dealEventData(resp: GetGameEventResp, fiterGoal: Boolean): List<MultiItemEntity> {
            val multiItemEntities = mutableListOf<MultiItemEntity>()
            val headerBean = GameEventBean(1)
            headerBean.setId(-1)
            addGameEventBean(multiItemEntities, headerBean)
            // Take one incident with two main records and none for cust, fiterGoal false and the
            // match not ended. The output is the header, one type 2 row holding both records, then
            // the closing row.
            for (eventsBean in resp.getIncident()) {
                if (eventsBean.getMain().getTeam().size > 0) {
                    val gameEventMBean = GameEventBean()
                    gameEventMBean.setId(eventsBean.getId())
                    gameEventMBean.setFraction(eventsBean.getFraction())
                    gameEventMBean.setInterval_time(eventsBean.getInterval_time())
                    gameEventMBean.setLayoutType(2)
                    // Records passing isGoal are collected, but the row is added only if hasGoal
                    // finds one passing isTrueGoal. Otherwise this side of the incident produces
                    // no row.
                    if (fiterGoal) {
                        val goalsItems = mutableListOf<EventContentBean>()
                        for (goal in eventsBean.getMain().getTeam()) {
                            if (BallActionsUtil.isGoal(goal.getRecord())) {
                                goalsItems.add(goal)
                            }
                        }
                        if (hasGoal(goalsItems)) {
                            gameEventMBean.setEventList(goalsItems)
                            addGameEventBean(multiItemEntities, gameEventMBean)
                        }
                    } else {
                        gameEventMBean.setEventList(eventsBean.getMain().getTeam())
                        addGameEventBean(multiItemEntities, gameEventMBean)
                    }
                }
                // Same steps as for main, but with layout type 3 and the cust records.
                if (eventsBean.getCust().getTeam().size > 0) {
                    val gameEventMBean = GameEventBean()
                    gameEventMBean.setId(eventsBean.getId())
                    gameEventMBean.setFraction(eventsBean.getFraction())
                    gameEventMBean.setInterval_time(eventsBean.getInterval_time())
                    gameEventMBean.setLayoutType(3)
                    if (fiterGoal) {
                        val goalsItems = mutableListOf<EventContentBean>()
                        for (goal in eventsBean.getCust().getTeam()) {
                            if (BallActionsUtil.isGoal(goal.getRecord())) {
                                goalsItems.add(goal)
                            }
                        }
                        if (hasGoal(goalsItems)) {
                            gameEventMBean.setEventList(goalsItems)
                            addGameEventBean(multiItemEntities, gameEventMBean)
                        }
                    } else {
                        gameEventMBean.setEventList(eventsBean.getCust().getTeam())
                        addGameEventBean(multiItemEntities, gameEventMBean)
                    }

                }
            }
            if (resp.isIs_end()) {
                val gameEventMBean = GameEventBean(4)
                // The result row carries the match result in its fraction field.
                gameEventMBean.setFraction(resp.getResult())
                gameEventMBean.setId(-3)
                addGameEventBean(multiItemEntities, gameEventMBean)

            }
            val gameEventMBean = GameEventBean(5)
            gameEventMBean.setId(-4)
            addGameEventBean(multiItemEntities, gameEventMBean)

            return multiItemEntities
        }

        /**
         * Returns false for null or empty input, and true as soon as one record passes isTrueGoal.
         */
        private fun hasGoal(goals: List<EventContentBean>?): Boolean {
            if (goals == null || goals.size == 0) {
                return false
            }
            for (bean in goals) {
                if (BallActionsUtil.isTrueGoal(bean.getRecord())) {
                    return true
                }
            }
            return false
        }

        private fun addGameEventBean(filterList: MutableList<MultiItemEntity>, bean: GameEventBean) {
            // contains and indexOf use GameEventBean's equals, so an equal bean keeps its old
            // position and is overwritten. Both branches append new beans and replace equal ones
            // in place. Only the else branch removes and re-adds the id -4 row, which moves it to
            // the end.
            if ((bean.getLayoutType() == 2 || bean.getLayoutType() == 3)
                    && filterList.size > 3
                    && JavaUtil.isInteger(bean.getInterval_time())) {
                val itix = filterList[filterList.size - 1]
                if (!filterList.contains(bean)) {
                    filterList.add(bean)
                } else {
                    filterList.set(filterList.indexOf(bean), bean)
                }
            } else {
                if (!filterList.contains(bean)) {
                    filterList.add(bean)
                } else {
                    if (bean.getId() == -4) {
                        filterList.remove(bean)
                        filterList.add(bean)
                    } else {
                        filterList.set(filterList.indexOf(bean), bean)
                    }
                }
            }
        }


    }
}
