/*
 * Holds one match's summary for both sides, along with round, score, start time and status, as
 * mutable fields defaulting to empty or zero, and turns the numeric result status into localized
 * text through LgTools.
 */
package com.evratro.garlarel.ui.expert.bean

import com.garlarel.modulelanguage.impl.LgTools

/**
 *比赛详细信息（包含双方简单信息+比分+时间）
 *
 */
data class TeamInfo(

    /** 主队名字 */
    var team_main_name: String = "",
    /** 主队头像 */
    var team_main_img: String = "",
    /** 主队id */
    var team_main_id: String = "",

    /** 客队名字 */
    var team_cust_name: String = "",
    /** 客队头像 */
    var team_cust_img: String = "",
    /** 客队id */
    var team_cust_id: String = "",

    /** 比赛轮次 */
    var cmp_round: String = "",
    /** 比赛id */
    var event_id: Int = 0,
    /** 开始时间 */
    var start_time: Long = 0,
    /** 比赛状态 3：完赛 4：中断 */
    var event_status_result: Int = 0,
    /** 详细比赛状态 */
    var event_status_id: Int = 0,
    /** 主队分数 */
    var team_main_score: Int = 0,
    /** 客队分数 */
    var team_cust_score: Int = 0

) {


    /**
     * 获取赛事状态 转换成文本描述
     *
     */
    fun getEventStatusString(): String {
        // Result code 3 gives the finished label, and code 4 the interrupted one;
        // LgTools.getString receives a lookup key plus a default text.
        if (event_status_result == 3) {
            return LgTools.getString("Bifen_FB_Status_Finished","完")
        }
        else if (event_status_result == 4) {
            return LgTools.getString("Bifen_FB_Status_Interrupted","中断")
        }
        else {
            // Any other result code, including the default 0, yields an empty string, so no status
            // label is shown.
            return ""
        }
    }

    /**
     * Lists every constructor field in declaration order, in the same name=value layout a data
     * class generates.
     */
    override fun toString(): String {
        return "TeamInfo(team_main_name=$team_main_name, team_main_img=$team_main_img, team_main_id=$team_main_id, team_cust_name=$team_cust_name, team_cust_img=$team_cust_img, team_cust_id=$team_cust_id, cmp_round=$cmp_round, event_id=$event_id, start_time=$start_time, event_status_result=$event_status_result, event_status_id=$event_status_id, team_main_score=$team_main_score, team_cust_score=$team_cust_score)"
    }


}
