/*
 * Carries the fields of a recommendation being edited, from match and teams to price, play type
 * and content; as a data class it gets value equality, copy and componentN from every constructor
 * property.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean

data class RecommendInfoEditBean(
    val cmp: String,
    val event_id: Int,
    val gold_price: Int,
    val price_id: Int,
    val is_free:Int,
    val is_return:Int,
    val odds_id: Int,
    val plan_content: String,
    val plan_id: Int,
    val plan_summary: String,
    val plan_title: String,
    val play_rate: String,
    val play_type: Int,
    val recom: Int,
    val round_name: String,
    val score: String,
    val start_time: Long,
    val team_cust_id: Int,
    val team_cust_img: String,
    val team_cust_name: String,
    val team_main_id: Int,
    val team_main_img: String,
    val team_main_name: String,
    val view_permissions: Int
)
