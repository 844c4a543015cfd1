/*
 * Copies a Cmd1007InstantScore protobuf message into a mutable Kotlin object whose snake_case
 * fields mirror the message. A new instance starts with zero, empty-string and empty-list defaults
 * until parse is called. parse copies each scalar across, adding toInt() for fields declared Int,
 * and builds new TeamTagInfo and Odds objects for the repeated score and odds entries. The class
 * is open, so subclasses such as Push1007Bk reuse the same fields and parsing.
 */
package com.garlarel.lib.bean.socket.push

import com.eldebex.protos.Cmd1007InstantScore

open class Push1007 {

    var scores = Scores()//比分详情列表
    var sport_id = 0//运动类型
    var id = 0
    var team_main_id = 0//主队id
    var team_cust_id = 0//客队id
    var start_time = 0L//赛事开始时间
    var team_main_score = 0//主队得分
    var team_cust_score = 0//客队得分
    var team_main_half_score = 0//主队半场得分
    var team_cust_half_score = 0//客队半场得分
    var event_status_result = 0//赛事完成的状态
    var event_status_id = 0//比赛状态
    var time_remaining = 0//比赛状态剩余时间
    var reason = ""//赛事发生这个point的原因
    var time_played = 0//比赛状态已经过去的时间
    var time_running = 0//是否走表
    var corner = ""//角球数
    var yellow = ""//黄牌数
    var red = ""//红牌数
    var current_time = 0L//服务器时间戳
    var is_show = 0
    var is_visible = 0//是否可见
    var atm = 0L//数据产生时间
    var del = 0//逻辑删除状态
    var odds = mutableListOf<Odds>()//赔率
    /**
     * Overwrites every scalar field but appends to scores.team_main, scores.team_cust and odds
     * without clearing them, so parsing two messages into one instance keeps the entries of both.
     */
    fun parse(m1007: Cmd1007InstantScore){
        sport_id = m1007.sportId.toInt()
        id = m1007.id.toInt()
        team_main_id = m1007.teamMainId.toInt()
        team_cust_id = m1007.teamCustId.toInt()
        start_time = m1007.startTime
        team_main_score = m1007.teamMainScore.toInt()
        team_cust_score = m1007.teamCustScore.toInt()
        team_main_half_score = m1007.teamMainHalfScore.toInt()
        team_cust_half_score = m1007.teamCustHalfScore.toInt()
        event_status_result = m1007.eventStatusResult.toInt()
        event_status_id = m1007.eventStatusId.toInt()
        time_remaining = m1007.timeRemaining.toInt()
        reason = m1007.reason
        time_played = m1007.timePlayed.toInt()
        time_running = m1007.timeRunning.toInt()
        corner = m1007.corner
        yellow = m1007.yellow
        red = m1007.red
        current_time = m1007.currentTime
        is_show = m1007.isShow.toInt()
        is_visible = m1007.isVisible.toInt()
        atm = m1007.atm
        del = m1007.del.toInt()
        //scores
        val s = m1007.scores
        s.teamMainList.forEach { mi->
            val mi = Scores.TeamTagInfo().apply {
                score = mi.score.toInt()
                tag = mi.tag
            }
            scores.team_main.add(mi)
        }
        val c= m1007.scores
        c.teamCustList.forEach { ci->
            val ci = Scores.TeamTagInfo().apply {
                score = ci.score.toInt()
                tag = ci.tag
            }
            scores.team_cust.add(ci)
        }
        // it?. turns a null title or price into the text "null" through Kotlin's nullable
        // toString, and a null type falls back to 0.
        m1007.oddsList.forEach {
            val bean = Odds().apply {
                odds_title = it?.oddsTitle.toString()
                odds_main = it?.oddsMain.toString()
                odds_cust = it?.oddsCust.toString()
                odds_type = it?.oddsType?.toInt()?:0
            }
            odds.add(bean)
        }
    }

    /**
     * Holds per-team lists of score/tag pairs, filled by parse in the message's order.
     */
    class Scores {
        var team_main = mutableListOf<TeamTagInfo>()//主队
        var team_cust = mutableListOf<TeamTagInfo>()//客队
        class TeamTagInfo {
            var score = 0//比分
            var tag = ""//tag

        }
    }

    /**
     * One odds line; parse creates one per message entry and keeps the prices as strings.
     */
    class Odds {
        var odds_type: Int = 0//赔率类型
        var odds_title: String = ""//细项名称
        var odds_main: String = ""//细项主队赔率
        var odds_cust: String = ""//细项客队赔率
    }
}
